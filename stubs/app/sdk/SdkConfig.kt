// Stand-in for the Facebook SDK's settings: whether the SDK was initialized, and the request code its login's
// activity results come back with (the SDK's default callback offset, 0xface).
package app.sdk

object SdkConfig {
    @Volatile var initialized = false
    var callbackRequestCode = 0xface
}
