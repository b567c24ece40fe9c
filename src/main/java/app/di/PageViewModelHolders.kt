package app.di

/**
 * The owners ViewModelFactory builds a page's view models from: kind 0 (the containers) takes a
 * ProviderHolder, the other kinds (the page) a PageHolder; both reach the singleton graph through
 * their component.
 */
class ProviderHolder(@JvmField val component: PageViewModelComponent)

class PageHolder(@JvmField val component: PageViewModelComponent)

/** The graph a page's view models come from. */
class PageViewModelComponent(@JvmField val appComponent: AppComponent)
