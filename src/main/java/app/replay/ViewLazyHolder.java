/*
 * Static holder for values built on class initialization from the initializers in LazyInitializers
 * and LazyFactories. Each q_2 field holds what d_2.D returns for one initializer, and other code
 * reads such holders through getValue, as IdGenerator does with its counter. The fields cover
 * reflected classes, fields and methods, canvas and handler objects, and a mutation observer
 * processor.
 */
package app.replay;

import A0.d_2;
import hd.q_2;

public abstract class ViewLazyHolder {
    /**
     * Unlike the other fields, this one is typed Object and built through d_2.C with
     * hd.j_2.PUBLICATION instead of d_2.D.
     */
    public static final Object lock = d_2.C(hd.j_2.PUBLICATION, LazyInitializers.lockInitializer);
    public static final q_2 lazyHandler = d_2.D(LazyInitializers.handlerInitializer);
    public static final q_2 reflectedClass = d_2.D(LazyInitializers.reflectedClassInitializer);
    public static final q_2 reflectedField = d_2.D(LazyInitializers.reflectedFieldInitializer);
    public static final q_2 canvasClass = d_2.D(LazyInitializers.canvasClassInitializer);
    public static final q_2 canvasNativeInstance = d_2.D(LazyInitializers.canvasNativeInstanceInitializer);
    public static final q_2 drawModifierNodeClass = d_2.D(LazyInitializers.drawModifierNodeClassInitializer);
    public static final q_2 canvasViewAndroidClass = d_2.D(LazyInitializers.canvasViewAndroidClassInitializer);
    public static final q_2 canvasSurfaceView = d_2.D(LazyFactories.canvasSurfaceViewFactory);
    public static final q_2 composeMappingUtilsClass = d_2.D(LazyInitializers.composeMappingUtilsClassInitializer);
    public static final q_2 contextField = d_2.D(LazyFactories.contextFieldFactory);
    public static final q_2 composeViewCanvasClass = d_2.D(LazyFactories.composeViewCanvasClassFactory);
    public static final q_2 composeViewCanvasInstance = d_2.D(LazyInitializers.composeViewCanvasInstanceInitializer);
    public static final q_2 composeViewSkiaFieldName = d_2.D(LazyInitializers.composeViewSkiaFieldNameInitializer);
    public static final q_2 mFramesField = d_2.D(LazyInitializers.framesFieldInitializer);
    public static final q_2 textToRectFn = d_2.D(LazyInitializers.textToRectInitializer);
    public static final q_2 mainHandlerField = d_2.D(LazyInitializers.mainHandlerFieldInitializer);
    public static final q_2 maskWidgetsUtilClass;
    public static final q_2 maskWidgetsUtilInstanceMethod;
    public static final q_2 mutationObserverProcessor;

    static {
        d_2.D(LazyFactories.discardedLazyFactory);
        maskWidgetsUtilClass = d_2.D(LazyFactories.maskWidgetsUtilClassFactory);
        maskWidgetsUtilInstanceMethod = d_2.D(LazyFactories.maskWidgetsUtilInstanceMethodFactory);
        mutationObserverProcessor = d_2.D(LazyInitializers.mutationObserverProcessorInitializer);
    }
}
