package app.ui.pager

import app.cast.ui.ProgramGuideState
import app.di.EventForwarder
import app1001.common.domain.model.createMedia

/** The guide's selected day tapped again: what the guide's channels have on air now goes to the play request. */
fun EventForwarder.send(state: ProgramGuideState) {
    state.countryPrograms.firstOrNull { it.liveProgress > 0f }?.let { invoke(it.createMedia()) }
}
