package androidx.activity;

import android.app.Activity;

/**
 * Stand-in for androidx.activity.ComponentActivity (not on Maven Central). The app uses only the
 * plain android.app.Activity API of it, so the stand-in adds nothing. b.g_2, base.BaseActivity and
 * activity.BaseActivity are its other names and extend it.
 */
public class ComponentActivity extends Activity {
}
