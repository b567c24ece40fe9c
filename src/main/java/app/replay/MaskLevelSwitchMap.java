/*
 * Maps each MaskLevel ordinal to a switch case number: LIGHT to 1, MEDIUM to 2, CONSERVATIVE to 3.
 * Ordinals left unset stay 0, and if a constant is missing at runtime, the caught NoSuchFieldError
 * skips it.
 */
package app.replay;

import com.amplitude.android.sessionreplay.config.MaskLevel;

public abstract class MaskLevelSwitchMap {
    public static final int[] $SwitchMap$com$amplitude$android$sessionreplay$config$MaskLevel;

    static {
        int[] iArr = new int[MaskLevel.values().length];
        try {
            iArr[MaskLevel.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MaskLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MaskLevel.CONSERVATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$amplitude$android$sessionreplay$config$MaskLevel = iArr;
    }
}
