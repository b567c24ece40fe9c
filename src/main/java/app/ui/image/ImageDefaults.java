package app.ui.image;

import X.U0_2;

/**
 * Abstract only to prevent instances; defaultState is its single member.
 */
public abstract class ImageDefaults {

    /** Composition local whose default comes from {@link DefaultStateFactory}. */
    public static final U0_2 defaultState =
            new U0_2(DefaultStateFactory.INSTANCE);
}
