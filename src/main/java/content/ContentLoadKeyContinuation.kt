/*
 * Builds or finds the container list view model for a set of CMS containers from compiled
 * composable code. The app graph comes from the activity's Hilt entry point and is wrapped once
 * per activity.
 */
package content

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.container.ByJavaClass
import app.di.ProviderHolder
import app.container.VoucherContainerList
import app.container.ViewModelFactory
import app.di.AppComponent
import app.di.PageViewModelComponent
import app1001.common.domain.model.cms.Container
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import joins.callComposable

/** The containers' view model of [containers] (built by the first-commit ViewModelFactory), kept per list. */
object ContentLoadKeyContinuation {
    @JvmStatic
    fun rememberContainers(containers: List<Container>, composer: Composer): VoucherContainerList = callComposable(composer) {
        val activity = LocalContext.current as ComponentActivity
        val component = remember(activity) {
            PageViewModelComponent(EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent)
        }
        // The key comes from the container ids: ids a and b give containers/a,b, and the same ids
        // in another order give a second instance. The factory runs only when no view model exists
        // under that key.
        viewModel<VoucherContainerList>(
            key = "containers/" + containers.joinToString(",") { it.id },
            factory = ByJavaClass(ViewModelFactory(0, ProviderHolder(component), containers)),
        )
    }
}
