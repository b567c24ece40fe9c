// Compose UI graphics: a colour space, and the Oklab one.
package colorspace

typealias ColorSpaceRef = androidx.compose.ui.graphics.colorspace.ColorSpace

object ColorSpaceList {
    val oklab: ColorSpaceRef = androidx.compose.ui.graphics.colorspace.ColorSpaces.Oklab
}
