package app.main.actions;

/**
 * Wraps an upstream flow; on collect it puts the caller's collector inside a MappingCollector
 * tagged 0 or 1 by caseIndex and collects upstream into it, so values reach the caller only
 * through that wrapper.
 */
public final class SwitchingFlow implements Ve.g_2 {
    public final int caseIndex;
    public final Ve.c0_2 upstream;
    public final MainViewModel owner;

    public SwitchingFlow(Ve.c0_2 upstream, MainViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public final Object collect(Ve.h_2 collector, md.e_2 continuation) {
        // A new MappingCollector is built for each collect call, so separate collections never
        // share a wrapper.
        switch (caseIndex) {
            case 0:
                // The result of upstream.collect is passed back as is.
                return upstream.collect(new MappingCollector(collector, owner, 0), continuation);
            // Every index other than 0, negatives included, uses tag 1.
            default:
                return upstream.collect(new MappingCollector(collector, owner, 1), continuation);
        }
    }

    private void objectLife(Ve.h_2 collector, md.e_2 continuation) {
        MappingCollector mapped = new MappingCollector(collector, owner, 0);
        upstream.collect(mapped, continuation);
    }

    private void memoryUsage(Ve.h_2 collector, md.e_2 continuation) {
        MappingCollector mapped = new MappingCollector(collector, owner, 1);
        upstream.collect(mapped, continuation);
    }
}
