package app.di

/**
 * Marks the component that injects the application.
 */
interface AppInjector
