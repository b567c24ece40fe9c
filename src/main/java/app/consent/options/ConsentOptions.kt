package app.consent.options

/** The consent details sheet's choices: consent to the partner, or decline. */
class ConsentOptions(val onConsent: () -> Unit, val onDecline: () -> Unit)
