// Stands for the produceFile lambda of androidx.datastore.preferences' PreferenceDataStoreFactory
// (kind 5): it checks that the produced file has the preferences_pb extension.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Ag

import androidx.datastore.preferences.core.PreferencesFileSerializer
import java.io.File

@Suppress("UNUSED_PARAMETER")
internal fun z_2(produceFile: () -> File, kind: Int): () -> File = {
    val file = produceFile()
    check(file.extension == PreferencesFileSerializer.fileExtension) {
        "File extension for file: $file does not match required extension for Preferences file: " +
            PreferencesFileSerializer.fileExtension
    }
    file
}
