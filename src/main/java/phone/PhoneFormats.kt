package phone

/** A mobile number as the backend takes it: its digits, with the leading plus if it has one. */
object PhoneFormats {
    @JvmStatic
    fun normalize(number: String): String = number.filterIndexed { index, c -> c.isDigit() || (c == '+' && index == 0) }
}
