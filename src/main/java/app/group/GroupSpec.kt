package app.group

import androidx.lifecycle.ViewModel
import app.content.loader.AccountAction
import app.content.loader.SessionQuery
import usecase.SessionUseCase

/**
 * The view model ServiceProvider builds in case 19; constructor only so far.
 */
class GroupSpec(
    val sessionUseCase: SessionUseCase,
    val accountAction: AccountAction,
    val sessionQuery: SessionQuery,
) : ViewModel()
