/*
 * Opens the terms page for variants 1, 2 and 4 and the privacy page for every other variant,
 * building the URL from the held SpecialPagesEntries and navigating with true; its companion holds
 * NavOptions for a post-sign-in navigation.
 */
package app.navigation

import app1001.common.domain.model.cms.SpecialPagesEntries
import links.buildPageUrl
import pages.PrivacyPageSource
import pages.TermsPageSource
import app.ui.main.ComposableLambda

class LegalPageLinkAction(
    private val entries: SpecialPagesEntries,
    private val navigator: ComposableLambda,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            1,
            2,
            4,
            ->
                navigator.navigate(
                    buildPageUrl(
                        TermsPageSource,
                        entries.termsAndConditionsPage,
                    ),
                    true,
                )
            else ->
                navigator.navigate(
                    buildPageUrl(
                        PrivacyPageSource,
                        entries.privacyPage,
                    ),
                    true,
                )
        }
    }

    companion object {
        /** How the first navigation item opens after a sign-in that wanted nothing else: on the graph's start, once. */
        val navOptions: androidx.navigation.NavOptions = androidx.navigation.navOptions {
            // Without inclusive, navigation_destination itself stays on the back stack; only the
            // entries above it are removed.
            popUpTo("navigation_destination")
            // No second copy is pushed when the target is already on top.
            launchSingleTop = true
        }
    }
}
