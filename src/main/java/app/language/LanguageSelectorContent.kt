package app.language

/** The language selector route's content, by the name the route builder gives it. */
typealias LanguageSelectorContent = LanguageSelectionContent
