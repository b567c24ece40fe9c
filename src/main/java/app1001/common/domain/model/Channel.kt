package app1001.common.domain.model

/** A TV channel of the guide, with its logo. */
data class Channel(
    val id: String,
    val name: String,
    val number: Int = 0,
    val description: String = "",
    val logo: Image? = null,
)
