// Stand-in for the NPAW analytics module's request helpers (com.npaw.analytics.app): an event's custom dimensions and
// metrics go into its parameters as JSON objects ("dimensions" and "values").
package com.npaw.analytics.app

import org.json.JSONObject

object AppUtils {
    fun populateDimensionsParams(dimensions: Map<String, String?>, params: MutableMap<String, String?>) {
        params["dimensions"] = JSONObject(dimensions.mapValues { it.value ?: JSONObject.NULL }).toString()
    }

    fun populateMetricsParams(metrics: Map<String, Double>, params: MutableMap<String, String?>) {
        params["values"] = JSONObject(metrics).toString()
    }
}
