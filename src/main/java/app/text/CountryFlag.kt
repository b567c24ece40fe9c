package app.text

/** The flag emoji of the ISO 3166 country [code]: each letter as its regional indicator symbol. */
fun countryFlag(code: String): String = buildString {
    code.uppercase().forEach { appendCodePoint(0x1F1E6 + (it - 'A')) }
}
