/*
 * Static wrappers over Android graphics, input and WebView calls: raw pointer coordinates,
 * HardwareRenderer and RenderNode creation, a GPU-usable ImageReader, Bitmap wrapping and frame
 * render requests, plus two empty methods.
 */
package app.replay;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.MotionEvent;
import android.webkit.WebSettings;

public abstract class ViewCompatUtils {
    public static final float getRawX(MotionEvent motionEvent) {
        // Index 0 reads the first pointer's screen-relative coordinate, whatever the event's
        // action index is.
        return motionEvent.getRawX(0);
    }

    public static final float getRawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    public static final HardwareRenderer createRenderer() {
        return new HardwareRenderer();
    }

    public static final RenderNode createRenderNode(String str) {
        return new RenderNode(str);
    }

    public static final void forceDark(WebSettings webSettings) {
        // 2 is WebSettings.FORCE_DARK_ON, which always forces dark rendering of the page.
        webSettings.setForceDark(2);
    }

    public static final ImageReader createImageReader(int i10, int i11) {
        // Format 1 is PixelFormat.RGBA_8888, with at most one image. Usage 768 is 256 | 512,
        // GPU_SAMPLED_IMAGE plus GPU_COLOR_OUTPUT, so the GPU can both render into and sample the
        // buffers.
        return ImageReader.newInstance(i10, i11, 1, 1, 768L);
    }

    public static final Bitmap toBitmap(HardwareBuffer hardwareBuffer) {
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    public static final void noOp() {
    }

    public static final HardwareRenderer.FrameRenderRequest withPresentWait(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // With wait-for-present set, the later syncAndDraw blocks until the frame has been
        // presented, not just queued.
        return frameRenderRequest.setWaitForPresent(true);
    }

    public static final void noOpSetup() {
    }

    public static final void syncAndDraw(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        frameRenderRequest.syncAndDraw();
    }
}
