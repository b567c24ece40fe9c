package app.auth

/** The user-auth data kept on the device, under the name the account view model reads it by. */
typealias LocalUserAuthDataSource = source.LocalUserAuthDataSource
