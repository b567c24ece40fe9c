package host

import app1001.common.domain.model.Program

/** What the TV guide does with a tapped programme: open its details route. */
typealias GuideHost = (Program) -> Unit
