package app.component;

/**
 * An Android component that owns a dependency container and hands it out.
 */
public interface ComponentOwner {
    Object component();
}
