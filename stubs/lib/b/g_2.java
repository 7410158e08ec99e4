package b;

/**
 * Stand-in name: b.g_2 is the shrunk name of androidx.activity.ComponentActivity (MainActivity's
 * base); the stand-in is androidx.activity.ComponentActivity.
 */
public class g_2 extends androidx.activity.ComponentActivity {
}
