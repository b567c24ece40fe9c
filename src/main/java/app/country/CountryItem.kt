package app.country

/** A country of a picker: its ISO 3166 [code], its [name] and a line of [details] beside it. */
data class CountryItem(val code: String, val name: String, val details: String)
