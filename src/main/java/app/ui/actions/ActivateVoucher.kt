/*
 * A VoucherAction value that holds one voucher string.
 */
package app.ui.actions

data class ActivateVoucher(
    val voucher: String
) : VoucherAction
