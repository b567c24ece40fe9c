/*
 * Shows the TV guide for a CMS page. It builds a ProgramListViewModel through a factory that takes
 * the app graph from Hilt's activity entry point. It then hands the page, that view model, the
 * programme opener and the listener to ProgramGuideScreen.
 */
package feature

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cast.ui.ProgramGuideScreen
import app.di.AppComponent
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import host.GuideHost
import java.time.LocalDate
import kotlin.reflect.KClass
import listener.GuideListener
import programguide.ProgramListViewModel

/**
 * The TV guide route's screen: the guide of the page over its view model, which reads the
 * activity's content repository; a programme opens through [openProgram].
 */
@Composable
fun EpgScreen(page: Page, openProgram: GuideHost, listener: GuideListener) {
    // The screen must be hosted in a ComponentActivity, or this cast fails.
    val activity = LocalContext.current as ComponentActivity
    // The owner caches the view model, so the factory runs only once, and the guide's start date
    // stays fixed at that day.
    val viewModel = viewModel<ProgramListViewModel>(factory = GuideViewModelFactory(activity))
    ProgramGuideScreen(page, viewModel, openProgram, listener)
}

private class GuideViewModelFactory(private val activity: ComponentActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // This assumes the activity's entry point is the app's AppComponent.
        val component = EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
        @Suppress("UNCHECKED_CAST")
        return ProgramListViewModel(component.pageResultScope(), LocalDate.now()) as T
    }
}
