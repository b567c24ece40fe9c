/*
 * A StringResourceProvider that also carries the auth token manager.
 */
package resources

import app1001.core.resources.StringResourceProvider
import storage.AuthTokenManager

class ResourceProvider(val authTokenManager: AuthTokenManager) : StringResourceProvider()
