package epg

import app1001.common.domain.model.Program

/** What the guide does with a programme that is tapped: open its details. */
typealias ProgramClickHandler = (Program) -> Unit
