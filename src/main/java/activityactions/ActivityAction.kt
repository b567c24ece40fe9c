package activityactions

import android.app.Activity
import mobile.app.Mobile1001Activity

/** The activity's no-argument callbacks (app.di.ActivityAction). */
fun ActivityAction(activity: Activity, kind: Int): () -> Unit = app.di.ActivityAction(activity as Mobile1001Activity, kind)
