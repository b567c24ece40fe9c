package app.di

/** The shell's no-argument callbacks are ActionForwarder, by kind. */
typealias ViewModelAction = ActionForwarder
