// Stand-in for the Bitmovin Player SDK's DRM configs (com.bitmovin.player.api.drm), which no registry
// here serves: where a source's licence is asked for, and the hook that may change the licence request
// before it is sent (prepareLicenseCallback; g is its name in compiled form).
package com.bitmovin.player.api.drm

import java.util.UUID

abstract class DrmConfig(val licenseUrl: String?, val uuid: UUID)

class WidevineConfig(licenseUrl: String?) : DrmConfig(licenseUrl, UUID) {
    var prepareLicenseCallback: Any? = null

    var g: Any?
        get() = prepareLicenseCallback
        set(value) { prepareLicenseCallback = value }

    companion object {
        @JvmField
        val UUID: UUID = java.util.UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
    }
}
