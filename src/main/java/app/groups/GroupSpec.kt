package app.groups

import app.actions.ViewModelRefAdapter
import kotlinx.coroutines.flow.MutableStateFlow

/** What a group is told: show its watch progress (DispatchingCollector kind 6 when its flag is set). */
data object GroupAction

typealias GroupChoice = GroupAction

/** A group's state: whether its watch progress shows. */
data class GroupUiState(val watchProgressVisible: Boolean = false)

/** A group's state holder; its actions go through ViewModelRefAdapter kind 3, the function reference to [select]. */
class GroupSpec {
    val uiState = MutableStateFlow<Any>(GroupUiState())

    fun select(action: GroupAction) {
        ViewModelRefAdapter(1, this, GroupSpec::class.java, "select", "select(Lapp/groups/GroupAction;)V", 0, 3).invoke(action)
    }
}
