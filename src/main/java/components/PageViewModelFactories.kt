package components

/** The activity's component, as the page screens read their view-model factories from it. */
typealias ActivityComponent = app.di.AppComponent

/** The factory of a page's view models: the graph itself. */
typealias PageViewModelFactory = app.di.AppComponent
