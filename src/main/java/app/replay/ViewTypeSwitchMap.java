/*
 * Maps ViewType ordinals to switch case numbers: ordinal 0 to 1, 3 to 2, 1 to 3 and 2 to 4. The
 * indexes are literal and only NoSuchFieldError is caught, so ViewType needs at least four
 * constants.
 */
package app.replay;

public abstract class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$app$replay$ViewType;

    static {
        int[] iArr = new int[ViewType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ViewType viewType = ViewType.VIEW_GROUP;
            iArr[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ViewType viewType = ViewType.VIEW_GROUP;
            iArr[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ViewType viewType = ViewType.VIEW_GROUP;
            iArr[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$replay$ViewType = iArr;
    }
}
