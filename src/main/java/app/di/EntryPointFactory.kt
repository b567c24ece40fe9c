package app.di

/**
 * A factory bound to the kind-0 table; it reaches the component through [provider].
 */
class EntryPointFactory(val provider: SwitchingProvider)
