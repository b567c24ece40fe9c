package app.ui.voucher.deps

import app.util.CodeInputHandler
import app.util.SearchQuery

/** What the voucher screen's code field needs: its input handler and its keyboard's options. */
class VoucherDependencies(val codeInputHandler: CodeInputHandler = CodeInputHandler(), val keyboardOptions: SearchQuery = SearchQuery())
