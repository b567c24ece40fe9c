package app.cast

import com.google.android.gms.cast.framework.CastContext

/** The app's hold on the Cast framework: its context once it has loaded. */
class CastHolder(var castContext: CastContext? = null)
