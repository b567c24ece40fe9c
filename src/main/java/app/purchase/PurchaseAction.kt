package app.purchase

/** The voucher route's purchase callback. */
abstract class PurchaseAction : (Any?) -> Unit
