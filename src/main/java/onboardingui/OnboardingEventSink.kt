package onboardingui

/** The on-boarding screen's event sink, which takes the option chosen. */
typealias OnboardingEventSink = (Any?) -> Any?
