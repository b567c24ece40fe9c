// Compose UI: FocusRequester, under the name DispatchTask's kind 22 asks for focus by.
package app.di

typealias FocusManager = androidx.compose.ui.focus.FocusRequester
