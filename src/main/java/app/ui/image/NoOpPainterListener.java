/*
 * Implements Q5.a_2 with three empty callbacks, so any Drawable passed to A, l or n is ignored.
 */
package app.ui.image;

import android.graphics.drawable.Drawable;

/** Listener whose callbacks do nothing. */
public final class NoOpPainterListener implements Q5.a_2 {

    @Override
    public final void A(Drawable drawable) {}

    @Override
    public final void l(Drawable drawable) {}

    @Override
    public final void n(Drawable drawable) {}
}
