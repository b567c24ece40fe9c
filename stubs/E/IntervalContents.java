// Compose foundation: the lazy list's and grid's interval contents, built from the content lambda as the remembered
// item provider does (the classes are internal to the library, so this join is Java).
package E;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class IntervalContents {
    private IntervalContents() {
    }

    public static Object list(Function1 content) {
        return new LazyListIntervalContent(content);
    }

    public static Object grid(Function1 content) {
        return new LazyGridIntervalContent(content);
    }
}
