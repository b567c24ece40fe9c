package app.config

import androidx.datastore.core.DataStore
import app1001.common.domain.model.mika.Branding

/** Keeps the branding in its store. */
class BrandingRepository(private val store: DataStore<Branding>) {
    suspend fun saveBranding(branding: Branding) {
        store.updateData { branding }
    }
}
