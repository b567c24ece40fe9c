// The app theme's colours (app.ui.theme's AppColors) as compiled code reads them: its composition local (c_2.a) and
// the colours (e_2), whose f() is the text colour, packed.
package Lg

typealias e_2 = theme.AppColors

object c_2 {
    @JvmField val a = app.ui.theme.AppColorsLocal
}
