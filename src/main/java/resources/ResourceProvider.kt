package resources

import storage.AuthTokenManager

class ResourceProvider(val authTokenManager: AuthTokenManager)
