package home

import kotlinx.coroutines.flow.MutableStateFlow
import ui.LoadStatus

/** The home page's containers and how its rails settled, as the rails collector sets it. */
class HomeViewModel {
    val containers = mutableListOf<Any?>()
    val loadStatus = MutableStateFlow<LoadStatus?>(null)
}
