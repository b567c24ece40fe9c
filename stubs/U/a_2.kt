// Material 3: BasicAlertDialog (a_2.a), as the rating prompt calls it: modifier, properties and
// content; the prompt is dismissed through its own buttons, so a dismiss request does nothing. b is
// BasicAlertDialog with its dismiss request.
package U

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

object a_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun a(modifier: Modifier = Modifier, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) =
        BasicAlertDialog({}, modifier, properties, content)

    /** BasicAlertDialog with its dismiss request. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun b(onDismissRequest: () -> Unit, modifier: Modifier, properties: DialogProperties, content: @Composable () -> Unit) =
        BasicAlertDialog(onDismissRequest, modifier, properties, content)
}
