// Stands for kotlinx.serialization.json's JsonImpl, the Json that Json(from) { ... } builds.
package app.json

import kotlinx.serialization.json.Json

class v_2(json: Json) : kf.d_2(json)
