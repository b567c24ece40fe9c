package profile

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app1001.common.domain.model.cms.Page
import joins.callComposable

/** The profile page in compiled form: [viewModel] null takes the route's own. */
fun ProfileScreen(page: Page, viewModel: ProfileViewModel?, onBack: () -> Unit, onEffect: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { subscription.ui.ProfileScreen(page, viewModel ?: hiltViewModel(), onBack, onEffect) }
