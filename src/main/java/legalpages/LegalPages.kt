package legalpages

/** A legal page's route; pageId names the CMS page it shows. */
sealed class LegalPage(val route: String)

data object TermsPage : LegalPage("terms?pageId={pageId}")

data object PrivacyPage : LegalPage("privacy?pageId={pageId}")

data object HelpPage : LegalPage("help?pageId={pageId}")
