/*
 * Empty Compose Modifier.Node subclass that adds no state or behaviour.
 */
package app.replay;

public final class CacheDatabase extends androidx.compose.ui.Modifier.Node {}
