/*
 * Registers the view model's device info through the account use cases.
 */
package app.main.actions

internal suspend fun MainViewModel.checkSubscription() {
    accountUseCases.registerDevice(deviceInfo)
}
