package i18n.model

/** A language's texts and the direction it is written in. */
data class Localization(val strings: Map<String, String>, val direction: TextDirection)

enum class TextDirection { LTR, RTL }
