package base;

/**
 * Stand-in name: base.BaseActivity is an invented name of androidx.activity.ComponentActivity
 * (MainActivity's base); it extends the shrunk name b.g_2, so a class extending this one is both.
 */
public class BaseActivity extends b.g_2 {
}
