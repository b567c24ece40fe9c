/*
 * Lets code in the viewmodel package name app.search.SearchViewModel directly.
 */
package viewmodel

typealias SearchViewModel = app.search.SearchViewModel
