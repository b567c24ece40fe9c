package app.ui.actions

/** A consent sheet's close. */
typealias ConsentSheetDismiss = () -> Unit
