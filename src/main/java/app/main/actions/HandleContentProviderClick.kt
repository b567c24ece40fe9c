/*
 * Carries the content provider metadata as an account register continuation.
 */
package app.main.actions

import app1001.common.domain.model.isp.ContentProviderMetadata

data class HandleContentProviderClick(
    val contentProviderMetadata: ContentProviderMetadata
) : AccountRegisterContinuation
