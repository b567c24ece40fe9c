package app.settings.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Stands in for app/settings/ui/ScreenBuilder.kt until that file is in the build, with only the
 * shape the splash content host builds it by: five captured values and a kind. Kind 7 builds the
 * shell's navigation graph; here it registers the start route, "splash", with no content.
 */
class ScreenBuilder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            7 -> (value as NavGraphBuilder).composable("splash") {}
        }
        return Unit
    }
}
