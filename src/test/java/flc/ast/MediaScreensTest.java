/*
 * Drives the pictures, videos and music screens end to end under Robolectric, on files written
 * into the emulated shared storage. Each `Screen` bundles the view, string and drawable ids one
 * screen uses for the same job, so one test body runs against all three. Each test opens the home
 * screen, taps the screen's tile and builds the activity from the intent that tap started. It then
 * taps rows and buttons, and checks the rows, the counter, dialogs, started intents, files on disk
 * and the recycle-bin records saved through `SPUtil`.
 */
package flc.ast;

import com.blankj.utilcode.util.PathUtils;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.activity.AddToFileActivity;
import app.activity.MusicActivity;
import app.activity.PictureActivity;
import app.activity.VideoActivity;
import stark.common.basic.utils.FastClickUtil;
import model.TypeLabel;
import stark.common.basic.utils.SPUtil;

/** Pictures, videos and music screens, opened from their home tiles, on files of the emulated shared storage. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest extends ScreenTestBase {

    /** The ids one screen uses for the same job. */
    private static final class Screen {
        /**
         * Most fields are view ids, but the three text fields are string resource ids, `icon` is a
         * drawable id, and `kind` is a plain number compared with each recycle-bin record's
         * `labelResId`.
         */
        final int tile, list, noData, editRow, toggleRow, searchOpen, searchText, searchGo, searchClose, selectAll,
                count, cancelEdit, add, copy, delete, rename, share, renameText, renameOk, selectAllText,
                deselectAllText, emptyNameText, icon, kind;
        final Class<? extends Activity> screen;
        final String ext, publicDir;
        final int[] manyEnabled;

        /**
         * Reads `ids` by position, so each array below must list its 24 entries in exactly the
         * order of the field declarations, with `kind` last. `manyEnabled` names the actions that
         * stay enabled while two rows are selected.
         */
        Screen(Class<? extends Activity> screen, int[] ids, String ext, String publicDir, int... manyEnabled) {
            tile = ids[0]; list = ids[1]; noData = ids[2]; editRow = ids[3]; toggleRow = ids[4]; searchOpen = ids[5];
            searchText = ids[6]; searchGo = ids[7]; searchClose = ids[8]; selectAll = ids[9]; count = ids[10];
            cancelEdit = ids[11]; add = ids[12]; copy = ids[13]; delete = ids[14]; rename = ids[15]; share = ids[16];
            renameText = ids[17]; renameOk = ids[18]; selectAllText = ids[19]; deselectAllText = ids[20];
            emptyNameText = ids[21]; icon = ids[22]; kind = ids[23];
            this.screen = screen;
            this.ext = ext;
            this.publicDir = publicDir;
            this.manyEnabled = manyEnabled;
        }

        /**
         * The five action buttons, which edit mode enables or disables together; the tests loop
         * over them to check their enabled state.
         */
        int[] actions() {
            return new int[]{add, copy, delete, rename, share};
        }
    }

    /**
     * With two pictures selected, only "add to" and delete stay enabled.
     */
    private static final Screen PICTURES = new Screen(PictureActivity.class, new int[]{R.id.tv_storage_picture, R.id.rvPicList,
            R.id.tvPicNoData, R.id.iv_album, R.id.btr_check, R.id.iv_search_open, R.id.etPicSearch, R.id.iv_search_go,
            R.id.iv_cancel_search, R.id.tv_select_all, R.id.tvPicSelectNum, R.id.tv_cancel_edit, R.id.ll_add_to,
            R.id.ll_copy, R.id.ll_delete, R.id.ll_rename, R.id.ll_share, R.id.et_dialog_rename, R.id.tv_sure_rename,
            R.string.edit_select_all, R.string.edit_select_all_no, R.string.edit_rename_no, R.drawable.image_picture, 1},
            ".jpg", Environment.DIRECTORY_PICTURES, R.id.ll_add_to, R.id.ll_delete);
    /**
     * With two videos selected, only the add and delete actions stay enabled.
     */
    private static final Screen VIDEOS = new Screen(VideoActivity.class, new int[]{R.id.tv_storage_video, R.id.rvVideoList,
            R.id.tvVideoNoData, R.id.img_play, R.id.rl_item, R.id.ll_search, R.id.etVideoSearch, R.id.rl_search,
            R.id.cancel_search, R.id.select_all, R.id.tvVideoSelectNum, R.id.ll_cancel, R.id.ll_addMusic,
            R.id.llVideoCopy, R.id.llVideoDelete, R.id.llVideoRename, R.id.img_share, R.id.et_fileRalme, R.id.confirm,
            R.string.select_all, R.string.cancel_select_all, R.string.rename_hint2, R.drawable.image_video, 2},
            ".mp4", Environment.DIRECTORY_MOVIES, R.id.ll_addMusic, R.id.llVideoDelete);
    /**
     * With two songs selected, only `tvSave` and `tvCopy` stay enabled, and `tvMove` is the delete
     * action.
     */
    private static final Screen MUSIC = new Screen(MusicActivity.class, new int[]{R.id.tv_storage_music, R.id.rvMusicList,
            R.id.tvMusicNoData, R.id.tvEdit, R.id.cl_root, R.id.ivMusicSearch, R.id.etMusicSearch, R.id.tvSearch,
            R.id.ivSearchBack, R.id.ivSelect, R.id.tvMusicSelectNum, R.id.tvCancelEdit, R.id.tvSave, R.id.tvCopy,
            R.id.tvMove, R.id.tvRename, R.id.tvShare, R.id.etInput, R.id.tvConfirm, R.string.alph_select_all,
            R.string.alph_deselect_all, R.string.music_toast_1, R.drawable.image_music, 4},
            ".mp3", Environment.DIRECTORY_MUSIC, R.id.tvSave, R.id.tvCopy);
    /**
     * The order matters to the delete test, whose expected kinds list 1, 1, 2, 2, 4 follows
     * pictures, videos, music.
     */
    private static final List<Screen> ALL = Arrays.asList(PICTURES, VIDEOS, MUSIC);

    /**
     * All media files are written relative to this root, in different folders, so the screens must
     * find them by scanning rather than by one folder.
     */
    private final File storage = Environment.getExternalStorageDirectory();

    /** Two files of the screen's kind, "beach" newer than "album"; returns {beach, album}. */
    private File[] twoFiles(Screen s) {
        // The modification times give the row order the tests expect, newest first: "beach" at row
        // 0 and "album" at row 1. The "album" content lets later tests recognise that file after a
        // copy, move or rename.
        return new File[]{put("DCIM/beach" + s.ext, "beach-bytes", 2_000_000), put("Download/album" + s.ext,
                "album", 1_000_000)};
    }

    /**
     * `modified` is in seconds; for example, 2_000_000 becomes 2_000_000_000 ms. A failed write
     * fails the test at once, but the result of `setLastModified` is not checked.
     */
    private File put(String path, String content, long modified) {
        File file = new File(storage, path);
        assertTrue(FileIOUtils.writeFileFromString(file, content));
        file.setLastModified(modified * 1000);
        return file;
    }

    /** Starts the home screen, taps the screen's tile and starts the activity it asks for. */
    private Activity open(Screen s) {
        // FastClickUtil times taps by the wall clock, which Robolectric does not advance: its last tap is forgotten.
        try {
            // Resets the static "last" tap time to 0, so the first tap in each opened screen is
            // not dropped as a fast repeat.
            Field last = FastClickUtil.class.getDeclaredField("last");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed, every test fails here rather than with a missed tap.
            throw new AssertionError(e);
        }
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.findViewById(s.tile).performClick();
        // Takes the intent the tile started; the screen is built from that same intent, so any
        // extras it carries reach the activity.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(s.screen.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(s.screen, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Advances the looper clock by two seconds so delayed work posted by an action, such as
     * closing a progress dialog, runs before the assertions.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** A user can only tap enabled views. */
    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            // Views of an open dialog, such as the rename box and its confirm button, are not in
            // the activity's window, so the latest dialog is searched next. With no dialog this
            // throws.
            v = ShadowDialog.getLatestDialog().findViewById(id);
        }
        // Failing on a hidden or disabled view keeps a tap on a disabled action from passing
        // unnoticed.
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(Activity a, Screen s) {
        View root = a.getWindow().getDecorView();
        // Forces a measure and layout pass at a fixed 1080x1920 so the RecyclerView binds view
        // holders for the current data. Without it, `findViewHolderForAdapterPosition` returns
        // null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return a.findViewById(s.list);
    }

    private static View row(Activity a, Screen s, int pos) {
        // Throws if the row at `pos` is not laid out; two rows always fit in the forced size.
        return list(a, s).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void tapRow(Activity a, Screen s, int pos, int id) {
        row(a, s, pos).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> names(Activity a, Screen s) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = list(a, s);
        // Walks the adapter's item count, so after an empty reload it would still read old rows;
        // `assertDone` avoids calling it in that case.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(a, s, i).findViewById(R.id.tvItemFileName)).getText().toString());
        }
        return names;
    }

    private static int checkIcon(Activity a, Screen s, int pos) {
        // Returns the resource id the row's selection mark was made from: `ic_select_1` for a
        // selected row and `ic_select` for an unselected one.
        return shadowOf(((ImageView) row(a, s, pos).findViewById(R.id.image_select)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void search(Activity a, Screen s, String key) {
        ((EditText) a.findViewById(s.searchText)).setText(key);
        // The search box must already be open, because `tap` requires the go button to be shown.
        tap(a, s.searchGo);
    }

    /** Enters edit mode from the first row and selects the rows at the given positions. */
    private static void select(Activity a, Screen s, int... rows) {
        // Edit mode is entered from row 0's edit view. With no positions given, nothing is
        // selected and the counter reads "0/2".
        tapRow(a, s, 0, s.editRow);
        for (int pos : rows) {
            tapRow(a, s, pos, s.toggleRow);
        }
    }

    /** After an action: the progress dialog closes, edit mode ends and the list shows these names. */
    private void assertDone(Activity a, Screen s, String... names) {
        idle();
        // Requires that some dialog was shown during the action; with none, `getLatestDialog` is
        // null and this throws.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The add action being hidden is the sign that edit mode has ended.
        assertFalse(a.findViewById(s.add).isShown());
        // An empty reload leaves the old rows in the adapter and shows the no-data view.
        assertEquals(names.length == 0, a.findViewById(s.noData).isShown());
        if (names.length > 0) {
            assertEquals(Arrays.asList(names), this.names(a, s));
        }
    }

    @Test
    public void picturesListWithNameSizeDateIconAndSearch() {
        listAndSearch(PICTURES);
    }

    @Test
    public void videosListWithNameSizeDateIconAndSearch() {
        listAndSearch(VIDEOS);
    }

    @Test
    public void musicListsWithNameSizeDateIconAndSearch() {
        listAndSearch(MUSIC);
    }

    private void listAndSearch(Screen s) {
        grant();
        File[] files = twoFiles(s);
        // A file with another kind's extension, which must not appear in the list.
        put("DCIM/other" + (s == PICTURES ? ".mp3" : ".png"), "x", 3_000_000);
        Activity a = open(s);
        assertEquals(Arrays.asList("beach" + s.ext, "album" + s.ext), names(a, s));
        View row = row(a, s, 0);
        // The second line joins the size, with up to three decimals, two spaces and the
        // modification time.
        assertEquals(ConvertUtils.byte2FitMemorySize(files[0].length(), 3) + "  "
                        + TimeUtils.millis2String(files[0].lastModified()),
                ((TextView) row.findViewById(R.id.tvItemFileTime)).getText().toString());
        assertEquals(s.icon, shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertFalse(a.findViewById(s.noData).isShown());

        tap(a, s.searchOpen);
        search(a, s, "alb");
        assertEquals(Arrays.asList("album" + s.ext), names(a, s));
        // Search is case-sensitive: "alb" matches "album" but "ALB" matches nothing, which hides
        // the list and shows the no-data view.
        search(a, s, "ALB");
        assertTrue(a.findViewById(s.noData).isShown());
        assertFalse(a.findViewById(s.list).isShown());
        tap(a, s.searchClose);
        // Closing the search clears the text and brings back both files.
        assertEquals("", text(a, s.searchText));
        assertEquals(2, names(a, s).size());
        assertTrue(a.findViewById(s.list).isShown());
        // Edit mode hides the search; leaving it lists every file again.
        tap(a, s.searchOpen);
        search(a, s, "alb");
        select(a, s);
        tap(a, s.cancelEdit);
        assertEquals(2, names(a, s).size());
    }

    @Test
    public void noFilesShowsNoDataViewAndDeniedPermissionHidesBoth() {
        // Before `grant()` is called, neither the list nor the no-data view is shown on any
        // screen.
        for (Screen s : ALL) {
            Activity a = open(s);
            assertFalse(a.findViewById(s.list).isShown());
            assertFalse(a.findViewById(s.noData).isShown());
        }
        grant();
        for (Screen s : ALL) {
            // After the grant, with no matching files, only the no-data view shows.
            Activity a = open(s);
            assertFalse(a.findViewById(s.list).isShown());
            assertTrue(a.findViewById(s.noData).isShown());
        }
    }

    @Test
    public void editModeSelectionCounterSelectAllAndEnabledActions() {
        grant();
        for (Screen s : ALL) {
            twoFiles(s);
            Activity a = open(s);
            assertFalse(a.findViewById(s.add).isShown());
            // Outside edit mode, tapping a row's toggle does not show the selection counter.
            tapRow(a, s, 0, s.toggleRow);
            assertFalse(a.findViewById(s.count).isShown());

            tapRow(a, s, 0, s.editRow);
            // The counter reads selected over total; with nothing selected, every action is
            // disabled.
            assertEquals("0/2", text(a, s.count));
            for (int id : s.actions()) {
                assertFalse(a.findViewById(id).isEnabled());
            }
            tapRow(a, s, 1, s.toggleRow);
            assertEquals("1/2", text(a, s.count));
            assertEquals(R.drawable.ic_select_1, checkIcon(a, s, 1));
            assertEquals(R.drawable.ic_select, checkIcon(a, s, 0));
            assertEquals(a.getString(s.selectAllText), text(a, s.selectAll));
            for (int id : s.actions()) {
                assertTrue(a.findViewById(id).isEnabled());
            }
            tapRow(a, s, 0, s.toggleRow);
            assertEquals("2/2", text(a, s.count));
            assertEquals(a.getString(s.deselectAllText), text(a, s.selectAll));
            for (int id : s.actions()) {
                // With both rows selected, an action is enabled only if it is in the screen's
                // `manyEnabled`. For pictures, add and delete stay on, while copy, rename and
                // share go off.
                assertEquals(Arrays.stream(s.manyEnabled).anyMatch(e -> e == id), a.findViewById(id).isEnabled());
            }
            tapRow(a, s, 1, s.toggleRow);
            assertEquals("1/2", text(a, s.count));

            // The select-all button flips between selecting every row and clearing them, and its
            // label follows the state.
            tap(a, s.selectAll);
            assertEquals("2/2", text(a, s.count));
            assertEquals(a.getString(s.deselectAllText), text(a, s.selectAll));
            tap(a, s.selectAll);
            assertEquals("0/2", text(a, s.count));
            assertEquals(a.getString(s.selectAllText), text(a, s.selectAll));
            assertFalse(a.findViewById(s.add).isEnabled());

            tap(a, s.cancelEdit);
            // Cancelling edit mode hides the actions but keeps both rows.
            assertFalse(a.findViewById(s.add).isShown());
            assertEquals(2, names(a, s).size());
        }
    }

    @Test
    public void shareSendsTheSelectedFileUri() {
        grant();
        for (Screen s : ALL) {
            File[] files = twoFiles(s);
            Activity a = open(s);
            // Selects row 1, the "album" file, whose URI must be the stream sent.
            select(a, s, 1);
            tap(a, s.share);
            Intent chooser = shadowOf(a).getNextStartedActivity();
            // Sharing starts a chooser that wraps an `ACTION_SEND` intent carrying the file in
            // `EXTRA_STREAM`.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(UriUtils.file2Uri(files[1]), uri);
        }
    }

    @Test
    public void copyPutsTheFileUnderRootTempAndInThePublicMediaFolder() {
        grant();
        // The folder named "temp" under the app's internal files path, where copies are expected.
        File temp = new File(PathUtils.getInternalAppFilesPath(), "temp");
        for (Screen s : ALL) {
            twoFiles(s);
            Activity a = open(s);
            select(a, s, 1);
            tap(a, s.copy);
            // A progress dialog is open while the copy runs; `idle` lets it finish.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            idle();
            // Pictures are copied under a ".png" name, whatever their format.
            File[] copies = temp.listFiles((d, n) -> n.endsWith(s == PICTURES ? ".png" : s.ext));
            assertEquals(1, copies.length);
            assertEquals("album", FileIOUtils.readFile2String(copies[0]));
            // The same copy must also appear under the same name in the public folder for the
            // screen's kind.
            File published = new File(Environment.getExternalStoragePublicDirectory(s.publicDir), copies[0].getName());
            assertEquals(published.getPath(), "album", FileIOUtils.readFile2String(published));
            // After the copy the list holds three rows, with the copy first and then the two
            // originals.
            assertDone(a, s, published.getName(), "beach" + s.ext, "album" + s.ext);
        }
    }

    @Test
    public void renameKeepsTheExtensionAndAnEmptyNameShowsTheMessage() {
        grant();
        for (Screen s : ALL) {
            File[] files = twoFiles(s);
            Activity a = open(s);
            select(a, s, 1);
            tap(a, s.rename);
            // Confirming an empty name shows the screen's message as a toast and keeps the dialog
            // open.
            tap(a, s.renameOk);
            assertEquals(a.getString(s.emptyNameText), ((TextView) ShadowToast.getLatestToast().getView()
                    .findViewById(android.R.id.message)).getText().toString());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Its own name again leaves the file where it is.
            ((EditText) ShadowDialog.getLatestDialog().findViewById(s.renameText)).setText("album");
            tap(a, s.renameOk);
            assertDone(a, s, "beach" + s.ext, "album" + s.ext);
            select(a, s, 1);
            tap(a, s.rename);
            ((EditText) ShadowDialog.getLatestDialog().findViewById(s.renameText)).setText("trip");
            tap(a, s.renameOk);
            assertFalse(files[1].exists());
            assertEquals("album", FileIOUtils.readFile2String(new File(files[1].getParent(), "trip" + s.ext)));
            assertDone(a, s, "beach" + s.ext, "trip" + s.ext);
        }
    }

    @Test
    public void deleteMovesIntoRecycleBinRecordsTheKindAndRemovesTheOriginal() {
        grant();
        // The recycle-bin folder under the app's internal files path.
        File bin = new File(PathUtils.getInternalAppFilesPath(), "myRecycleBin");
        List<Integer> kinds = new ArrayList<>();
        for (Screen s : ALL) {
            File[] files = twoFiles(s);
            Activity a = open(s);
            // Music deletes one file at a time (its updateSelectionUi disables delete for more).
            boolean both = s != MUSIC;
            if (both) {
                select(a, s, 0, 1);
            } else {
                select(a, s, 1);
            }
            tap(a, s.delete);
            idle();
            assertFalse(files[1].exists());
            assertEquals(both, !files[0].exists());
            // Records accumulate across the loop, because the same stored list is read after each
            // screen.
            List<TypeLabel> records = SPUtil.getObject(app, new TypeToken<List<TypeLabel>>() {
            }.getType());
            // Only records added by this screen are checked, each pointing into the bin with this
            // screen's extension, and their kinds are collected.
            for (int i = kinds.size(); i < records.size(); i++) {
                TypeLabel record = records.get(i);
                assertTrue(record.label.startsWith(bin.getPath() + "/") && record.label.endsWith(s.ext));
                kinds.add(record.labelResId);
            }
            List<String> contents = new ArrayList<>();
            for (TypeLabel record : records) {
                contents.add(FileIOUtils.readFile2String(record.label));
            }
            // The moved "album" content must be readable at one of the recorded bin paths.
            assertTrue(contents.contains("album"));
            // Each record matches exactly one file in the bin.
            assertEquals(records.size(), bin.list().length);
            if (both) {
                assertDone(a, s);
            } else {
                assertDone(a, s, "beach" + s.ext);
            }
        }
        // Pictures and videos each delete two files and music deletes one, so the recorded kinds
        // are 1, 1, 2, 2, 4.
        assertEquals(Arrays.asList(1, 1, 2, 2, 4), kinds);
    }

    @Test
    public void deleteLeavesTheFileWhenTheBinCannotTakeIt() {
        grant();
        // A plain file stands where the bin folder would go.
        assertTrue(FileIOUtils.writeFileFromString(new File(PathUtils.getInternalAppFilesPath(), "myRecycleBin"), "x"));
        for (Screen s : ALL) {
            File[] files = twoFiles(s);
            Activity a = open(s);
            select(a, s, 1);
            tap(a, s.delete);
            idle();
            // The selected file stays in place, and no records are saved.
            assertTrue(files[1].isFile());
            assertEquals(null, SPUtil.getObject(app, new TypeToken<List<TypeLabel>>() {
            }.getType()));
        }
    }

    @Test
    public void addToOpensAddToFileWithTheSelection() {
        grant();
        for (Screen s : ALL) {
            File[] files = twoFiles(s);
            Activity a = open(s);
            select(a, s, 0, 1);
            // "Add to" starts `AddToFileActivity` and leaves the selected paths, in row order, in
            // its static `listPath`.
            tap(a, s.add);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(AddToFileActivity.class.getName(), next.getComponent().getClassName());
            assertArrayEquals(new String[]{files[0].getPath(), files[1].getPath()},
                    AddToFileActivity.listPath.toArray());
        }
    }
}
