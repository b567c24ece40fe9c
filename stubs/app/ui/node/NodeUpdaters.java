// Compose UI: ComposeUiNode.Constructor and its setters, as a compiled Layout node uses them (ComposeUiNode is
// published to compiled code only, so this join is Java and hands the values on with the node type erased).
package app.ui.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NodeUpdaters {
    private NodeUpdaters() {
    }

    public static final Function0<Object> constructor = (Function0) ComposeUiNode.Companion.getConstructor();

    public static final Function2<Object, MeasurePolicy, Unit> setMeasurePolicy =
            (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2<Object, CompositionLocalMap, Unit> setLocalMap =
            (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2<Object, Integer, Unit> setCompositeKeyHash =
            (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2<Object, Modifier, Unit> setModifier =
            (Function2) ComposeUiNode.Companion.getSetModifier();
}
