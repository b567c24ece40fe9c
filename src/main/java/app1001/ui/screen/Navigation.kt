package app1001.ui.screen

/**
 * A destination a view model asks the screen to open.
 */
interface Navigation
