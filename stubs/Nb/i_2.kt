// Ktor client's OkHttp engine (ktor-client-okhttp, not in the build; its client prototype and config are
// private to it): a shape holding its config (d, whose a is the OkHttpClient.Builder block) and the shared
// client prototype each engine client is built from (i).
package Nb

import okhttp3.OkHttpClient

class i_2(@JvmField val d: Config) {
    class Config(@JvmField val a: Any)

    companion object {
        @JvmField
        val i: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    }
}
