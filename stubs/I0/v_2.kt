// Compose UI node: a layout node that hosts an Android view (its interop view). Compose here runs
// in a desktop scene, which hosts none, so no layout node is one.
package I0

interface v_2 {
    val interopView: android.view.View?
}
