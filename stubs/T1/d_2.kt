// Stands for androidx.datastore's DataMigrationInitializer: the init task that runs the migrations.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package T1

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi

@Suppress("UNUSED_PARAMETER")
internal fun <T> d_2(migrations: List<DataMigration<T>>, continuation: Any?): suspend (InitializerApi<T>) -> Unit =
    DataMigrationInitializer.getInitializer(migrations)
