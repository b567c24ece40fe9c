// Navigation Compose: NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content), called in compiled form.
package navigation.owners

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry

object OwnersProvider {
    @JvmStatic
    fun provide(entry: NavBackStackEntry, holder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) =
        units.UiSupport.provideOwners(entry, holder, content, composer, changed)
}
