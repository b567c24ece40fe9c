package app.voucher

/** The voucher route's navigation callbacks. */
abstract class VoucherRouteAction : () -> Unit

/** The voucher route's result callback. */
abstract class VoucherResultAction : (Any?) -> Unit
