package app.di

/**
 * A factory bound to the kind-0 table; it reaches the component through [provider].
 */
class BindingFactory(val provider: SwitchingProvider)
