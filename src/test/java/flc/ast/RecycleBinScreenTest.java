/*
 * Tests the recycle bin screen under Robolectric. Each test seeds the bin with binned, which
 * writes files into the bin folder and appends a (kind, path) record to a stored list. It then
 * opens the screen from the home tile with open and drives it with tap, which sends real touch
 * events through the window. Results are read back as row names, visibility and counter texts. The
 * base class runs background work at once, and idle drains the main looper after each step so the
 * assertions see a settled screen.
 */
package flc.ast;

import com.blankj.utilcode.util.PathUtils;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;

import app.activity.RecycleBinActivity;
import model.TypeLabel;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Recycle bin screen, opened from its home tile, on files that other screens moved into the bin. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinScreenTest extends ScreenTestBase {
    /**
     * One type serves both the read and the write in binned, so every record keeps the same
     * element type.
     */
    private static final Type RECORDS = new TypeToken<List<TypeLabel>>() {}.getType();

    private String root;

    @Before
    public void setUp() {
        // JUnit runs the base class's setUpHost before this method, so PathUtils already sees this
        // test's application when it is read here.
        root = PathUtils.getInternalAppFilesPath();
    }

    /** Moves a new file into the bin as the screens' delete callbacks do: a new bin path and a record of its kind. */
    private String binned(int kind, String ext) {
        String path = FileUtil.generateFilePath("/myRecycleBin", ext);
        // The content "kind N" lets the restore test tell which record a file came from after the
        // file has moved.
        FileIOUtils.writeFileFromString(path, "kind " + kind);
        List<TypeLabel> records = SPUtil.getObject(app, RECORDS);
        // The list is null until the first file of a test is binned; later calls append to it, so
        // records keep their call order.
        if (records == null) {
            records = new ArrayList<>();
        }
        records.add(new TypeLabel(kind, path));
        SPUtil.putObject(app, records, RECORDS);
        return path;
    }

    private RecycleBinActivity open() throws ReflectiveOperationException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // FastClickUtil times taps by the wall clock, which Robolectric does not advance: its last tap is forgotten.
        Field last = FastClickUtil.class.getDeclaredField("last");
        last.setAccessible(true);
        // The field is static, hence the null target; a missing field surfaces as
        // ReflectiveOperationException.
        last.setLong(null, 0);
        home.findViewById(R.id.tv_storage_retrieve).performClick();
        // Robolectric only records the started intent, so the test checks its target and then
        // builds the bin screen from it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RecycleBinActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window so views get laid out; tap needs their real sizes and
        // positions.
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class, next).setup().visible().get();
        idle(0);
        return bin;
    }

    private static void idle(int seconds) {
        // This advances the looper clock by the given seconds and runs what falls due, then runs
        // anything those tasks posted.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** A finger tap on the middle of the view, dispatched through the window as the screen gets it. */
    private static void tap(RecycleBinActivity bin, View v) {
        // Idling first finishes any pending layout, so the location and size read below are
        // current.
        idle(0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // This is the view's centre in window coordinates; for example, a 40x20 view at (100, 200)
        // gives (120, 210).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View decor = bin.getWindow().getDecorView();
        // DOWN and UP land at the same point 50 ms apart, well inside the long-press timeout, so
        // the view takes them as a click. Unlike performClick, the events pass through the
        // parents' touch handling.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click is posted on UP, so the looper must run before the caller checks the result.
        idle(0);
    }

    private static void tap(RecycleBinActivity bin, int id) {
        tap(bin, bin.findViewById(id));
    }

    private static View row(RecycleBinActivity bin, int position, int id) {
        // The position is a child index among laid-out rows, not an adapter position; the tests
        // bin only a few files.
        return ((RecyclerView) bin.findViewById(R.id.rvBinList)).getChildAt(position).findViewById(id);
    }

    private static List<String> names(RecycleBinActivity bin) {
        RecyclerView rv = bin.findViewById(R.id.rvBinList);
        List<String> names = new ArrayList<>();
        // Names come in on-screen child order; only rows that are laid out are counted.
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvItemFileName)).getText().toString());
        }
        return names;
    }

    private static String text(RecycleBinActivity bin, int id) {
        return ((TextView) bin.findViewById(id)).getText().toString();
    }

    private static boolean shown(RecycleBinActivity bin, int id) {
        // Both INVISIBLE and GONE count as not shown.
        return bin.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsBinFilesAndSearchFiltersByName() throws Exception {
        grant();
        String doc = binned(3, ".txt");
        String zip = binned(5, ".zip");
        // A fixed modification time makes the expected time text known in advance.
        new File(doc).setLastModified(1_600_000_000_000L);
        RecycleBinActivity bin = open();

        assertTrue(shown(bin, R.id.rvBinList));
        assertFalse(shown(bin, R.id.tvBinNoData));
        List<String> all = names(bin);
        assertEquals(2, all.size());
        assertTrue(all.contains(FileUtils.getFileName(doc)) && all.contains(FileUtils.getFileName(zip)));
        // The doc row is looked up by name, so the test does not depend on the list order.
        View docRow = ((RecyclerView) bin.findViewById(R.id.rvBinList)).getChildAt(all.indexOf(FileUtils.getFileName(doc)));
        // The subtitle is the size, two spaces, then the time formatted by TimeUtils' default
        // pattern.
        assertEquals(FileUtils.getSize(doc) + "  " + TimeUtils.millis2String(1_600_000_000_000L),
                ((TextView) docRow.findViewById(R.id.tvItemFileTime)).getText().toString());

        tap(bin, R.id.ivBinSearch);
        assertTrue(shown(bin, R.id.llBinSearch));
        assertFalse(shown(bin, R.id.rlBinTitle));
        ((EditText) bin.findViewById(R.id.etBinSearch)).setText(".zip");
        tap(bin, R.id.imgSearch);
        assertEquals(List.of(FileUtils.getFileName(zip)), names(bin));

        // Cancel must clear the query, hide the search bar and bring both rows back.
        tap(bin, R.id.imgCancel);
        assertEquals("", text(bin, R.id.etBinSearch));
        assertFalse(shown(bin, R.id.llBinSearch));
        assertEquals(2, names(bin).size());
    }

    @Test
    public void emptyBinShowsNoDataAndDeniedPermissionHidesList() throws Exception {
        grant();
        // With no records the list is hidden and the no-data text shows instead.
        RecycleBinActivity bin = open();
        assertFalse(shown(bin, R.id.rvBinList));
        assertTrue(shown(bin, R.id.tvBinNoData));

        binned(7, ".txt");
        // Only the audio permission is withdrawn; images and video stay granted. With that,
        // neither the list nor the no-data text is shown.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        bin = open();
        assertFalse(shown(bin, R.id.rvBinList));
        assertFalse(shown(bin, R.id.tvBinNoData));
    }

    @Test
    public void editModeSelectsCountsAndCancels() throws Exception {
        grant();
        binned(3, ".txt");
        binned(6, ".pdf");
        RecycleBinActivity bin = open();

        // Tapping a row body enters edit mode without selecting anything, so the count reads 0/2
        // and both actions are disabled.
        tap(bin, row(bin, 0, R.id.clItem));
        assertTrue(shown(bin, R.id.rlBinTitleEdit));
        assertTrue(shown(bin, R.id.llBinBottom));
        assertEquals("0/2", text(bin, R.id.tvBinSelectNum));
        assertFalse(bin.findViewById(R.id.ivRestore).isEnabled() || bin.findViewById(R.id.ivDelete).isEnabled());

        // The row's select icon toggles that row; the second tap below clears it again.
        tap(bin, row(bin, 1, R.id.ivItemSelImg));
        assertEquals("1/2", text(bin, R.id.tvBinSelectNum));
        assertTrue(bin.findViewById(R.id.ivRestore).isEnabled() && bin.findViewById(R.id.ivDelete).isEnabled());
        tap(bin, row(bin, 1, R.id.ivItemSelImg));
        assertEquals("0/2", text(bin, R.id.tvBinSelectNum));
        assertFalse(bin.findViewById(R.id.ivRestore).isEnabled());

        // The select-all and cancel texts and the clear icon take taps through their wrappers.
        tap(bin, R.id.tvBinAll);
        // Select-all picks both rows and switches its label; a second tap deselects all.
        assertEquals("2/2", text(bin, R.id.tvBinSelectNum));
        assertEquals(bin.getString(R.string.selected), text(bin, R.id.tvBinAll));
        assertTrue(bin.findViewById(R.id.ivDelete).isEnabled());
        tap(bin, R.id.tvBinAll);
        assertEquals("0/2", text(bin, R.id.tvBinSelectNum));
        assertFalse(bin.findViewById(R.id.ivDelete).isEnabled());

        // The test selects all and then cancels, checking that leaving edit mode resets the
        // select-all label to unselected.
        tap(bin, R.id.tvBinAll);
        tap(bin, R.id.tvBinCancel);
        assertFalse(shown(bin, R.id.rlBinTitleEdit));
        assertFalse(shown(bin, R.id.llBinBottom));
        assertTrue(shown(bin, R.id.rlBinTitle));
        assertEquals(bin.getString(R.string.unselected), text(bin, R.id.tvBinAll));

        tap(bin, R.id.ivBinSearch);
        ((EditText) bin.findViewById(R.id.etBinSearch)).setText("abc");
        // The clear icon empties the query without leaving search.
        tap(bin, R.id.ivBinSearchClear);
        assertEquals("", text(bin, R.id.etBinSearch));
    }

    @Test
    public void restorePutsEachKindBack() throws Exception {
        grant();
        // A folder that can't take the file back (a plain file stands in its place) leaves it in the bin.
        String kept = binned(3, ".txt");
        // A plain file at /myWord blocks the folder that kind 3 restores into.
        FileIOUtils.writeFileFromString(root + "/myWord", "x");
        RecycleBinActivity bin = open();
        tap(bin, row(bin, 0, R.id.clItem));
        tap(bin, R.id.tvBinAll);
        tap(bin, R.id.ivRestore);
        // delete() returning true proves the file stayed in the bin. Removing it and the blocker
        // leaves the bin folder empty for the check near the end.
        assertTrue(new File(kept).delete());
        assertTrue(new File(root + "/myWord").delete());

        // There is one file per kind from 1 to 7; kind 6 has no extension.
        String[] paths = {binned(1, ".jpg"), binned(2, ".mp4"), binned(3, ".txt"), binned(4, ".mp3"),
                binned(5, ".zip"), binned(6, ""), binned(7, ".doc")};
        bin = open();
        tap(bin, row(bin, 0, R.id.clItem));
        tap(bin, R.id.tvBinAll);
        tap(bin, R.id.ivRestore);

        // Kinds 1, 2 and 4 land in the public Pictures, Movies and Music folders under their bin
        // names.
        String[][] media = {{paths[0], Environment.DIRECTORY_PICTURES, "kind 1"},
                {paths[1], Environment.DIRECTORY_MOVIES, "kind 2"}, {paths[3], Environment.DIRECTORY_MUSIC, "kind 4"}};
        for (String[] m : media) {
            File restored = new File(Environment.getExternalStoragePublicDirectory(m[1]), FileUtils.getFileName(m[0]));
            assertEquals(m[2], FileIOUtils.readFile2String(restored));
        }
        // Kinds 3, 5 and 6 land in the app's own folders, where the name may differ, so each is
        // checked by count, extension and content.
        String[][] own = {{paths[2], "/myWord", "kind 3"}, {paths[4], "/myZip", "kind 5"},
                {paths[5], "/myDownload", "kind 6"}};
        for (String[] o : own) {
            List<File> files = FileUtils.listFilesInDir(root + o[1]);
            assertEquals(1, files.size());
            assertEquals(FileUtils.getFileExtension(o[0]), FileUtils.getFileExtension(files.get(0)));
            assertEquals(o[2], FileIOUtils.readFile2String(files.get(0)));
        }
        // Kind 7 goes back to /myFile under its bin name.
        assertEquals("kind 7", FileIOUtils.readFile2String(root + "/myFile/" + FileUtils.getFileName(paths[6])));

        // Once everything is restored, the bin folder is empty, the no-data text shows and the
        // bottom bar is gone.
        assertTrue(FileUtils.listFilesInDir(root + "/myRecycleBin").isEmpty());
        assertTrue(shown(bin, R.id.tvBinNoData));
        assertFalse(shown(bin, R.id.rvBinList));
        assertFalse(shown(bin, R.id.llBinBottom));
    }

    @Test
    public void deleteRemovesSelectedFilesForGood() throws Exception {
        grant();
        binned(3, ".txt");
        binned(6, ".pdf");
        RecycleBinActivity bin = open();
        // The names are captured before any tap; row 0 is the one to delete.
        String kept = names(bin).get(1);
        String gone = names(bin).get(0);
        tap(bin, row(bin, 0, R.id.clItem));
        tap(bin, row(bin, 0, R.id.ivItemSelImg));
        tap(bin, R.id.ivDelete);
        // The looper clock advances one second before the checks, unlike the idle(0) in tap.
        idle(1);

        // Only the selected file is removed from the bin folder; the other file stays, and edit
        // mode ends.
        assertFalse(new File(root + "/myRecycleBin/" + gone).exists());
        assertTrue(new File(root + "/myRecycleBin/" + kept).exists());
        assertEquals(List.of(kept), names(bin));
        assertFalse(shown(bin, R.id.llBinBottom));
    }
}
