// Lifecycle ViewModel Compose: viewModel(...) called in compiled form (as viewmodels.ViewModels).
package compose.viewmodel

typealias ViewModelCompose = viewmodels.ViewModels
