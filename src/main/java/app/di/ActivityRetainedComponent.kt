package app.di

/**
 * The component that lives as long as an activity's retained state; view-model components are built
 * from it.
 */
class ActivityRetainedComponent
