/*
 * Holds the Android Context it is built with, as context.
 */
package files

import android.content.Context

class FileStore(val context: Context)
