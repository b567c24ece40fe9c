/*
 * Granted license result carrying its key and optional recommendations.
 */
package license

import features.RecommendationsResult

data class Granted(val licenseKey: String, val featureConfigContainer: RecommendationsResult?) : LicenseUi()
