// Stand-in for Hilt Android's @AndroidEntryPoint (hilt-android, an AAR). With no Hilt processor here, what it
// would generate for an activity is written by hand as the activity's Hilt_ base.
package dagger.hilt.android

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AndroidEntryPoint
