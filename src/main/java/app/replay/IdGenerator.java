/*
 * Hands out increasing ints from the shared AtomicInteger in counter. ViewDetachCleanupListener
 * resets that counter to 10.
 */
package app.replay;

import A0.d_2;
import hd.q_2;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {
    public static final q_2 counter = d_2.D(LazyInitializers.counterInitializer);

    public static int nextId() {
        return ((AtomicInteger) counter.getValue()).incrementAndGet();
    }
}
