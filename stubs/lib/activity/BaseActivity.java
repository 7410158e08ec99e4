package activity;

/**
 * Stand-in name: activity.BaseActivity is an invented name of androidx.activity.ComponentActivity
 * (MainActivity's base); it extends base.BaseActivity and b.g_2, so a class extending this one is
 * all three.
 */
public class BaseActivity extends base.BaseActivity {
}
