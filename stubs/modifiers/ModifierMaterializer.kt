// Compose UI: Composer.materialize(modifier).
package modifiers

typealias ModifierMaterializer = app.ui.core.ModifierMaterializer
