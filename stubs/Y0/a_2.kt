// Compose UI text input: CommitTextCommand(text, newCursorPosition).
package Y0

typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand
