// Compose foundation text input (Android only): the input method manager of a text field's view
// (q_2; a: the view, N(): the platform InputMethodManager).
package N

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class q_2(@JvmField val a: View) {
    fun N(): InputMethodManager = a.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
