package pages

/** The legal pages the special pages entries name. */
typealias PrivacyPageSource = legalpages.PrivacyPage

typealias TermsPageSource = legalpages.TermsPage
