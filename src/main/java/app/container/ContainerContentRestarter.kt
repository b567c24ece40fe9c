/*
 * Keeps every argument of one ContainerScreens.ContainerContent call so that the composer can run
 * that same call again; invoking it repeats the call with the composer it is given.
 */
package app.container

import androidx.compose.runtime.Composer

/**
 * Composes ContainerScreens.ContainerContent again with the arguments of its last composition,
 * as its restart group's update scope.
 */
class ContainerContentRestarter(
    private val screen: VoucherContainerList,
    private val onItemClick: (Any?) -> Unit,
    private val onItemLongPress: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onItemSelected: (Any?) -> Unit,
    private val onPlayClick: (Any?, Any?) -> Unit,
    private val emptyMessage: String,
    private val errorContent: () -> Unit,
    private val itemContent: (Any?, Any?) -> Any?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The call gets the stored changed flags with their lowest bit set (changed or 1, so 6 becomes
     * 7) and the stored defaults unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        ContainerScreens.ContainerContent(
            screen, onItemClick, onItemLongPress, onRetry, onItemSelected, onPlayClick, emptyMessage,
            errorContent, itemContent, composer, changed or 1, defaults,
        )
    }
}
