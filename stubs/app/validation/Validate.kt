// Stand-in for the Facebook SDK's Validate.sdkInitialized: the SDK must be initialized before it is used.
package app.validation

import app.sdk.SdkConfig

fun requireSdkInitialized() {
    check(SdkConfig.initialized) { "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first." }
}
