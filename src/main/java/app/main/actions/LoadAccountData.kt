/*
 * Loads the account for identifier through the repository, passing false, and only after that call
 * returns asks the content loader to load.
 */
package app.main.actions

class LoadAccountData(
    private val viewModel: MainViewModel,
    private val identifier: String,
) {
    suspend operator fun invoke() {
        viewModel.accountRepository.loadAccount(identifier, false)
        viewModel.contentLoader.load()
    }
}
