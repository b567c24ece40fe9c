// Compose material3: SheetState, under the name the partner sheets' lambdas use (ComposeSheetLambda
// hands it to EffectActionRunner, which takes the sheet's state; ResumeCallLambda hides it).
package sheet

typealias ActivationStore = androidx.compose.material3.SheetState
