package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues

/** The padding a screen's content keeps, under the name the container screens use. */
typealias ShapeSpec = PaddingValues
