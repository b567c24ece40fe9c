// AndroidX Activity's ActivityResult (an AAR, not on the class path): an activity's result code and data.
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?)
