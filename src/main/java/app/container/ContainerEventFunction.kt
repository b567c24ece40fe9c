package app.container

import app1001.common.domain.model.cms.Container

/** Hands a rail's request for the page of a container at an index to [processEvent] as a [ContainerEvent]. */
class ContainerEventFunction(private val processEvent: (ContainerEvent) -> Any?) : (Container, Int) -> Unit {
    override fun invoke(container: Container, index: Int) {
        processEvent(ContainerEvent(container, index))
    }
}
