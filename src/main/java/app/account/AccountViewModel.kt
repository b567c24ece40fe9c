package app.account

import androidx.lifecycle.ViewModel
import app.content.loader.AccountQuery
import app.content.loader.SessionQuery
import usecase.NetworkUseCase

/**
 * The view model ServiceProvider builds in case 4; constructor only so far.
 */
class AccountViewModel(
    val accountQuery: AccountQuery,
    val networkUseCase: NetworkUseCase,
    val sessionQuery: SessionQuery,
) : ViewModel()
