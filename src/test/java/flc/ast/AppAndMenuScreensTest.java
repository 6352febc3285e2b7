/*
 * Tests the app-list and menu screens under Robolectric. Each test installs fake packages or opens
 * the menu, reaches a screen by tapping a home tile, then taps views and checks the rows, toasts
 * and intents the app fires. openFromHome moves the emulated clock forward before every home tap,
 * and next builds whichever activity the app asked for last. list forces a layout so the
 * RecyclerView holds rows, and texts and tapRow walk those rows. The app context and the toast
 * reader come from ScreenTestBase, and every test shares the lastTap static.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.ApplicationActivity;
import app.activity.MyActivity;
import app.activity.SettingsActivity;

import com.stark.more.about.DefAboutActivity;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import stark.common.basic.base.BaseWebviewActivity;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "stark.common.basic.utils") // FastClickUtil then reads the emulated clock
public class AppAndMenuScreensTest extends ScreenTestBase {
    /** When the home screen was last tapped: FastClickUtil keeps its last tap across tests, the clock does not. */
    private static long lastTap;
    /** Installs a package into the host with its label and an APK file of the given size. */
    private File install(String pkg, String label, long size, boolean system) throws Exception {
        // The APK is written as a file of the requested length and nothing else, so its length is
        // exactly the size given: 3L * 1024 * 1024 later shows as "3.00MB" and 512 * 1024 as
        // "0.50MB".
        File apk = new File(app.getCacheDir(), pkg + ".apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(size);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // sourceDir points at that sized file; the share test later reads its name and length back
        // through the file provider URI.
        info.applicationInfo.sourceDir = apk.getPath();
        // FLAG_SYSTEM marks the package as a system app, which the second test expects the delete
        // action to refuse with a toast.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        // Registering with the shadow package manager is what makes the package visible to the
        // app's package queries.
        shadowOf(app.getPackageManager()).installPackage(info);
        return apk;
    }

    /** Starts the home screen, taps the view and starts the activity it asks for. */
    private Activity openFromHome(int id, Class<? extends Activity> screen) {
        // The next tap time is at least one second after the previous one and never before now.
        // With now 5000 and lastTap 5500 it becomes 6500, so the clock moves 1500 ms; with now
        // 8000 and lastTap 6500 it becomes 9000, so the clock moves 1000 ms.
        long now = ShadowSystem.currentTimeMillis();
        lastTap = Math.max(now, lastTap) + 1000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(lastTap - now));
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work the home screen posted while starting, before the tile is tapped.
        ShadowLooper.idleMainLooper();
        home.findViewById(id).performClick();
        return next(screen);
    }

    /** Starts the activity the app asked for last, checking its class. */
    private Activity next(Class<? extends Activity> screen) {
        // Pops the last start request; if the app started nothing, the intent is null and the next
        // line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same intent passes its extras to the screen, and visible() attaches
        // the window so that isShown() in tap can be true.
        Activity a = Robolectric.buildActivity(screen, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        // A hidden or disabled view fails here instead of swallowing the click silently.
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        // Measuring and laying out at 1080x1920 makes the RecyclerView attach child rows; without
        // it getChildCount() is 0. Only rows that fit in that height exist, so texts and tapRow
        // see just those rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // An id of 0 means the list is the first child of the content frame, which is how the
        // about screen's list is reached.
        return id == 0 ? (RecyclerView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)
                : a.findViewById(id);
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Reads the attached rows in screen order, so the indexes match the row positions used by
        // the other helpers.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps the view with the id in the row showing the app name. */
    private static void tapRow(Activity a, String name, int id) {
        RecyclerView rv = list(a, R.id.rvAppList);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.app_name)).getText().toString().equals(name)) {
                row.findViewById(id).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails with the app name when no attached row shows it.
        throw new AssertionError(name);
    }

    @Test
    public void applicationsListSearchSelectShareUninstallDetailsCancel() throws Exception {
        File alpha = install("com.example.alpha", "Alpha Notes", 3L * 1024 * 1024, false);
        install("com.example.beta", "Beta Camera", 512 * 1024, false);
        install("com.example.sys", "Sys Dialer", 1024, true);
        Activity a = openFromHome(R.id.tv_storage_app, ApplicationActivity.class);

        RecyclerView rv = list(a, R.id.rvAppList);
        List<String> names = texts(rv, R.id.app_name);
        assertTrue(names.containsAll(Arrays.asList("Alpha Notes", "Beta Camera", "Sys Dialer")));
        // Sizes are looked up by the index of the name, so the test does not depend on the list's
        // sort order.
        assertEquals("3.00MB", texts(rv, R.id.app_size).get(names.indexOf("Alpha Notes")));
        assertEquals("0.50MB", texts(rv, R.id.app_size).get(names.indexOf("Beta Camera")));
        assertTrue(rv.getChildAt(0).<ImageView>findViewById(R.id.app_icon).getDrawable() != null);

        // Search keeps the names containing the text; cancel brings all back.
        tap(a, R.id.tvAppSearch);
        ((EditText) a.findViewById(R.id.etAppSearch)).setText("Camera");
        tap(a, R.id.tvAppSearchSubmit);
        assertEquals(Arrays.asList("Beta Camera"), texts(list(a, R.id.rvAppList), R.id.app_name));
        tap(a, R.id.tvAppCancel);
        assertEquals(names, texts(list(a, R.id.rvAppList), R.id.app_name));
        assertEquals("", ((EditText) a.findViewById(R.id.etAppSearch)).getText().toString());

        // Edit mode: actions stay disabled until an app is picked, one at a time.
        tapRow(a, "Beta Camera", R.id.ivAppItemSelect);
        assertTrue(a.findViewById(R.id.llAppFileMenu).isShown());
        assertFalse(a.findViewById(R.id.llAppFileShare).isEnabled());
        // Picking Beta and then Alpha has to leave only Alpha marked, which the loop below checks.
        tapRow(a, "Beta Camera", R.id.ivAppItemLogo);
        tapRow(a, "Alpha Notes", R.id.ivAppItemLogo);
        assertTrue(a.findViewById(R.id.llAppFileShare).isEnabled());
        rv = list(a, R.id.rvAppList);
        int picked = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row counts as picked when its select image was created from
            // R.drawable.ic_select_1.
            boolean sel = shadowOf(((ImageView) rv.getChildAt(i).findViewById(R.id.app_select))
                    .getDrawable()).getCreatedFromResId() == R.drawable.ic_select_1;
            picked += sel ? 1 : 0;
            assertEquals(i == names.indexOf("Alpha Notes"), sel);
        }
        assertEquals(1, picked);

        tap(a, R.id.llAppFileShare);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through the app's file provider authority rather than a file path.
        assertEquals("flc.ast.utilcode.fileprovider", stream.getAuthority());
        // Querying that URI must return the APK's own name and byte length in the OpenableColumns
        // fields.
        try (Cursor c = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(alpha.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(alpha.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }

        // Delete asks the system to uninstall, as an ACTION_DELETE intent on the package: URI.
        tap(a, R.id.llAppFileDelete);
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.example.alpha"), delete.getData());

        tap(a, R.id.llAppFileAttribute);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.example.alpha"), details.getData());

        // Leaving edit mode hides the bottom menu and brings back the search button.
        tap(a, R.id.tvAppBottomCancel);
        assertFalse(a.findViewById(R.id.llAppFileMenu).isShown());
        assertTrue(a.findViewById(R.id.tvAppSearch).isShown());
        tap(a, R.id.ivAppBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void systemAppRefusedAndSearchSubmitAfterPickDeepInList() throws Exception {
        install("com.example.alpha", "Alpha Notes", 1024, false);
        install("com.example.sys", "Sys Dialer", 1024, true);
        Activity a = openFromHome(R.id.tv_storage_app, ApplicationActivity.class);
        List<String> names = texts(list(a, R.id.rvAppList), R.id.app_name);
        // Sys Dialer must not be the first row, so that it is picked away from the top of the
        // list.
        assertTrue(names.indexOf("Sys Dialer") > 0);

        // The search panel is open while the pick happens, which sets up the submit below.
        tap(a, R.id.tvAppSearch);
        tapRow(a, "Sys Dialer", R.id.ivAppItemSelect);
        tapRow(a, "Sys Dialer", R.id.ivAppItemLogo);
        tap(a, R.id.llAppFileDelete);
        // Deleting a system app only shows the refusal toast and starts no activity.
        assertEquals(a.getString(R.string.private_app_can_not_delete), toast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A search submitted after a pick deep in the list leaves edit mode: no pick outlives the list.
        ((EditText) a.findViewById(R.id.etAppSearch)).setText("Alpha");
        tap(a, R.id.tvAppSearchSubmit);
        assertEquals(Arrays.asList("Alpha Notes"), texts(list(a, R.id.rvAppList), R.id.app_name));
        assertFalse(a.findViewById(R.id.llAppFileMenu).isShown());
        tapRow(a, "Alpha Notes", R.id.ivAppItemSelect);
        // After the submit, a new select starts from zero picks, so nothing from before the search
        // carries over.
        assertFalse(a.findViewById(R.id.llAppFileShare).isEnabled());
        tapRow(a, "Alpha Notes", R.id.ivAppItemLogo);
        tap(a, R.id.llAppFileDelete);
        assertEquals(Uri.parse("package:com.example.alpha"), shadowOf(app).getNextStartedActivity().getData());
        // Cancelling the search restores the full list captured at the start.
        tap(a, R.id.tvAppCancel);
        assertEquals(names, texts(list(a, R.id.rvAppList), R.id.app_name));
    }

    @Test
    public void menuRowsOpenTheirScreensAndBackCloses() {
        Activity my = openFromHome(R.id.iv_menu, MyActivity.class);
        // rows and screens are parallel arrays. Terms, privacy and feedback all open the same
        // web-view activity.
        int[] rows = {R.id.tvAboutRecommend, R.id.ivTerms, R.id.ivPrivacy, R.id.ivFeedback, R.id.ivSettings};
        Class<?>[] screens = {DefAboutActivity.class, BaseWebviewActivity.class, BaseWebviewActivity.class,
                BaseWebviewActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(my, rows[i]);
            // Only pops the requested intent without starting it, so the menu screen stays the one
            // being tapped.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        tap(my, R.id.ivMyBack);
        assertTrue(my.isFinishing());
    }

    @Test
    public void aboutRowsAndAssetPages() throws Exception {
        Activity my = openFromHome(R.id.iv_menu, MyActivity.class);
        tap(my, R.id.tvAboutRecommend);
        Activity about = next(DefAboutActivity.class);
        RecyclerView rv = list(about, 0);
        // The about list has exactly two rows, the app name and "v1.0", and only the first shows
        // its special view.
        assertEquals(Arrays.asList(app.getString(R.string.app_name), "v1.0"), texts(rv, R.id.aboutItemTitle));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.aboutItemSpecialView).getVisibility());
        assertFalse(rv.getChildAt(1).findViewById(R.id.aboutItemSpecialView).getVisibility() == View.VISIBLE);

        int[] rows = {R.id.ivTerms, R.id.ivPrivacy, R.id.ivFeedback};
        String[] pages = {"terms.html", "privacy.html", "feedback.html"};
        for (int i = 0; i < rows.length; i++) {
            tap(my, rows[i]);
            Activity page = next(BaseWebviewActivity.class);
            WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            // Each web row loads its page from the bundled assets by file name.
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            try (InputStream in = page.getAssets().open(pages[i])) {
                // The asset must exist and hold an h1 heading, so the page is not blank.
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h1>"));
            }
        }
    }

    @Test
    public void settingsSwitchHidesRecommendRowAndBackCloses() {
        Activity my = openFromHome(R.id.iv_menu, MyActivity.class);
        assertTrue(my.findViewById(R.id.tvAboutRecommend).isShown());
        tap(my, R.id.ivSettings);
        Activity settings = next(SettingsActivity.class);
        CompoundButton sw = settings.findViewById(R.id.swPersonalRecommend);
        assertTrue(sw.isChecked());
        // Switching off personal recommendation has to persist: a fresh menu screen then hides the
        // recommend row, and switching it back on shows the row again.
        sw.performClick();
        tap(settings, R.id.ivSettingsBack);
        assertTrue(settings.isFinishing());
        my = openFromHome(R.id.iv_menu, MyActivity.class);
        assertFalse(my.findViewById(R.id.tvAboutRecommend).isShown());
        tap(my, R.id.ivSettings);
        sw = next(SettingsActivity.class).findViewById(R.id.swPersonalRecommend);
        assertFalse(sw.isChecked());
        sw.performClick();
        assertTrue(openFromHome(R.id.iv_menu, MyActivity.class).findViewById(R.id.tvAboutRecommend).isShown());
    }
}
