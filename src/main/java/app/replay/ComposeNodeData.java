/*
 * Pairs a list of modifier hash codes with a weak reference to a node's children, with value
 * equality and hashing over both fields.
 */
package app.replay;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ComposeNodeData {
    public final WeakReference childrenRef;
    public final ArrayList modifierHashCodes;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeNodeData)) {
            return false;
        }
        ComposeNodeData composeNodeData = (ComposeNodeData) obj;
        // WeakReference does not override equals, so two instances match only when they hold the
        // very same reference object, not merely references to the same referent.
        return this.modifierHashCodes.equals(composeNodeData.modifierHashCodes) && this.childrenRef.equals(composeNodeData.childrenRef);
    }

    public final int hashCode() {
        // Combines 31 times the list hash with the reference's identity hash, which stays
        // consistent with equals above.
        return this.childrenRef.hashCode() + (this.modifierHashCodes.hashCode() * 31);
    }

    public final String toString() {
        return "ComposeNodeData(modifierHashCodes=" + this.modifierHashCodes + ", childrenRef=" + this.childrenRef + ")";
    }

    public ComposeNodeData(ArrayList arrayList, WeakReference weakReference) {
        this.modifierHashCodes = arrayList;
        this.childrenRef = weakReference;
    }
}
