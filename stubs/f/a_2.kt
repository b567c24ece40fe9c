// AndroidX Activity Compose: the launcher holder rememberLauncherForActivityResult keeps (its launcher a), on the AAR.
package f

class a_2 {
    @JvmField var a: Any? = null
}
