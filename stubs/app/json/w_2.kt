// Stands for kotlinx.serialization.json's JsonKt: c is Json(from, builderAction).
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object w_2 {
    @JvmStatic fun c(from: kf.d_2, builderAction: (JsonBuilder) -> Unit): v_2 = v_2(Json(from.json) { builderAction(this) })
}
