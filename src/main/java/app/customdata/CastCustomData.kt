package app.customdata

import org.json.JSONObject

/** The custom data the receiver is given with the media: the titles it shows and the content's provider flags. */
object CastCustomData {
    fun create(title: String, subtitle: String, isStarzplay: Boolean, isWide: Boolean): JSONObject = JSONObject()
        .put("title", title)
        .put("subtitle", subtitle)
        .put("isStarzplay", isStarzplay)
        .put("isWide", isWide)
}
