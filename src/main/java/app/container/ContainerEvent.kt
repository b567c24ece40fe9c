package app.container

import app1001.common.domain.model.cms.Container

/** Asks for the page of [container] that starts at [index] (the number of items already shown). */
data class ContainerEvent(val container: Container, val index: Int)
