package formatting

/** A voucher code as it is logged: without blanks, upper case. */
object VoucherFormatter {
    fun format(code: String): String = code.filterNot { it.isWhitespace() }.uppercase()
}
