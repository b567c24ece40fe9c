// Lifecycle ViewModel Compose: LocalViewModelStoreOwner.current, called in compiled form (as app.viewmodel.owner's).
package owners

typealias ViewModelOwners = app.viewmodel.owner.ViewModelOwners
