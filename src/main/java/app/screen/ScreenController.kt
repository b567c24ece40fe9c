package app.screen

/** What keeps the screen on while a surface's player plays. */
typealias ScreenController = screen.ScreenController
