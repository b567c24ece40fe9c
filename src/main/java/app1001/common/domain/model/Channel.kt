package app1001.common.domain.model

/** A TV channel of the guide, with its logo and country. */
data class Channel(
    val id: String,
    val name: String,
    val number: Int = 0,
    val description: String = "",
    val logo: Image? = null,
    // The ISO 3166 code of the channel's country.
    val country: String = "",
)
