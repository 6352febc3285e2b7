/*
 * Tests the documents, archives and downloads screens by running the same scenarios over all
 * three. Each screen is described in an S record: the home tile that opens it, the shared folder
 * and app-private folder it lists, and its view ids in one fixed order. Each test writes files
 * into shared storage or the app's files directory, opens the screen from home, drives search,
 * edit mode or a bottom action, and checks the list, the files on disk and the saved recycle
 * records. Helpers reach views by their position in S.id, so every constant must list its ids in
 * the order given in that field's comment.
 */
package flc.ast;

import com.blankj.utilcode.util.PathUtils;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.AddToFileActivity;
import app.activity.DownloadActivity;
import app.activity.WordActivity;
import app.activity.ZipActivity;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.TypeLabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

/** Documents, archives and downloads screens, opened from their home tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DocumentScreensTest extends ScreenTestBase {
    /** One screen: its class, views, folders and texts. */
    private static final class S {
        /**
         * The activity the home tile must start.
         */
        final Class<? extends Activity> cls;
        /** tile, list, no-data, row, select icon, open search, search text, search go, close search, select all,
         * counter, cancel edit, bottom bar, add to, copy, delete, rename, share, rename text, rename ok */
        final int[] id;
        /**
         * src is relative to external storage; own names a folder under the app's internal files
         * path, which the screen also lists and where copies go.
         */
        final String src, own;
        /**
         * kind is the labelResId expected on recycle-bin records from this screen. selectAll and
         * deselectAll are the labels the select-all control toggles between, and emptyName is the
         * toast shown for an empty rename.
         */
        final int kind, selectAll, deselectAll, emptyName;

        S(Class<? extends Activity> cls, String src, String own, int kind, int selectAll, int deselectAll,
                int emptyName, int... id) {
            this.cls = cls;
            this.src = src;
            this.own = own;
            this.kind = kind;
            this.selectAll = selectAll;
            this.deselectAll = deselectAll;
            this.emptyName = emptyName;
            this.id = id;
        }
    }

    /**
     * Documents read from the shared Documents folder plus myWord, and their recycle records carry
     * kind 3.
     */
    private static final S WORD = new S(WordActivity.class, "Documents", "myWord", 3, R.string.select_all,
            R.string.cancel_select_all, R.string.rename_tip, R.id.tv_storage_word, R.id.rvWordList,
            R.id.tvWordNoData, R.id.constrain, R.id.cl_multi, R.id.tv_word_word_search, R.id.etWordSearch,
            R.id.tv_word_search, R.id.iv_word_word_search, R.id.tv_word_select_all, R.id.tvWordSelectNum,
            R.id.tv_word_cancel, R.id.llWordBottom, R.id.ll_word_add_to, R.id.ll_word_copy, R.id.ll_word_delete,
            R.id.ll_word_rename, R.id.ll_word_share, R.id.et_dialog, R.id.dialog_sure);
    /**
     * Archives read the whole shared Download folder. Its "deselect all" label is
     * R.string.confirm.
     */
    private static final S ZIP = new S(ZipActivity.class, "Download", "myZip", 5, R.string.choose_all,
            R.string.confirm, R.string.renameNull, R.id.tv_storage_compress, R.id.rvZipList, R.id.tvZipNoData,
            R.id.ivItemVideo, R.id.ivItemVideoSelect, R.id.ivSearch, R.id.etZipSearch, R.id.ivSearchConfirm,
            R.id.ivSearchCancel, R.id.tvConfirm, R.id.tvZipSelectNum, R.id.tvCancel, R.id.llZipBottom,
            R.id.llZipAdd, R.id.llZipCopy, R.id.llZipDelete, R.id.llZipRename, R.id.llZipShare,
            R.id.etDialogDiagName, R.id.ivRenameDialogOk);
    /**
     * Downloads read only Download/stark.app.base, not Download itself, plus myDownload.
     */
    private static final S DOWN = new S(DownloadActivity.class, "Download/stark.app.base", "myDownload", 6,
            R.string.alph_select_all, R.string.alph_deselect_all, R.string.please_input_name,
            R.id.tv_storage_download, R.id.rvDownList, R.id.tvDownNoData, R.id.item_container, R.id.cb_choose,
            R.id.search_view, R.id.etDownSearch, R.id.image_search, R.id.image_cancel_edit, R.id.layout_select,
            R.id.tvDownSelectNum, R.id.tvDownCancel, R.id.llDownBottom, R.id.tv_add, R.id.tv_copy, R.id.tv_delete,
            R.id.tv_rename, R.id.tv_share, R.id.input_rename, R.id.text_confirm);
    /**
     * ALL and FILE line up by index: FILE[i] is a name that screen ALL[i] lists.
     */
    private static final S[] ALL = {WORD, ZIP, DOWN};
    /** A file each screen lists. */
    private static final String[] FILE = {"a.pdf", "a.zip", "a.txt"};

    private String root;
    private File shared;

    @Before
    public void setUp() {
        root = PathUtils.getInternalAppFilesPath();
        shared = Environment.getExternalStorageDirectory();
        // Every test starts with all-files access granted; a test that needs a denial overrides it
        // afterwards.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Each file holds its own name as content, so "a.pdf" is 5 bytes, which the list shows as
     * "5.000B".
     */
    private static File put(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileWriter w = new FileWriter(f)) {
            w.write(name);
        }
        return f;
    }

    /**
     * Returns the last file written, or null when no names are given.
     */
    private File put(S s, String... names) throws Exception {
        File f = null;
        for (String n : names) {
            f = put(new File(shared, s.src), n);
        }
        return f;
    }

    /** Taps the screen's tile on the home screen and starts the activity that tap asks for. */
    private static Activity open(S s) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tiles drop a tap within 500 ms of wall-clock time after the last one: a user comes back slower.
        Field last = FastClickUtil.class.getDeclaredField("last");
        last.setAccessible(true);
        // Zeroing the static makes the next tile tap count as a first tap.
        last.setLong(null, 0);
        home.findViewById(s.id[0]).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(s.cls.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(s.cls, next).setup().visible().get();
        idle(0);
        return a;
    }

    private static void idle(int seconds) {
        // The first call advances the looper's clock by the given seconds and runs what fell due;
        // the second runs anything posted meanwhile. idle(1) is what lets one-second delayed posts
        // run.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Activity a, S s, int i) {
        a.findViewById(s.id[i]).performClick();
        idle(0);
    }

    private static String text(Activity a, S s, int i) {
        return ((TextView) a.findViewById(s.id[i])).getText().toString();
    }

    private static List<String> names(Activity a, S s) {
        RecyclerView rv = a.findViewById(s.id[1]);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvItemFileName)).getText().toString());
        }
        // Sorted, so comparisons ignore row order. Only rows attached by the layout are counted.
        Collections.sort(names);
        return names;
    }

    private static View row(Activity a, S s, String name) {
        RecyclerView rv = a.findViewById(s.id[1]);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            if (((TextView) r.findViewById(R.id.tvItemFileName)).getText().toString().equals(name)) {
                return r;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void search(Activity a, S s, String key) {
        // The search opener is clicked without idling; tap idles once, after the go button.
        a.findViewById(s.id[5]).performClick();
        ((EditText) a.findViewById(s.id[6])).setText(key);
        tap(a, s, 7);
    }

    /** Enters edit mode through the first row's select icon, then selects the named rows. */
    private static void select(Activity a, S s, String... names) {
        RecyclerView rv = a.findViewById(s.id[1]);
        rv.getChildAt(0).findViewById(s.id[4]).performClick();
        idle(0);
        for (String n : names) {
            row(a, s, n).findViewById(s.id[3]).performClick();
            idle(0);
        }
    }

    /** Runs an action to its end: the progress dialog closes, edit mode ends and the list reloads. */
    private static void finish(Activity a, S s) {
        idle(0);
        // Advances one second so the delayed follow-up of an action runs. The action must have
        // shown a dialog, or getLatestDialog() is null and the check throws.
        idle(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, a.findViewById(s.id[12]).getVisibility());
    }

    private static int icon(View row) {
        // A row's icon is identified by the resource its drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void documentsListDocTypesPlusMyWordAndSearch() throws Exception {
        put(WORD, "a.pdf", "b.pptx", "c.txt", "d.doc", "e.xlsx", "f.png", "g.zip");
        put(new File(root, "myWord"), "m.docx");
        Activity a = open(WORD);
        // Only document extensions are listed, with the shared files and myWord merged: f.png and
        // g.zip are left out.
        assertEquals(Arrays.asList("a.pdf", "b.pptx", "c.txt", "d.doc", "e.xlsx", "m.docx"), names(a, WORD));
        View pdf = row(a, WORD, "a.pdf");
        String date = TimeUtils.millis2String(new File(shared, "Documents/a.pdf").lastModified());
        // The details are the size, two spaces, then the modified time in TimeUtils' default
        // format.
        assertEquals("5.000B  " + date, ((TextView) pdf.findViewById(R.id.tvItemFileTime)).getText().toString());
        assertEquals(R.drawable.image_pdf, icon(pdf));
        assertEquals(R.drawable.image_txt, icon(row(a, WORD, "c.txt")));
        assertEquals(R.drawable.image_word, icon(row(a, WORD, "d.doc")));
        assertEquals(R.drawable.image_excel, icon(row(a, WORD, "e.xlsx")));
        search(a, WORD, "doc");
        // Search matches substrings: "doc" keeps d.doc and m.docx.
        assertEquals(Arrays.asList("d.doc", "m.docx"), names(a, WORD));
        tap(a, WORD, 8);
        // Closing the search clears its text and brings back all six rows.
        assertEquals("", text(a, WORD, 6));
        assertEquals(6, names(a, WORD).size());
    }

    @Test
    public void archivesListZipRarPlusMyZipAndSearchOrNoData() throws Exception {
        // Opened before any archive exists, the no-data view shows and the list is hidden.
        Activity a = open(ZIP);
        assertEquals(View.VISIBLE, a.findViewById(ZIP.id[2]).getVisibility());
        assertEquals(View.GONE, a.findViewById(ZIP.id[1]).getVisibility());
        put(ZIP, "a.zip", "b.rar", "c.pdf", "d.7z");
        put(new File(root, "myZip"), "m.zip");
        a = open(ZIP);
        assertEquals(View.GONE, a.findViewById(ZIP.id[2]).getVisibility());
        // Only .zip and .rar count; c.pdf and d.7z are not listed.
        assertEquals(Arrays.asList("a.zip", "b.rar", "m.zip"), names(a, ZIP));
        assertEquals(R.drawable.image_zip, icon(row(a, ZIP, "a.zip")));
        search(a, ZIP, "a");
        // "a" keeps a.zip and b.rar, since "rar" contains it, but not m.zip.
        assertEquals(Arrays.asList("a.zip", "b.rar"), names(a, ZIP));
        search(a, ZIP, "none");
        // A search with no match shows the no-data view.
        assertEquals(View.VISIBLE, a.findViewById(ZIP.id[2]).getVisibility());
        tap(a, ZIP, 8);
        assertEquals(3, names(a, ZIP).size());
    }

    @Test
    public void downloadsListSharedDownloadFolderPlusMyDownloadAndSearch() throws Exception {
        put(DOWN, "a.txt", "b.apk");
        put(new File(shared, "Download"), "elsewhere.txt");
        put(new File(root, "myDownload"), "m.txt");
        Activity a = open(DOWN);
        // elsewhere.txt sits directly in Download, outside the screen's folder, so it is not
        // listed.
        assertEquals(Arrays.asList("a.txt", "b.apk", "m.txt"), names(a, DOWN));
        assertEquals(R.drawable.image_apk, icon(row(a, DOWN, "b.apk")));
        search(a, DOWN, "m.");
        assertEquals(Collections.singletonList("m.txt"), names(a, DOWN));
        tap(a, DOWN, 8);
        assertEquals(3, names(a, DOWN).size());
    }

    @Test
    public void deniedPermissionHidesListAndNoDataView() throws Exception {
        // With access denied, the list and the no-data view are both hidden rather than showing an
        // empty state.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        for (int i = 0; i < ALL.length; i++) {
            put(ALL[i], FILE[i]);
            Activity a = open(ALL[i]);
            assertEquals(View.GONE, a.findViewById(ALL[i].id[1]).getVisibility());
            assertEquals(View.GONE, a.findViewById(ALL[i].id[2]).getVisibility());
        }
    }

    @Test
    public void editModeCountsSelectionAndEnablesActions() throws Exception {
        for (int i = 0; i < ALL.length; i++) {
            S s = ALL[i];
            // Three files share the screen's extension: a, b and c.
            put(s, FILE[i], "b" + FILE[i].substring(1), "c" + FILE[i].substring(1));
            Activity a = open(s);
            assertEquals(View.GONE, a.findViewById(s.id[12]).getVisibility());
            row(a, s, FILE[i]).findViewById(s.id[3]).performClick();
            // A row tap outside edit mode does not open the bottom bar.
            assertEquals(View.GONE, a.findViewById(s.id[12]).getVisibility());
            select(a, s);
            assertEquals(View.VISIBLE, a.findViewById(s.id[12]).getVisibility());
            // The counter reads selected/total.
            assertEquals("0/3", text(a, s, 10));
            // The flags follow id[13] onward: add to, copy, delete, rename, share. With one pick
            // all are enabled; with two only add to and delete are, since copy, rename and share
            // need exactly one.
            assertEnabled(a, s, false, false, false, false, false);
            select(a, s, FILE[i]);
            assertEquals("1/3", text(a, s, 10));
            assertEquals(R.drawable.ic_select_1, shadowOf(((ImageView) row(a, s, FILE[i])
                    .findViewById(R.id.image_select)).getDrawable()).getCreatedFromResId());
            assertEnabled(a, s, true, true, true, true, true);
            select(a, s, "b" + FILE[i].substring(1));
            assertEquals("2/3", text(a, s, 10));
            assertEnabled(a, s, true, false, true, false, false);
            // Tapping a selected row again drops it: 2/3 goes back to 1/3.
            select(a, s, FILE[i]);
            assertEquals("1/3", text(a, s, 10));
            // Select all picks every row, and its label turns into the deselect text; a second tap
            // clears all picks and restores the label.
            tap(a, s, 9);
            assertEquals("3/3", text(a, s, 10));
            assertEquals(a.getString(s.deselectAll), text(a, s, 9));
            assertEnabled(a, s, true, false, true, false, false);
            tap(a, s, 9);
            assertEquals("0/3", text(a, s, 10));
            assertEquals(a.getString(s.selectAll), text(a, s, 9));
            tap(a, s, 11);
            assertEquals(View.GONE, a.findViewById(s.id[12]).getVisibility());
            // Edit mode hides the search; leaving it lists every file again.
            search(a, s, "b");
            select(a, s);
            tap(a, s, 11);
            assertEquals(3, names(a, s).size());
        }
    }

    private static void assertEnabled(Activity a, S s, boolean... on) {
        // on[k] is checked against id[13 + k], so passing fewer flags checks fewer buttons.
        for (int k = 0; k < on.length; k++) {
            assertEquals(on[k], a.findViewById(s.id[13 + k]).isEnabled());
        }
    }

    @Test
    public void shareSendsTheFileUri() throws Exception {
        for (int i = 0; i < ALL.length; i++) {
            File f = put(ALL[i], FILE[i]);
            Activity a = open(ALL[i]);
            select(a, ALL[i], FILE[i]);
            tap(a, ALL[i], 17);
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The shared stream must equal the URI UriUtils builds for the same file.
            assertEquals(UriUtils.file2Uri(f), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void copyPutsACopyIntoTheScreensFolder() throws Exception {
        // The text inserted before the extension of a copy differs per screen; the downloads
        // screen uses R.string.renameComplete.
        int[] suffix = {R.string.copy_file_name, R.string.copy_file_name, R.string.renameComplete};
        for (int i = 0; i < ALL.length; i++) {
            S s = ALL[i];
            File f = put(s, FILE[i]);
            Activity a = open(s);
            select(a, s, FILE[i]);
            tap(a, s, 14);
            finish(a, s);
            // For example, "a.pdf" copied becomes "a" + suffix + ".pdf" in the screen's own
            // folder, while the original stays where it was.
            String copy = "a" + a.getString(suffix[i]) + FILE[i].substring(1);
            assertTrue(new File(root + "/" + s.own, copy).isFile());
            assertTrue(f.isFile());
            assertTrue(names(a, s).contains(copy));
        }
    }

    @Test
    public void renameKeepsExtensionAndRejectsEmptyName() throws Exception {
        for (int i = 0; i < ALL.length; i++) {
            S s = ALL[i];
            File f = put(s, FILE[i]);
            Activity a = open(s);
            select(a, s, FILE[i]);
            tap(a, s, 16);
            Dialog d = ShadowDialog.getLatestDialog();
            // Confirming with the name field empty shows the emptyName toast and keeps the dialog
            // open.
            d.findViewById(s.id[19]).performClick();
            idle(0);
            assertEquals(a.getString(s.emptyName), ((TextView) ShadowToast.getLatestToast().getView()
                    .findViewById(android.R.id.message)).getText().toString());
            assertTrue(d.isShowing());
            ((EditText) d.findViewById(s.id[18])).setText("new");
            d.findViewById(s.id[19]).performClick();
            finish(a, s);
            // The extension is kept: "new" for "a.pdf" gives "new.pdf" next to the original.
            String renamed = "new" + FILE[i].substring(1);
            assertFalse(f.exists());
            assertTrue(new File(f.getParent(), renamed).isFile());
            assertTrue(names(a, s).contains(renamed));
        }
    }

    @Test
    public void deleteMovesSelectionIntoRecycleBinAndRecordsIt() throws Exception {
        // A bin that can't take the files (a plain file stands in its place) leaves them where they were.
        File bin = put(new File(root), "myRecycleBin");
        for (int i = 0; i < ALL.length; i++) {
            File f = put(ALL[i], FILE[i]);
            Activity a = open(ALL[i]);
            select(a, ALL[i], FILE[i]);
            tap(a, ALL[i], 15);
            finish(a, ALL[i]);
            // delete() returning true proves the file stayed in place; removing it also clears the
            // folder for the next pass.
            assertTrue(f.delete());
        }
        // A failed move saves no records at all.
        assertNull(SPUtil.getObject(app, new TypeToken<List<TypeLabel>>() { }.getType()));
        // Removes the blocking file, so the second round can create the bin.
        bin.delete();
        List<TypeLabel> expected = new ArrayList<>();
        for (int i = 0; i < ALL.length; i++) {
            S s = ALL[i];
            File f = put(s, FILE[i]);
            File g = put(new File(root, s.own), "b" + FILE[i].substring(1));
            // readme has no extension, which covers names without a dot.
            File h = put(new File(root, s.own), "readme");
            Activity a = open(s);
            // The three picks mix the shared folder with the screen's own folder.
            select(a, s, FILE[i], g.getName(), h.getName());
            tap(a, s, 15);
            finish(a, s);
            assertFalse(f.exists());
            assertFalse(g.exists());
            assertFalse(h.exists());
            // Every listed file was moved, so the no-data view shows.
            assertEquals(View.VISIBLE, a.findViewById(s.id[2]).getVisibility());
            List<TypeLabel> saved = SPUtil.getObject(app, new TypeToken<List<TypeLabel>>() { }.getType());
            // Records accumulate across screens: each pass appends three to the list saved by the
            // earlier passes.
            assertEquals(expected.size() + 3, saved.size());
            for (TypeLabel t : saved.subList(expected.size(), saved.size())) {
                assertEquals(s.kind, t.labelResId);
                // Each record's label is the path of the moved file inside myRecycleBin, and that
                // file must exist.
                assertEquals(root + "/myRecycleBin", new File(t.label).getParent());
                assertTrue(new File(t.label).isFile());
            }
            // The first two records keep the screen's extension, following the selection order.
            assertTrue(saved.get(expected.size()).label.endsWith(FILE[i].substring(1))
                    && saved.get(expected.size() + 1).label.endsWith(FILE[i].substring(1)));
            // The record from readme gets no extension added.
            assertFalse(new File(saved.get(expected.size() + 2).label).getName().contains("."));
            expected = saved;
        }
    }


    @Test
    public void addToOpensAddToFileWithTheSelection() throws Exception {
        for (int i = 0; i < ALL.length; i++) {
            File f = put(ALL[i], FILE[i]);
            Activity a = open(ALL[i]);
            select(a, ALL[i], FILE[i]);
            tap(a, ALL[i], 13);
            assertEquals(AddToFileActivity.class.getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // The selection reaches AddToFileActivity through its static listPath, which must hold
            // exactly the picked path.
            assertEquals(Collections.singletonList(f.getPath()), AddToFileActivity.listPath);
        }
    }
}
