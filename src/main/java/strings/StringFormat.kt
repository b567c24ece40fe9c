package strings

/** A text from the catalogue or the dictionary as shown: its escaped line breaks broken. */
fun formatString(text: String): String = text.replace("\\n", "\n")
