package app.main.state

// The play effect, under the name the consent's play request sends it by.
typealias MediaEffect = ui.MediaEffect
