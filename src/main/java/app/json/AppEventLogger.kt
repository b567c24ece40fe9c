package app.json

/** The analytics registry under the name UiHelpers asks for its event sink. */
typealias AppEventLogger = AnalyticsRegistry
