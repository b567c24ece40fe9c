// Stand-in for the Bitmovin Player SDK's DRM configs (com.bitmovin.player.api.drm), which no registry
// here serves: where a source's licence is asked for. SourceConfig's drmConfig is kept beside the
// source here until the player stand-in's SourceConfig has the member.
package com.bitmovin.player.api.drm

import com.bitmovin.player.api.source.SourceConfig
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap

abstract class DrmConfig(val licenseUrl: String, val uuid: UUID)

class WidevineConfig(licenseUrl: String) : DrmConfig(licenseUrl, UUID) {
    companion object {
        @JvmField
        val UUID: UUID = java.util.UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
    }
}

private val drmConfigs = Collections.synchronizedMap(WeakHashMap<SourceConfig, DrmConfig>())

var SourceConfig.drmConfig: DrmConfig?
    get() = drmConfigs[this]
    set(value) { drmConfigs[this] = value }
