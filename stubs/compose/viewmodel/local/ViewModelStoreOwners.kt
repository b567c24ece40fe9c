// Lifecycle ViewModel Compose: LocalViewModelStoreOwner.current, called in compiled form.
package compose.viewmodel.local

typealias ViewModelStoreOwners = app.viewmodel.owner.ViewModelOwners
