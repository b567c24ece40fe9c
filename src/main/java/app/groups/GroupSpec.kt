package app.groups

/** The choice DispatchingCollector kind 6 makes when its flag is set. */
data object GroupChoice

/** A group's selection: the last choice made. */
class GroupSpec {
    var choice: GroupChoice? = null
        private set

    fun select(choice: GroupChoice) {
        this.choice = choice
    }
}
