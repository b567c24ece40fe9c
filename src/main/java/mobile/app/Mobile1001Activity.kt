package mobile.app

import android.os.Bundle
import androidx.activity.compose.setContent
import app.di.ComponentActivity
import app1001.common.domain.model.device.AppInfo

/**
 * The launcher activity. Its base injects the members below before onCreate.
 */
class Mobile1001Activity : ComponentActivity() {
    lateinit var appInfo: AppInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
        }
    }
}
