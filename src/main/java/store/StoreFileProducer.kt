package store

import android.content.Context
import java.io.File

/**
 * Produces the DataStore file of store [number] under the app's files dir: stores 0 to 3 hold one
 * value each, and store 4 is the preferences store.
 */
class StoreFileProducer(
    private val context: Context,
    private val number: Int,
) : () -> File {
    override fun invoke(): File {
        val name = if (number == 4) "$PREFERENCES_NAME.preferences_pb" else "store_$number.pb"
        return File(context.filesDir, "datastore/$name")
    }

    companion object {
        const val PREFERENCES_NAME = "app_preferences"
    }
}
