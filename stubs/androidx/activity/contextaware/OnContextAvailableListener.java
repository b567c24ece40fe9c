// Stand-in for androidx.activity.contextaware.OnContextAvailableListener (AndroidX Activity, an AAR
// that Maven puts on no class path).
package androidx.activity.contextaware;

import android.content.Context;

public interface OnContextAvailableListener {
    void onContextAvailable(Context context);
}
