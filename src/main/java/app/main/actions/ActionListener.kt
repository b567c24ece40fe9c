package app.main.actions

import app.main.state.ScreenState

// A reducer of the main shell's state.
typealias ActionListener = (ScreenState) -> ScreenState

// The reducer that applies a configuration, under the name MainViewModel calls it by.
typealias ConfigurationStateReducer = BuildScreenStateFunction

// A navigation entry, under the name the reducer uses.
typealias ContentMenuItem = app1001.ui.navigation.NavigationItem

// The language direction, under the name the reducer uses.
typealias LayoutDirectionValue = app1001.ui.layout.LayoutDirection
