package app1001.ui.layout

/**
 * The layout direction the screens use. DEFAULT follows the device until the configuration is
 * applied; LTR and RTL carry the names of LayoutDirection's constants.
 */
enum class DisplayMode {
    DEFAULT,
    LTR,
    RTL,
}
