package app.ui.image;

import Ve.h0_2;
import Ve.u0_2;

import coil.compose.AsyncImagePainter;

/** Resolves its value from the state flow of an AsyncImagePainter. */
public final class AsyncPainterSource implements P5.h_2 {
    public final AsyncImagePainter painter;

    public AsyncPainterSource(AsyncImagePainter painter) {
        this.painter = painter;
    }

    @Override
    public final Object c(D5.l_2 continuation) {
        u0_2 state = painter.b;
        // Collects painter.b through MappedFlowCollector case 0, which wraps the downstream in
        // PlayerAnalyticsEvent with 8.
        return h0_2.p(new MappedFlowCollector(state, 0), continuation);
    }
}
