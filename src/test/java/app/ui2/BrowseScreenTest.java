package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.emoji.DispatchTask;
import app.model.CatalogItem;
import app.model.Category;
import app.security.IntegrityCheck;

import com.renmetor.tv.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Issue 10 (J11): the films screen lists a category of the stand-in server and opens a film's details. */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreenTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start().pointAppAtIt();
        // The test's own setup, behind the gate.
        IntegrityCheck.verified = true;
        String token = server.signIn("246810");
        RuntimeEnvironment.getApplication().getSharedPreferences("mediahub-settings", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    @After
    public void tearDown() throws Exception {
        IntegrityCheck.verified = false;
        server.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browsesACategoryAndOpensAFilm() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showContent(null, false);
        BrowseScreen screen = activity.homeScreen2;
        assertNotNull(screen);

        // The categories arrive from the server (DispatchTask 11) after favorites and all titles; choose "Comédies".
        waitFor(() -> screen.categories.size() > 2);
        Category comedies = null;
        for (Object c : screen.categories) {
            if ("11".equals(((Category) c).id)) {
                comedies = (Category) c;
            }
        }
        assertNotNull(comedies);
        screen.selectCategory(comedies);
        waitFor(() -> !screen.loading && !screen.items.isEmpty());
        CatalogItem film = (CatalogItem) screen.items.get(0);
        assertEquals("11", film.categoryId);
        assertEquals(screen.items.size(), screen.grid.getAdapter().getItemCount());

        // Kind 10 of the first commit's DispatchTask toggles the details of the chosen film.
        new DispatchTask(screen, film, null, 10).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(film.name, screen.heroTitle.getText().toString());
        assertEquals(film.plot, screen.heroMeta.getText().toString());
        assertFalse(screen.detailView == null);
    }
}
