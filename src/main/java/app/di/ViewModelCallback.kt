package app.di

/** The shell's one-argument callbacks are EventForwarder, by kind. */
typealias ViewModelCallback = EventForwarder
