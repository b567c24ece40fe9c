/*
 * Positions content from the anchor bounds, the offset read from magnifierPosition and
 * positionProvider's result, remembering the last offset it used.
 */
package app.selection;

public final class HandlePositionProvider implements k1.t_2 {
    public final j0.f_2 positionProvider;
    public final OffsetSupplier magnifierPosition;
    public long lastOffset;

    public HandlePositionProvider(j0.f_2 positionProvider, OffsetSupplier offsetSupplier) {
        this.positionProvider = positionProvider;
        this.magnifierPosition = offsetSupplier;
        this.lastOffset = 0L;
    }

    /**
     * windowSize is never read. lastOffset starts at 0L, so an unspecified offset before any
     * specified one resolves to 0L; after that, the last specified offset is reused.
     */
    @Override
    public final long a(g1.k_2 anchorBounds, long windowSize, g1.m_2 layoutDirection, long contentSize) {
        long magnifierCenter = this.magnifierPosition.get();
        // an unspecified offset falls back to the last known one
        if ((0x7fffffff7fffffffL & magnifierCenter) == 9205357640488583168L) {
            magnifierCenter = this.lastOffset;
        }
        this.lastOffset = magnifierCenter;
        return g1.j_2.d(g1.j_2.d(anchorBounds.b(), id.G_2.Q(magnifierCenter)), this.positionProvider.a(contentSize, 0L, layoutDirection));
    }
}
