package labels

import app1001.common.domain.model.Program

/** The programme's age-rating labels: the guide's programmes carry no rating. */
fun Program.ratingLabels(): List<String> = emptyList()

/** The badges shown beside the title: "LIVE" while the programme runs. */
fun Program.iconLabels(): List<String> = if (liveProgress > 0f) listOf("LIVE") else emptyList()
