package viewmodels

/** Lifecycle ViewModel Compose's viewModel calls in compiled form (ViewModels). */
typealias ViewModelLambda = ViewModels
