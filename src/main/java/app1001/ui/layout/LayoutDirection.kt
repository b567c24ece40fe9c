package app1001.ui.layout

/**
 * The direction of the chosen language.
 */
enum class LayoutDirection {
    LTR,
    RTL,
}
