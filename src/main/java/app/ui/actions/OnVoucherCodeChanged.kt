/*
 * A VoucherAction value carrying the voucher field's TextFieldValue.
 */
package app.ui.actions

import input.TextFieldValue

data class OnVoucherCodeChanged(
    val textFieldValue: TextFieldValue
) : VoucherAction
