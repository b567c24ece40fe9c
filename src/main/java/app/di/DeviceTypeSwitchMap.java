package app.di;

import app1001.common.domain.model.device.DeviceType;

public abstract class DeviceTypeSwitchMap {
    // Maps DeviceType ordinals to the case labels of switches over DeviceType.
    public static final int[] $SwitchMap$app1001$common$domain$model$device$DeviceType;

    static {
        // The array is sized by values().length so every ordinal has a slot. Unmapped slots stay
        // 0, which the switch treats as its default branch.
        int[] switchMap = new int[DeviceType.values().length];
        try {
            switchMap[DeviceType.Mobile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$device$DeviceType = switchMap;
    }
}
