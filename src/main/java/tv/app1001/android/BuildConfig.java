package tv.app1001.android;

/**
 * The build's constants, as the Android build generates them for the app's package: its id and the
 * version the manifest names (keep VERSION_NAME in step with android:versionName).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "tv.app1001.android";
    public static final String VERSION_NAME = "1.0.0";
}
