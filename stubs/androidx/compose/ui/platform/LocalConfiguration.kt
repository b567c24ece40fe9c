// Stand-in for androidx.compose.ui.platform.LocalConfiguration (Compose UI for Android, an AAR): the
// configuration of LocalContext's resources.
package androidx.compose.ui.platform

import android.content.res.Configuration
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

val LocalConfiguration = compositionLocalWithComputedDefaultOf<Configuration> { LocalContext.currentValue.resources.configuration }
