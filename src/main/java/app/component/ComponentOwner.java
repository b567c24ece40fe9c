package app.component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An Android component that owns a dependency container and hands it out.
 */
public interface ComponentOwner extends GeneratedComponentManager<Object> {
    Object component();

    @Override
    default Object generatedComponent() {
        return component();
    }
}
