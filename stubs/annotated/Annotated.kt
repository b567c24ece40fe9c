// Compose UI text: AnnotatedString (AnnotatedText; its string annotations in a range are joined in
// app/ui/actions/ScreenContentInternals.kt, beside their caller) and one of its ranges (AnnotationRange).
package annotated

typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString

typealias AnnotationRange = androidx.compose.ui.text.AnnotatedString.Range<*>
