/*
 * Gives some event classes' fields the names the view model reads them by. Each extension property
 * returns the event's own field unchanged, so both names read the same value and nothing is stored
 * twice.
 */
package app.main.actions

import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.subscription.PremiumContentType

// The event files name some fields otherwise than the view model reads them.

val ActivateOsnClicked.isChecked: Boolean get() = isCheck

val ActivateTodClicked.isChecked: Boolean get() = isCheck

val OnConfirmProceedToLoginDialog.flag: Boolean get() = backToContentDetails

val CheckDifferentAccountFromDeepLink.userId: String get() = deepLinkUserId

val HandleContentProviderClick.metadata: ContentProviderMetadata get() = contentProviderMetadata

val HandleRestrictedContent.value: PremiumContentType get() = premiumContentType

val OnStartWatchingConsentedContent.id: String get() = consentCode
