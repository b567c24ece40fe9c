package app.compat;

import androidx.activity.ComponentActivity;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends ComponentActivity {
}
