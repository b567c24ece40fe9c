package mobile.app

import app.di.ComponentApplication

/**
 * The application. Its base builds the singleton component and fills these fields in onCreate.
 */
class Mobile1001Application : ComponentApplication() {
    @JvmField var appState: Any? = null
    @JvmField var deviceInfo: Any? = null
    @JvmField var appInfo: Any? = null
}
