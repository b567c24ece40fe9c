package app.main.actions

// The play effect, under the name the view model's files send it by.
typealias MediaEffect = ui.MediaEffect
