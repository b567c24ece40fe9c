// Stand-in for the NPAW core's analytics options (com.npaw.core.options): the plug-in's options (user, profile,
// content, device), one object for the video and product analytics.
package com.npaw.core.options

typealias AnalyticsOptions = com.npaw.analytics.video.AnalyticsOptions
