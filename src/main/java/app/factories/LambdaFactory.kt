package app.factories

import analytics.EventBuilder

/** An analytics event of a show's page (kind 28: its history was asked for), naming the show. */
class LambdaFactory(private val show: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        (builder as EventBuilder).name = "show_history_viewed"
        builder.put("show", show.toString())
        return Unit
    }
}
