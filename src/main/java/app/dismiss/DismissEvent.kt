package app.dismiss

/** The event that dismisses the shown message or sheet. */
data object DismissEvent
