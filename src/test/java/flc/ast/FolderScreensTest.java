/*
 * Drives three file screens end to end under Robolectric: the folder contents screen, the recent
 * files list and the "add to folder" picker. Each test writes real files under the app's files
 * directory or shared storage, starts the home screen, taps through to the screen under test, then
 * checks both what its lists show and what changed on disk or in SPUtil. openFolder and openRecent
 * walk that path through HomeActivity, and next() builds whichever activity the previous screen
 * launched from the very intent it sent. rowView lays the window out first so list rows exist, and
 * every tap runs the main looper before anything is asserted.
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
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import app.activity.AddToFileActivity;
import app.activity.FileLookActivity;
import app.activity.LastFileActivity;
import model.TypeLabel;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

/** Folder contents (FileLook), recent files (LastFile) and "add to folder" (AddToFile), from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class FolderScreensTest extends ScreenTestBase {
    /**
     * Root of the app's own folders; a test folder named Trip is myFile/Trip, and the home "my
     * files" tab lists these subfolders.
     */
    private File myFile;
    /**
     * Documents folder on shared storage, where openRecent writes the files the recent list is
     * expected to pick up.
     */
    private File docs;

    @Before
    public void setUp() {
        // Each test starts with the all-files-access app op set to MODE_ALLOWED; one test switches
        // it to MODE_IGNORED halfway to check the screen without it.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        myFile = new File(PathUtils.getInternalAppFilesPath(), "myFile");
        docs = new File(Environment.getExternalStorageDirectory(), "Documents");
    }

    // ---- FileLook ----

    @Test
    public void fileLookListsFolderAndSearches() throws Exception {
        // The title shows the folder name and the list shows all three files; names are compared
        // sorted because row order is not part of what is checked.
        FileLookActivity look = openFolder("Trip", "a.txt", "b.pdf", "notes.txt");
        assertEquals("Trip", text(look, R.id.tvFileTitle));
        assertEquals(Arrays.asList("a.txt", "b.pdf", "notes.txt"), sorted(names(look, R.id.rvFileList)));

        // Opening search shows the search bar; the query ".txt" keeps a.txt and notes.txt and
        // drops b.pdf.
        tap(look, R.id.ly_Search);
        assertEquals(View.VISIBLE, look.findViewById(R.id.llFileSearch).getVisibility());
        ((EditText) look.findViewById(R.id.etFileSearch)).setText(".txt");
        tap(look, R.id.ly_SearchConfirm);
        assertEquals(Arrays.asList("a.txt", "notes.txt"), sorted(names(look, R.id.rvFileList)));
        // A search confirmed in edit mode lists new items, so the pick and edit mode end; no hit leaves no rows.
        select(look, R.id.rvFileList, R.id.iv_more, R.id.rly_File, "notes.txt");
        ((EditText) look.findViewById(R.id.etFileSearch)).setText("zzz");
        // The query "zzz" matches nothing, so besides ending edit mode the list is empty and the
        // no-data text shows.
        tap(look, R.id.ly_SearchConfirm);
        assertEquals(View.GONE, look.findViewById(R.id.llFileBottom).getVisibility());
        assertEquals(0, ((RecyclerView) look.findViewById(R.id.rvFileList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, look.findViewById(R.id.tvFileNoData).getVisibility());
        // Closing search brings back all three rows and the normal title bar.
        tap(look, R.id.ly_SearchClose);
        assertEquals(3, names(look, R.id.rvFileList).size());
        assertEquals(View.VISIBLE, look.findViewById(R.id.rlFileTitle).getVisibility());
    }

    @Test
    public void fileLookEditModeSelectsAllAndCounts() throws Exception {
        FileLookActivity look = openFolder("Trip", "a.txt", "b.pdf", "c.txt");
        // The edit icon on any row enters edit mode with nothing picked, so the counter reads
        // picked/total as 0/3 and copy starts disabled.
        rowView(look, R.id.rvFileList, 0, R.id.iv_more).performClick();
        assertEquals("0/3", text(look, R.id.tvFileSelectNum));
        assertEquals(View.VISIBLE, look.findViewById(R.id.llFileBottom).getVisibility());
        assertFalse(look.findViewById(R.id.ly_copy).isEnabled());
        // A row tap outside the check icon selects; one file enables every action.
        rowView(look, R.id.rvFileList, 1, R.id.rly_File).performClick();
        assertEquals("1/3", text(look, R.id.tvFileSelectNum));
        assertTrue(look.findViewById(R.id.ly_copy).isEnabled() && look.findViewById(R.id.ly_share).isEnabled());
        rowView(look, R.id.rvFileList, 2, R.id.rly_File).performClick();
        // Two files: only "add to" and delete stay enabled.
        assertEquals("2/3", text(look, R.id.tvFileSelectNum));
        assertTrue(look.findViewById(R.id.ly_select).isEnabled() && look.findViewById(R.id.ly_Recycle).isEnabled());
        assertFalse(look.findViewById(R.id.ly_rename).isEnabled() || look.findViewById(R.id.ly_copy).isEnabled());
        // ly_All picks all three (3/3) and its label becomes all_sel; a second tap on it clears
        // the pick back to 0/3.
        tap(look, R.id.ly_All);
        assertEquals("3/3", text(look, R.id.tvFileSelectNum));
        assertEquals(look.getString(R.string.all_sel), text(look, R.id.ly_All));
        tap(look, R.id.ly_All);
        assertEquals("0/3", text(look, R.id.tvFileSelectNum));
        // Finishing edit mode hides the bottom action bar.
        tap(look, R.id.ly_EditFinish);
        assertEquals(View.GONE, look.findViewById(R.id.llFileBottom).getVisibility());
        // Out of edit mode a row tap selects nothing.
        rowView(look, R.id.rvFileList, 0, R.id.rly_File).performClick();
        // Entering edit mode again shows 0/3, which proves the row tap just before it picked
        // nothing.
        rowView(look, R.id.rvFileList, 0, R.id.iv_more).performClick();
        assertEquals("0/3", text(look, R.id.tvFileSelectNum));
    }

    @Test
    public void fileLookRenamesSelectedFile() throws Exception {
        FileLookActivity look = openFolder("Trip", "a.txt", "b.pdf");
        select(look, R.id.rvFileList, R.id.iv_more, R.id.rly_File, "a.txt");
        // Confirming the rename dialog with an empty field shows the email_hint_0 toast and keeps
        // the dialog open.
        tap(look, R.id.ly_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_rename_str_sure));
        assertEquals(look.getString(R.string.email_hint_0), toast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialog_rename_str_edit)).setText("plan");
        // The name is typed without an extension: "plan" for a.txt gives plan.txt, so the old
        // extension is kept.
        tap(dialog.findViewById(R.id.tv_rename_str_sure));
        assertTrue(new File(myFile, "Trip/plan.txt").isFile());
        assertFalse(new File(myFile, "Trip/a.txt").exists());
        assertEquals(Arrays.asList("b.pdf", "plan.txt"), sorted(names(look, R.id.rvFileList)));
        // A finished rename also ends edit mode, hiding the bottom bar.
        assertEquals(View.GONE, look.findViewById(R.id.llFileBottom).getVisibility());
    }

    @Test
    public void fileLookCopiesIntoSameFolder() throws Exception {
        FileLookActivity look = openFolder("Trip", "a.txt");
        select(look, R.id.rvFileList, R.id.iv_more, R.id.rly_File, "a.txt");
        // Copy writes the duplicate into the same folder, which then holds two .txt files that
        // both contain "a.txt", the text write() put in the original.
        tap(look, R.id.ly_copy);
        File[] files = new File(myFile, "Trip").listFiles();
        assertEquals(2, files.length);
        assertEquals(2, names(look, R.id.rvFileList).size());
        // The copy's name is not asserted, only its extension and content, so original and copy
        // pass the same checks.
        for (File f : files) {
            assertTrue(f.getName().endsWith(".txt"));
            assertEquals("a.txt", read(f));
        }
    }

    @Test
    public void fileLookDeletesIntoRecycleBin() throws Exception {
        // "readme" has no extension, so the bin copy can be checked to stay without a dot.
        FileLookActivity look = openFolder("Trip", "a.txt", "b.pdf", "c.txt", "readme");
        // A bin that can't take the file (a plain file stands in its place) leaves the file where it was.
        File bin = new File(PathUtils.getInternalAppFilesPath(), "myRecycleBin");
        // write() makes myRecycleBin a plain file, so c.txt has nowhere to go and must stay in
        // Trip.
        write(bin);
        select(look, R.id.rvFileList, R.id.iv_more, R.id.rly_File, "c.txt");
        tap(look, R.id.ly_Recycle);
        assertTrue(new File(myFile, "Trip/c.txt").isFile());
        // A move that failed records nothing: the stored TypeLabel list is still absent (null),
        // not merely empty.
        assertNull(SPUtil.getObject(look, new TypeToken<List<TypeLabel>>() {
        }.getType()));
        // With the blocking file gone, one delete now moves three files at once.
        bin.delete();
        select(look, R.id.rvFileList, R.id.iv_more, R.id.rly_File, "a.txt", "b.pdf", "readme");
        tap(look, R.id.ly_Recycle);
        assertEquals(Arrays.asList("c.txt"), names(look, R.id.rvFileList));
        List<TypeLabel> labels = SPUtil.getObject(look, new TypeToken<List<TypeLabel>>() {
        }.getType());
        // One TypeLabel per moved file, each with labelResId 7 and a path directly inside the bin;
        // the test expects them in the order a.txt, b.pdf, readme.
        assertEquals(3, labels.size());
        for (TypeLabel label : labels) {
            assertEquals(7, label.labelResId);
            assertEquals(bin, new File(label.label).getParentFile());
        }
        // Content shows each bin file is the moved original, since bin names are only checked for
        // the extension: .pdf is kept and readme gets none.
        assertEquals("a.txt", read(new File(labels.get(0).label)));
        assertEquals("b.pdf", read(new File(labels.get(1).label)));
        assertTrue(new File(labels.get(1).label).getName().endsWith(".pdf"));
        assertEquals("readme", read(new File(labels.get(2).label)));
        assertFalse(new File(labels.get(2).label).getName().contains("."));
        assertFalse(new File(myFile, "Trip/a.txt").exists() || new File(myFile, "Trip/b.pdf").exists());
    }

    @Test
    public void fileLookSharesSelectedFile() throws Exception {
        FileLookActivity look = openFolder("Trip", "a.txt");
        select(look, R.id.rvFileList, R.id.iv_more, R.id.rly_File, "a.txt");
        // Share starts a chooser; assertShared checks that the SEND intent it wraps streams a URI
        // ending in the file name.
        tap(look, R.id.ly_share);
        assertShared(look, "a.txt");
    }

    // ---- AddToFile ----

    @Test
    public void addToListsFoldersAndPicksOne() throws Exception {
        // addToFrom picks both Trip files and makes an empty Work folder first, so the picker
        // lists exactly two folders.
        AddToFileActivity add = addToFrom(openFolder("Trip", "a.txt", "b.txt"), "Work");
        assertEquals(Arrays.asList("Trip", "Work"), sorted(names(add, R.id.rvAddFolder, R.id.tvItemCategoryName)));
        // Row order is not fixed, so Trip's row is found by name; its count reads "2" followed by
        // the file_num string.
        int trip = names(add, R.id.rvAddFolder, R.id.tvItemCategoryName).indexOf("Trip");
        assertEquals("2" + add.getString(R.string.file_num),
                ((TextView) rowView(add, R.id.rvAddFolder, trip, R.id.tvItemCategoryNum)).getText().toString());
        // Row taps skip tap(), so idle() runs the posted work by hand; picking row 1 then row 0
        // leaves only row 0 marked ic_select_1, so one folder is picked at a time.
        rowView(add, R.id.rvAddFolder, 1, 0).performClick();
        idle();
        rowView(add, R.id.rvAddFolder, 0, 0).performClick();
        idle();
        assertEquals(R.drawable.ic_select_1, check(add, 0));
        assertEquals(R.drawable.ic_select, check(add, 1));
    }

    @Test
    public void addToCreatesFolder() throws Exception {
        AddToFileActivity add = addToFrom(openFolder("Trip", "a.txt"), null);
        // Row 0, the only folder, is picked before creating Work, so the reload after creation can
        // be shown to drop that pick.
        rowView(add, R.id.rvAddFolder, 0, 0).performClick();
        tap(add, R.id.ivAddFile);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name shows the file_name_can_be_empty toast and keeps the dialog open.
        tap(dialog.findViewById(R.id.tvAddFile));
        assertEquals(add.getString(R.string.file_name_can_be_empty), toast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialogCreateFile)).setText("Work");
        tap(dialog.findViewById(R.id.tvAddFile));
        assertFalse(dialog.isShowing());
        assertTrue(new File(myFile, "Work").isDirectory());
        assertEquals(Arrays.asList("Trip", "Work"), sorted(names(add, R.id.rvAddFolder, R.id.tvItemCategoryName)));
        // The reloaded folders are all unpicked, so save waits for a new pick.
        tap(add, R.id.ivSaveToFile);
        assertNull(shadowOf(add).getNextStartedActivity());
        // Across both folders there is still only Trip's one file, so nothing was copied into
        // Work.
        assertEquals(1, new File(myFile, "Trip").list().length + new File(myFile, "Work").list().length);
    }

    @Test
    public void addToSavesIntoPickedFolderAndReturnsHome() throws Exception {
        // Three files, one without an extension, are picked, and Work starts empty.
        AddToFileActivity add = addToFrom(openFolder("Trip", "a.txt", "b.pdf", "readme"), "Work");
        // Nothing picked: save does nothing.
        tap(add, R.id.ivSaveToFile);
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(0, new File(myFile, "Work").list().length);
        // Work is found by name because row order is not fixed; picking it enables the save.
        int work = names(add, R.id.rvAddFolder, R.id.tvItemCategoryName).indexOf("Work");
        rowView(add, R.id.rvAddFolder, work, 0).performClick();
        tap(add, R.id.ivSaveToFile);
        // Saving copies all three files into Work; only their contents are compared, and they
        // match the three source names that write() stored.
        File[] saved = new File(myFile, "Work").listFiles();
        assertEquals(3, saved.length);
        List<String> contents = new ArrayList<>();
        for (File f : saved) {
            contents.add(read(f));
        }
        assertEquals(Arrays.asList("a.txt", "b.pdf", "readme"), sorted(contents));
        assertEquals(add.getString(R.string.save_file_suc), toast());
        // After saving, the screen shows save_file_suc and starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- LastFile ----

    @Test
    public void lastFileListsRecentAndOwnFilesAndSearches() throws Exception {
        // A file already in the app's myLastFile folder is listed beside the two on shared
        // storage, three rows in all.
        write(new File(PathUtils.getInternalAppFilesPath(), "myLastFile/old_copy.txt"));
        LastFileActivity last = openRecent("report.pdf", "memo.txt");
        assertEquals(Arrays.asList("memo.txt", "old_copy.txt", "report.pdf"), sorted(names(last, R.id.rvLastList)));
        tap(last, R.id.ivLastSearch);
        ((EditText) last.findViewById(R.id.etLastSearch)).setText("txt");
        // Searching "txt" keeps memo.txt and old_copy.txt and drops report.pdf.
        tap(last, R.id.ivSearchBtn);
        assertEquals(Arrays.asList("memo.txt", "old_copy.txt"), sorted(names(last, R.id.rvLastList)));
        // Edit mode hides the search; leaving it lists every file again.
        rowView(last, R.id.rvLastList, 0, R.id.ivSel).performClick();
        tap(last, R.id.tvLastCancel);
        assertEquals(3, names(last, R.id.rvLastList).size());
        // Opening search and closing it with ivTitleCancel also keeps all three rows.
        tap(last, R.id.ivLastSearch);
        tap(last, R.id.ivTitleCancel);
        assertEquals(3, names(last, R.id.rvLastList).size());

        // ivSel enters edit mode at 0/3; a tap on rlItem then picks one file and enables copy.
        rowView(last, R.id.rvLastList, 0, R.id.ivSel).performClick();
        assertEquals("0/3", text(last, R.id.tvLastSelectNum));
        rowView(last, R.id.rvLastList, 0, R.id.rlItem).performClick();
        assertEquals("1/3", text(last, R.id.tvLastSelectNum));
        assertTrue(last.findViewById(R.id.rlCopy).isEnabled());
        // tvSelect picks all three; with more than one picked copy turns disabled while delete
        // stays enabled.
        tap(last, R.id.tvSelect);
        assertEquals("3/3", text(last, R.id.tvLastSelectNum));
        assertFalse(last.findViewById(R.id.rlCopy).isEnabled());
        assertTrue(last.findViewById(R.id.rlDelete).isEnabled());
        tap(last, R.id.tvLastCancel);
        assertEquals(View.GONE, last.findViewById(R.id.llLastBottom).getVisibility());

        // Without all-files access neither the list nor the empty text shows.
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        // Files from the first half are still on disk, yet with access ignored the list and empty
        // text both stay hidden.
        last = openRecent();
        assertEquals(View.GONE, last.findViewById(R.id.rvLastList).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.tvLastNoData).getVisibility());
    }

    @Test
    public void lastFileCopiesIntoMyLastFile() throws Exception {
        LastFileActivity last = openRecent("report.pdf");
        select(last, R.id.rvLastList, R.id.ivSel, R.id.rlItem, "report.pdf");
        tap(last, R.id.rlCopy);
        // The copy goes into myLastFile named base, then copy_file_name, then the extension, so
        // report.pdf becomes "report" + suffix + ".pdf", and it joins the original in the list.
        File copy = new File(PathUtils.getInternalAppFilesPath(), "myLastFile/report" + last.getString(R.string.copy_file_name) + ".pdf");
        assertEquals("report.pdf", read(copy));
        assertEquals(Arrays.asList("report.pdf", copy.getName()), sorted(names(last, R.id.rvLastList)));
    }

    @Test
    public void lastFileRenamesRecentFile() throws Exception {
        LastFileActivity last = openRecent("report.pdf");
        select(last, R.id.rvLastList, R.id.ivSel, R.id.rlItem, "report.pdf");
        tap(last, R.id.rlRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field shows the please_input_name toast.
        tap(dialog.findViewById(R.id.tvDialogConfirm));
        assertEquals(last.getString(R.string.please_input_name), toast());
        ((EditText) dialog.findViewById(R.id.etRenameInput)).setText("summary");
        // "summary" for report.pdf renames the file on shared storage to Documents/summary.pdf,
        // keeping the extension.
        tap(dialog.findViewById(R.id.tvDialogConfirm));
        assertTrue(new File(docs, "summary.pdf").isFile());
        assertEquals(Arrays.asList("summary.pdf"), names(last, R.id.rvLastList));
        // The renamed item points at the renamed file.
        select(last, R.id.rvLastList, R.id.ivSel, R.id.rlItem, "summary.pdf");
        // Deleting the renamed row removes summary.pdf from disk, which works only if the row's
        // path was updated by the rename.
        tap(last, R.id.rlDelete);
        assertFalse(new File(docs, "summary.pdf").exists());
    }

    @Test
    public void lastFileDeletesRecentFile() throws Exception {
        LastFileActivity last = openRecent("report.pdf", "memo.txt");
        select(last, R.id.rvLastList, R.id.ivSel, R.id.rlItem, "memo.txt");
        // Delete removes the file from shared storage itself, not just its row.
        tap(last, R.id.rlDelete);
        assertFalse(new File(docs, "memo.txt").exists());
        assertEquals(Arrays.asList("report.pdf"), names(last, R.id.rvLastList));
    }

    @Test
    public void lastFileSharesAndAddsTo() throws Exception {
        LastFileActivity last = openRecent("report.pdf");
        select(last, R.id.rvLastList, R.id.ivSel, R.id.rlItem, "report.pdf");
        tap(last, R.id.rlShare);
        assertShared(last, "report.pdf");
        // rlPlus starts AddToFileActivity and hands it the picked paths through its static
        // listPath, here the single full path of report.pdf.
        tap(last, R.id.rlPlus);
        Intent next = shadowOf(last).getNextStartedActivity();
        assertEquals(AddToFileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(new File(docs, "report.pdf").getPath()), AddToFileActivity.listPath);
    }

    // ---- helpers ----

    /** Home screen, "my files" tab, tap on the folder holding these files (each file's text is its name). */
    private FileLookActivity openFolder(String folder, String... files) throws Exception {
        // Each file's content is its own name, so later checks can tell copies and moved files
        // apart by reading them.
        for (String name : files) {
            write(new File(myFile, folder + "/" + name));
        }
        // The home screen is built, made visible and idled so its lists have loaded before the tab
        // tap.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        idle();
        homeTap(home, R.id.tv_tab_file);
        // Row 0 is the folder opened, so callers have only this one folder under myFile at this
        // point.
        rowView(home, R.id.rv_file_list, 0, 0).performClick();
        return next(home, FileLookActivity.class);
    }

    /** Home screen with these non-media files on shared storage, "more" of the recent files. */
    private LastFileActivity openRecent(String... files) throws Exception {
        for (String name : files) {
            write(new File(docs, name));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        idle();
        homeTap(home, R.id.tv_tab_file);
        // Two taps in a row on the home screen: homeTap clears the last-tap time before each, so
        // the second is not dropped.
        homeTap(home, R.id.tv_file_look_more);
        return next(home, LastFileActivity.class);
    }

    /** Selects the first file of the folder screen and taps "add to"; makes the extra folder first. */
    private AddToFileActivity addToFrom(FileLookActivity look, String extraFolder) {
        // The extra folder is made after FileLook is already open, so only the add-to screen lists
        // it.
        if (extraFolder != null) {
            new File(myFile, extraFolder).mkdirs();
        }
        // The edit icon enters edit mode, ly_All then picks every file of the folder, and
        // ly_select starts AddToFileActivity.
        rowView(look, R.id.rvFileList, 0, R.id.iv_more).performClick();
        tap(look, R.id.ly_All);
        tap(look, R.id.ly_select);
        return next(look, AddToFileActivity.class);
    }

    /** Enters edit mode by a row's edit icon and taps the rows of these names. */
    private void select(Activity a, int list, int editId, int rowId, String... files) {
        // Row 0's edit icon starts edit mode; each name is then looked up in the current list
        // order.
        rowView(a, list, 0, editId).performClick();
        for (String name : files) {
            // Every name must be listed: indexOf gives -1 for an absent one, and rowView then
            // finds no row for it.
            rowView(a, list, names(a, list).indexOf(name), rowId).performClick();
        }
    }

    private void assertShared(Activity a, String name) {
        // The chooser carries the real intent in EXTRA_INTENT; only the end of the stream URI is
        // checked, not its scheme or authority.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("/" + name));
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Checks the target class of the intent the previous screen started, then builds that
        // activity from the same intent so its extras arrive as sent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** The view of that id in a list row (the row itself for 0), after laying out the screen. */
    private static View rowView(Activity a, int list, int pos, int id) {
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        layout(a);
        View row = ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
        // Id 0 means the whole row, used where the click listener sits on the row itself.
        return id == 0 ? row : row.findViewById(id);
    }

    private static int check(Activity a, int pos) {
        // Gives the resource id the row's pick icon was created from, compared against ic_select
        // and ic_select_1.
        return shadowOf(((ImageView) rowView(a, R.id.rvAddFolder, pos, R.id.image_enter_select)).getDrawable())
                .getCreatedFromResId();
    }

    private static List<String> names(Activity a, int list) {
        return names(a, list, R.id.tvItemFileName);
    }

    private static List<String> names(Activity a, int list, int nameId) {
        RecyclerView rv = a.findViewById(list);
        List<String> names = new ArrayList<>();
        // A list that is not visible counts as empty, so a hidden list gives no names even if its
        // adapter still holds items.
        if (rv.getVisibility() != View.VISIBLE) {
            return names;
        }
        // Every adapter position is read through rowView, so all rows must fit in the 1080 by 4000
        // layout to have a view.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rowView(a, list, i, nameId)).getText().toString());
        }
        return names;
    }

    private static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Exact 1080 by 4000 pixel specs, tall enough that every row these tests create is laid
        // out at once.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    /** The home screen drops a tap within 500 ms (wall clock) of the last one: forget the last. */
    private static void homeTap(Activity home, int id) throws ReflectiveOperationException {
        // last is static, so setting it on null resets it for every screen that uses
        // FastClickUtil.
        Field last = FastClickUtil.class.getDeclaredField("last");
        last.setAccessible(true);
        last.setLong(null, 0);
        tap(home, id);
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void tap(View v) {
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails the test.
        assertTrue(v.performClick());
        idle();
    }

    private static void idle() {
        // Runs the main looper and moves its clock two seconds ahead, so work posted with a delay
        // inside that window also runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        // Sorts a copy by natural String order and leaves the caller's list as it was.
        copy.sort(null);
        return copy;
    }

    private static void write(File f) throws Exception {
        // Creates any missing parent folders, then writes the file's own name as its content.
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write(f.getName());
        }
    }

    private static String read(File f) throws Exception {
        // Decodes with the platform default charset, which is enough for the ASCII names write()
        // stores.
        return new String(java.nio.file.Files.readAllBytes(f.toPath()));
    }
}
