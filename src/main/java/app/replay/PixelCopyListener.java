/*
 * Callback for one PixelCopy request: it frees the source surface, logs the outcome through the
 * Dispatcher2, then stops the handler thread that delivered the callback.
 */
package app.replay;

import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.Surface;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final HandlerThread handlerThread;
    public final Dispatcher2 state;
    public final Surface surface;

    public PixelCopyListener(Surface surface, Dispatcher2 dispatcher2, HandlerThread handlerThread) {
        this.surface = surface;
        this.state = dispatcher2;
        this.handlerThread = handlerThread;
    }

    @Override
    public final void onPixelCopyFinished(int i10) {
        Surface surface = this.surface;
        Dispatcher2 dispatcher2 = this.state;
        HandlerThread handlerThread = this.handlerThread;
        // The surface is released before the result is checked, so it is freed on both success and
        // failure.
        surface.release();
        // Result 0 is PixelCopy.SUCCESS. Any other code is reported through logError, with its
        // number appended.
        if (i10 == 0) {
            A6.b_2 logger = dispatcher2.logger;
            // The logger may be null, and then success goes unlogged.
            if (logger != null) {
                logger.a("Successfully copied texture view to bitmap");
            }
        } else {
            dispatcher2.logError("Failed to copy texture view to bitmap: " + i10);
        }
        // quitSafely lets messages already queued on the thread finish before its looper stops.
        handlerThread.quitSafely();
    }
}
