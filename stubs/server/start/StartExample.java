// The start example: does the host's part and no more. It starts the stand-in backend (stubs/server), points the
// app's settings at it, sets the integrity flag in its own setup (behind the gate), launches the real MainActivity
// under Robolectric, prints the texts on the screen and writes a PNG of it to target/start.png. With
// -Dcode=<activation code> it types that code into the sign-in gate and shows the next screen.
// Run: mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false [-Dcode=246810]
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.renmetor.tv.MainActivity;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            server.pointAppAtIt();
            app.security.IntegrityCheck.verified = true;
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            settle();
            String code = System.getProperty("code");
            if (code != null && !code.isEmpty()) {
                EditText input = first(activity.getWindow().getDecorView(), EditText.class);
                if (input == null) {
                    System.out.println("No input field on the start screen.");
                } else {
                    input.requestFocus();
                    input.setText(code);
                    // The gate's first button after the input submits the code.
                    View submit = nextClickable(activity.getWindow().getDecorView(), input, new boolean[1]);
                    if (submit != null) {
                        submit.performClick();
                    }
                    settle();
                }
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Screen texts:\n" + texts);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote target/start.png (" + root.getWidth() + "x" + root.getHeight() + ")");
        }
    }

    /** Lets the app's background requests answer and the main looper run what they post. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append("  ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static View nextClickable(View view, View after, boolean[] seen) {
        if (view == after) {
            seen[0] = true;
        } else if (seen[0] && view.isShown() && view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = nextClickable(group.getChildAt(i), after, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
