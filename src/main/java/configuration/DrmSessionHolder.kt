package configuration

/** The search view model's configuration holder: the graph's DrmSessionHolder (case 18). */
typealias DrmSessionHolder = app.drm.DrmSessionHolder
