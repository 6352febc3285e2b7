/*
 * Uses HomeActivity's storage and "my files" tabs as a user would and checks view state,
 * drawables, the activities started and the files left on disk. start() builds the activity once
 * per test and keeps its controller, so a test can pause and resume it to make the screen reload
 * folders and recent files created after launch. Every tap clears FastClickUtil's last-tap time
 * first and then idles the looper. Folder rows are found by their shown name after a forced
 * layout, so no test depends on list order.
 */
package flc.ast;

import com.blankj.utilcode.util.PathUtils;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.reflect.TypeToken;

import app.activity.ApplicationActivity;
import app.activity.DownloadActivity;
import app.activity.LastFileActivity;
import app.activity.MusicActivity;
import app.activity.MyActivity;
import app.activity.PictureActivity;
import app.activity.RecycleBinActivity;
import app.activity.VideoActivity;
import app.activity.WordActivity;
import app.activity.ZipActivity;
import model.TypeLabel;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.CircularProgressView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** The home screen (MyFragment in HomeActivity) used as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ScreenTestBase {
    /**
     * Kept so a test can step the same activity through pause, stop, restart and resume.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    /**
     * String path of the folder root whose subfolders the my-files tab lists.
     */
    private String myFile;

    @Before
    public void setUp() {
        myFile = PathUtils.getInternalAppFilesPath() + "/myFile";
    }

    private void start() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a view as a user would after a pause, then runs what the tap posted. FastClickUtil drops taps within
     * 500 ms of the last by the wall clock, which Robolectric does not advance: its last tap is forgotten instead.
     */
    private void tap(View view) throws Exception {
        Field last = FastClickUtil.class.getDeclaredField("last");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private void tap(int id) throws Exception {
        tap(activity.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        // Exact 1080 by 1920 pixel size, so the RecyclerView lays out its rows before they are
        // read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The folder row showing that name, or null. */
    private View folderRow(String name) {
        // Only rows currently attached to the list are searched, so a row outside the 1920 pixel
        // height returns null as if absent.
        layout();
        RecyclerView list = activity.findViewById(R.id.rv_file_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvItemCategoryName)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The percent the usage ring draws. */
    private int ring() throws Exception {
        // progress is private, so reflection reads the value the ring holds rather than the text
        // label next to it.
        Field progress = CircularProgressView.class.getDeclaredField("progress");
        progress.setAccessible(true);
        return progress.getInt(activity.findViewById(R.id.circle_progress));
    }

    private static int imageRes(View image) {
        // getCreatedFromResId gives the drawable resource the image was loaded from.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private Class<?> nextStarted() throws ClassNotFoundException {
        // Consumes the next started intent, so each call sees a different launch.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void mkdirs(String... paths) throws Exception {
        for (String path : paths) {
            File file = new File(path);
            // A name with a dot is taken as a file and created empty with its parents; anything
            // else is made as a folder. Both creations are asserted, so a path that already exists
            // fails the test.
            if (file.getName().contains(".")) {
                file.getParentFile().mkdirs();
                assertTrue(file.createNewFile());
            } else {
                assertTrue(file.mkdirs());
            }
        }
    }

    /** Types into the latest dialog's field and taps its OK button. */
    private Dialog typeAndGo(int field, int go, String name) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must still be showing, so a dialog an earlier tap closed fails here before
        // anything is typed.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(field)).setText(name);
        tap(dialog.findViewById(go));
        return dialog;
    }

    @Test
    public void storageNameTogglesFiguresAndTilesOpenTheirScreens() throws Exception {
        // Data directory: 1000 blocks with 250 free, so 75 % used; external storage: 2000 blocks
        // with 1200 free, so 800 used and 40 %.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 1200, 1200);
        start();
        long block = ShadowStatFs.BLOCK_SIZE;
        // Space figures are block counts times the shadow's block size, formatted by
        // byte2FitMemorySize to one decimal place: 750 blocks used of 1000.
        assertEquals(ConvertUtils.byte2FitMemorySize(750 * block, 1), text(R.id.tv_release_space));
        assertEquals(ConvertUtils.byte2FitMemorySize(1000 * block, 1), text(R.id.tv_release_storage));

        // Tapping the storage name switches to external storage, updating the label, percent, ring
        // and both space figures together.
        tap(R.id.tv_storage_name);
        assertEquals(activity.getString(R.string.extra_storage), text(R.id.tv_storage_name));
        assertEquals("40", text(R.id.tv_release_percent));
        assertEquals(40, ring());
        assertEquals(ConvertUtils.byte2FitMemorySize(800 * block, 1), text(R.id.tv_release_space));
        assertEquals(ConvertUtils.byte2FitMemorySize(2000 * block, 1), text(R.id.tv_release_storage));
        // Leaving and coming back keeps the figures of the storage the label names.
        controller.pause().stop().restart().start().resume();
        assertEquals(activity.getString(R.string.extra_storage), text(R.id.tv_storage_name));
        assertEquals("40", text(R.id.tv_release_percent));
        assertEquals(40, ring());
        tap(R.id.tv_storage_name);
        assertEquals(activity.getString(R.string.inside_storage), text(R.id.tv_storage_name));
        assertEquals("75", text(R.id.tv_release_percent));
        assertEquals(75, ring());

        // Tiles and screens are paired by index: tapping each tile must start the activity at the
        // same position.
        int[] tiles = {R.id.tv_storage_picture, R.id.tv_storage_video, R.id.tv_storage_word, R.id.tv_storage_music,
                R.id.tv_storage_app, R.id.tv_storage_compress, R.id.tv_storage_download, R.id.tv_storage_retrieve,
                R.id.iv_menu};
        Class<?>[] screens = {PictureActivity.class, VideoActivity.class, WordActivity.class, MusicActivity.class,
                ApplicationActivity.class, ZipActivity.class, DownloadActivity.class, RecycleBinActivity.class,
                MyActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            assertEquals(screens[i], nextStarted());
        }
    }

    @Test
    public void myFilesTabListsFoldersWithCountsOrNoDataAndRankSwitchesLayout() throws Exception {
        start();
        tap(R.id.tv_tab_file);
        assertEquals(View.VISIBLE, shown(R.id.layout_file));
        assertEquals(View.GONE, shown(R.id.layout_storage));
        // With myFile empty the tab shows the no-data text in place of the list.
        assertEquals(View.VISIBLE, shown(R.id.tv_file_no_data));
        assertEquals(View.GONE, shown(R.id.rv_file_list));

        // Work gets two files and Empty none; pause and resume make the tab reload, and each row
        // shows its file count followed by file_num.
        mkdirs(myFile + "/Work/a.txt", myFile + "/Work/b.txt", myFile + "/Empty");
        controller.pause().resume();
        assertEquals(View.GONE, shown(R.id.tv_file_no_data));
        assertEquals(View.VISIBLE, shown(R.id.rv_file_list));
        assertEquals("2" + activity.getString(R.string.file_num),
                ((TextView) folderRow("Work").findViewById(R.id.tvItemCategoryNum)).getText().toString());
        assertEquals("0" + activity.getString(R.string.file_num),
                ((TextView) folderRow("Empty").findViewById(R.id.tvItemCategoryNum)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_file_list);
        // The list starts as a grid; iv_file_rank switches to a non-grid layout with icon
        // ic_file_rank2 and the id_enter arrow showing, and a second tap returns to the grid with
        // ic_file_rank1.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        tap(R.id.iv_file_rank);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(R.drawable.ic_file_rank2, imageRes(activity.findViewById(R.id.iv_file_rank)));
        assertEquals(View.VISIBLE, folderRow("Work").findViewById(R.id.id_enter).getVisibility());
        tap(R.id.iv_file_rank);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(R.drawable.ic_file_rank1, imageRes(activity.findViewById(R.id.iv_file_rank)));
    }

    @Test
    public void newFolderDialogCreatesFolderAndRejectsEmptyName() throws Exception {
        start();
        tap(R.id.tv_tab_file);
        tap(R.id.iv_file_add_file);
        // An empty name shows the enter_a_folder_name toast, keeps the dialog open and creates
        // nothing in myFile.
        Dialog dialog = typeAndGo(R.id.et_create, R.id.tv_create_go, "");
        assertEquals(activity.getString(R.string.enter_a_folder_name), toast());
        assertTrue(dialog.isShowing());
        assertEquals(0, new File(myFile).list().length);

        // The same dialog takes the second name; on success it closes, the folder exists and its
        // row appears.
        typeAndGo(R.id.et_create, R.id.tv_create_go, "Notes");
        assertFalse(dialog.isShowing());
        assertTrue(new File(myFile, "Notes").isDirectory());
        assertNotNull(folderRow("Notes"));
        assertEquals(View.GONE, shown(R.id.tv_file_no_data));
    }

    @Test
    public void longPressEntersEditModeWhereTapsAndSelectAllDriveCounterAndButtons() throws Exception {
        mkdirs(myFile + "/A", myFile + "/B");
        start();
        tap(R.id.tv_tab_file);
        // A long press enters edit mode without picking: counter 0/2, all three actions disabled,
        // the recent strip and the add button hidden.
        folderRow("A").performLongClick();
        assertEquals(View.VISIBLE, shown(R.id.ll_top_edit));
        assertEquals(View.VISIBLE, shown(R.id.ll_file_bottom));
        assertEquals(View.GONE, shown(R.id.ll_file_last));
        assertEquals(View.GONE, shown(R.id.iv_file_add_file));
        assertEquals("0/2", text(R.id.tv_select_count));
        assertButtons(false, false, false);

        // One pick enables copy, delete and rename; two picks leave only delete enabled and turn
        // the select-all label to cancel_all.
        tap(folderRow("A"));
        assertEquals("1/2", text(R.id.tv_select_count));
        assertEquals(R.drawable.ic_select_1, imageRes(folderRow("A").findViewById(R.id.image_edit_select)));
        assertButtons(true, true, true);
        tap(folderRow("B"));
        assertEquals("2/2", text(R.id.tv_select_count));
        assertEquals(activity.getString(R.string.cancel_all), text(R.id.tv_select_all));
        assertButtons(false, true, false);
        tap(folderRow("A"));
        assertEquals("1/2", text(R.id.tv_select_count));
        assertEquals(R.drawable.ic_select, imageRes(folderRow("A").findViewById(R.id.image_edit_select)));
        assertEquals(activity.getString(R.string.check_all), text(R.id.tv_select_all));

        // Select-all toggles: first it picks both folders (2/2), then it clears them (0/2) and
        // every action is disabled again.
        tap(R.id.tv_select_all);
        assertEquals("2/2", text(R.id.tv_select_count));
        assertEquals(activity.getString(R.string.cancel_all), text(R.id.tv_select_all));
        assertEquals(R.drawable.ic_select_1, imageRes(folderRow("A").findViewById(R.id.image_edit_select)));
        tap(R.id.tv_select_all);
        assertEquals("0/2", text(R.id.tv_select_count));
        assertEquals(activity.getString(R.string.check_all), text(R.id.tv_select_all));
        assertButtons(false, false, false);

        // Cancelling edit mode restores the default top bar and add button and hides each row's
        // pick icon.
        tap(R.id.tv_cancel_edit);
        assertEquals(View.GONE, shown(R.id.ll_top_edit));
        assertEquals(View.VISIBLE, shown(R.id.ll_top_default));
        assertEquals(View.GONE, shown(R.id.ll_file_bottom));
        assertEquals(View.VISIBLE, shown(R.id.iv_file_add_file));
        assertEquals(View.GONE, folderRow("A").findViewById(R.id.image_edit_select).getVisibility());
    }

    private void assertButtons(boolean copy, boolean delete, boolean rename) {
        // Each action is checked twice, by its enabled state and by its icon, the normal drawable
        // when enabled and the dis drawable when not.
        assertEquals(copy, activity.findViewById(R.id.ll_file_copy).isEnabled());
        assertEquals(delete, activity.findViewById(R.id.ll_file_delete).isEnabled());
        assertEquals(rename, activity.findViewById(R.id.ll_file_rename).isEnabled());
        assertEquals(copy ? R.drawable.ic_file_copy_normal : R.drawable.ic_file_copy_dis,
                imageRes(activity.findViewById(R.id.iv_file_copy)));
        assertEquals(delete ? R.drawable.ic_file_delete_normal : R.drawable.ic_file_delete_dis,
                imageRes(activity.findViewById(R.id.iv_file_delete)));
        assertEquals(rename ? R.drawable.ic_file_rename_normal : R.drawable.ic_file_rename_dis,
                imageRes(activity.findViewById(R.id.iv_file_rename)));
    }

    @Test
    public void copyRenameAndDeleteActOnSelectedFolders() throws Exception {
        mkdirs(myFile + "/A/in.txt", myFile + "/B");
        start();
        tap(R.id.tv_tab_file);
        // copy_file_name is the suffix a copied folder gets, so A is copied to "A" + suffix with
        // its contents.
        String suffix = activity.getString(R.string.copy_file_name);

        folderRow("A").performLongClick();
        tap(folderRow("A"));
        tap(R.id.ll_file_copy);
        assertTrue(new File(myFile, "A" + suffix + "/in.txt").isFile());
        assertTrue(new File(myFile, "A/in.txt").isFile());
        assertNotNull(folderRow("A" + suffix));
        // The copy ends edit mode, so each action after it begins with a fresh long press.
        assertEquals(View.GONE, shown(R.id.ll_top_edit));

        folderRow("A").performLongClick();
        tap(folderRow("A"));
        tap(R.id.ll_file_rename);
        // An empty rename name shows the enter_file_name toast and keeps the dialog open.
        Dialog dialog = typeAndGo(R.id.et_rename, R.id.tv_rename_go, "");
        assertEquals(activity.getString(R.string.enter_file_name), toast());
        assertTrue(dialog.isShowing());
        // Renaming moves the whole folder, so in.txt is now under C and A is gone.
        typeAndGo(R.id.et_rename, R.id.tv_rename_go, "C");
        assertTrue(new File(myFile, "C/in.txt").isFile());
        assertFalse(new File(myFile, "A").exists());
        assertNotNull(folderRow("C"));

        folderRow("C").performLongClick();
        tap(folderRow("C"));
        tap(folderRow("B"));
        // Trailing slash so folder names can be appended directly.
        String bin = PathUtils.getInternalAppFilesPath() + "/myRecycleBin/";
        // A file named B already in the bin: folder B can't go there and stays.
        assertTrue(new File(bin).mkdirs() && new File(bin + "B").createNewFile());
        // C and B are deleted together: C moves into the bin while B stays, so one failed move
        // does not stop the other.
        tap(R.id.ll_file_delete);
        assertTrue(new File(bin + "C/in.txt").isFile());
        assertTrue(new File(myFile, "B").isDirectory());
        assertFalse(new File(myFile, "C").exists());
        folderRow("B").performLongClick();
        tap(folderRow("B"));
        new File(bin + "B").delete();
        tap(R.id.ll_file_delete);
        assertTrue(new File(bin + "B").isDirectory());
        assertFalse(new File(myFile, "B").exists());
        // The bin records are read from SPUtil with the application context; both kept entries
        // carry labelResId 7.
        List<TypeLabel> labels = SPUtil.getObject(RuntimeEnvironment.getApplication(),
                new TypeToken<List<TypeLabel>>() {}.getType());
        List<String> recorded = new ArrayList<>();
        for (TypeLabel label : labels) {
            assertEquals(7, label.labelResId);
            recorded.add(label.label);
        }
        assertTrue(recorded.contains(bin + "C") && recorded.contains(bin + "B"));
        // Exactly two records, one for C and one for B's second attempt, so the failed first
        // attempt added none.
        assertEquals(2, recorded.size());
        assertEquals(null, folderRow("C"));
    }

    @Test
    public void recentFilesStripShowsListedKindsNewestFirstOrHidesAndMoreOpensTheList() throws Exception {
        start();
        tap(R.id.tv_tab_file);
        // With no files on shared storage the recent strip is hidden.
        assertEquals(View.GONE, shown(R.id.ll_file_last));

        File ext = Environment.getExternalStorageDirectory();
        // skip.bin and photo.jpg are created as well, yet the strip shows three rows: the .txt,
        // .docx and .pdf files.
        mkdirs(ext + "/Documents/old.pdf", ext + "/Download/new.txt", ext + "/Download/skip.bin",
                ext + "/DCIM/photo.jpg", ext + "/Documents/plan.docx");
        // Modified times are set far apart so the order is fixed, newest first: new.txt, then
        // plan.docx, then old.pdf.
        new File(ext, "Documents/old.pdf").setLastModified(1_000_000_000_000L);
        new File(ext, "Documents/plan.docx").setLastModified(1_300_000_000_000L);
        new File(ext, "Download/new.txt").setLastModified(1_600_000_000_000L);
        controller.pause().resume();
        // The reload after resume posts work to the looper, which must run before the strip is
        // visible.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, shown(R.id.ll_file_last));
        layout();
        RecyclerView strip = activity.findViewById(R.id.rv_last_file_list);
        assertEquals(3, strip.getAdapter().getItemCount());
        View first = strip.getChildAt(0);
        assertEquals("new.txt", ((TextView) first.findViewById(R.id.tvFileName)).getText().toString());
        // Each row's icon follows the extension: image_txt, image_word and image_pdf.
        assertEquals(R.drawable.image_txt, imageRes(first.findViewById(R.id.ivFileStyle)));
        View second = strip.getChildAt(1);
        assertEquals("plan.docx", ((TextView) second.findViewById(R.id.tvFileName)).getText().toString());
        assertEquals(R.drawable.image_word, imageRes(second.findViewById(R.id.ivFileStyle)));
        View third = strip.getChildAt(2);
        assertEquals("old.pdf", ((TextView) third.findViewById(R.id.tvFileName)).getText().toString());
        assertEquals(R.drawable.image_pdf, imageRes(third.findViewById(R.id.ivFileStyle)));

        // "More" starts LastFileActivity and hands it the same three files through its static
        // listLastFile, with the newest first.
        tap(R.id.tv_file_look_more);
        assertEquals(LastFileActivity.class, nextStarted());
        assertEquals(3, LastFileActivity.listLastFile.size());
        assertEquals(new File(ext, "Download/new.txt").getPath(), LastFileActivity.listLastFile.get(0).path);
    }
}
