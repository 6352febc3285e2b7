/*
 * A Runnable whose kind, set at construction, picks one job to run on the payload, which each case
 * casts to its own type. Kind 0 sends the accumulated identifier call statistics to a content
 * provider and resets the counters. Kind 1 builds and shows a toast for a text, kinds 2 and 3
 * cancel a WindowToast, and kind 4 reports a bidding win. Kinds 5 and above take an activity from
 * a callback, close its dialog, leave edit mode and reload its data.
 */
package task;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import ad.BiddingAdWrapper;

import com.blankj.utilcode.util.BaseToast;
import com.blankj.utilcode.util.SystemToast;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastSettings;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.WindowToast;

import flc.ast.R;
import app.activity.CopyDownloadCallback;
import app.activity.CopyFileLookCallback;
import app.activity.CopyLastFileCallback;
import app.activity.CopyToMyWordCallback;
import app.activity.CopyToMyZipCallback;
import app.activity.DeleteFromRecycleBinCallback;
import app.activity.DeleteLastFileCallback;
import app.activity.DownloadActivity;
import app.activity.FileLookActivity;
import app.activity.LastFileActivity;
import app.activity.MusicActivity;
import app.activity.MusicExportCallback;
import app.activity.PictureActivity;
import app.activity.PictureExportCallback;
import app.activity.RecycleBinActivity;
import app.activity.RecycleDownloadCallback;
import app.activity.RecycleFileLookCallback;
import app.activity.RecycleMusicCallback;
import app.activity.RecyclePictureCallback;
import app.activity.RecycleVideoCallback;
import app.activity.RecycleWordCallback;
import app.activity.RecycleZipCallback;
import app.activity.RenameDownloadCallback;
import app.activity.RenameFileLookCallback;
import app.activity.RenameLastFileCallback;
import app.activity.RenameMusicCallback;
import app.activity.RenamePictureCallback;
import app.activity.RenameVideoCallback;
import app.activity.RenameWordCallback;
import app.activity.RenameZipCallback;
import app.activity.VideoActivity;
import app.activity.VideoExportCallback;
import app.activity.WordActivity;
import app.activity.ZipActivity;

import java.lang.ref.WeakReference;

import storage.IdentifierDbHelper;

public final class UiTask implements Runnable {
    /**
     * Selects the branch in run. The payload's runtime type must match that branch's cast, or run
     * throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    /**
     * Nothing here ties kind to the payload type; a mismatch only shows when run casts.
     */
    public UiTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds a kind 1 task, which shows text as a toast.
     */
    public UiTask(CharSequence text) {
        this.kind = 1;
        this.payload = text;
    }

    @Override
    public final void run() {
        // Every case ends in return, so exactly one branch runs per call and no case falls
        // through.
        switch (this.kind) {
            case 0:
                // client is only passed to formatCounts; the counters themselves are static and
                // shared by every client.
                IdentifierClient client = (IdentifierClient) this.payload;
                // Sums all twelve static counters across OAID, VAID and AAID. The upload happens
                // only when the sum is greater than zero, so with nothing recorded nothing is sent
                // and the counters are left as they are.
                int total = IdentifierClient.oaidCallCount + IdentifierClient.oaidSuccessCount + IdentifierClient.oaidNullCount + IdentifierClient.oaidErrorCount
                        + (IdentifierClient.vaidCallCount + IdentifierClient.vaidSuccessCount + IdentifierClient.vaidNullCount + IdentifierClient.vaidErrorCount)
                        + (IdentifierClient.aaidCallCount + IdentifierClient.aaidSuccessCount + IdentifierClient.aaidNullCount + IdentifierClient.aaidErrorCount);
                if (total > 0) {
                    ContentValues contentValues = new ContentValues();
                    // Each column gets formatCounts of that identifier's call, success, null and
                    // error counters, in that order.
                    contentValues.put("oaid", IdentifierClient.formatCounts(client, IdentifierClient.oaidCallCount, IdentifierClient.oaidSuccessCount, IdentifierClient.oaidNullCount, IdentifierClient.oaidErrorCount));
                    contentValues.put("vaid", IdentifierClient.formatCounts(client, IdentifierClient.vaidCallCount, IdentifierClient.vaidSuccessCount, IdentifierClient.vaidNullCount, IdentifierClient.vaidErrorCount));
                    contentValues.put("aaid", IdentifierClient.formatCounts(client, IdentifierClient.aaidCallCount, IdentifierClient.aaidSuccessCount, IdentifierClient.aaidNullCount, IdentifierClient.aaidErrorCount));
                    // The content resolver comes from the Context of IdentifierClient's shared db
                    // helper. That lookup sits inside the try below, so a failure there is logged
                    // as an insert error rather than thrown.
                    IdentifierDbHelper dbHelper = IdentifierClient.dbHelper;
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            // bulkInsert gets a one-row array, and the logged result is the number
                            // of rows the provider reports as inserted.
                            Log.d("VMS_SDK_DB", "insert:" + dbHelper.context.getContentResolver().bulkInsert(uri, new ContentValues[]{contentValues}));
                        } catch (Exception e) {
                            // Only a fixed message is logged; the exception itself is dropped, and
                            // run goes on to reset the counters.
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // All twelve counters are cleared after the attempt whether or not the insert
                    // succeeded, so counts from a failed upload are not sent again.
                    IdentifierClient.oaidCallCount = 0;
                    IdentifierClient.oaidSuccessCount = 0;
                    IdentifierClient.vaidCallCount = 0;
                    IdentifierClient.vaidSuccessCount = 0;
                    IdentifierClient.aaidCallCount = 0;
                    IdentifierClient.aaidSuccessCount = 0;
                    IdentifierClient.oaidNullCount = 0;
                    IdentifierClient.oaidErrorCount = 0;
                    IdentifierClient.vaidNullCount = 0;
                    IdentifierClient.vaidErrorCount = 0;
                    IdentifierClient.aaidNullCount = 0;
                    IdentifierClient.aaidErrorCount = 0;
                    return;
                }
                return;
            case 1:
                // The kind 1 payload is a CharSequence, so styled text keeps its spans when it is
                // set on the message view.
                CharSequence text = (CharSequence) this.payload;
                // Cancels any toast already showing, on the UI thread, before the new one is
                // built.
                ThreadUtils.runOnUiThread(ToastUtils::cancel);
                // The shared default settings feed the SystemToast and the last WindowToast
                // fallback.
                ToastSettings defaults = ToastSettings.defaultSettings;
                BaseToast toast = null;
                // SystemToast is used only when notifications are enabled and the overlay permission is
                // not held. Every other case uses WindowToast with a window type.
                if (NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled() && !Settings.canDrawOverlays(Utils.getApp())) {
                    toast = new SystemToast(defaults);
                } else {
                    // Below API 25 a TYPE_TOAST window is used. From API 25, holding the overlay
                    // permission gives TYPE_APPLICATION_OVERLAY on API 26 and up, or TYPE_PHONE on
                    // API 25. Without the permission, the WindowToast is built from the defaults
                    // with 0.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < Build.VERSION_CODES.N_MR1) {
                        toast = new WindowToast(WindowManager.LayoutParams.TYPE_TOAST);
                    } else if (Settings.canDrawOverlays(Utils.getApp())) {
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            toast = new WindowToast(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                        } else {
                            toast = new WindowToast(WindowManager.LayoutParams.TYPE_PHONE);
                        }
                    } else {
                        toast = new WindowToast(defaults, 0);
                    }
                }
                // Kept only as a WeakReference, so recording the shown toast does not keep it from
                // being collected.
                ToastSettings.shownToast = new WeakReference<>(toast);
                // Icons are read from the chosen toast's own settings, not from the defaults
                // object above.
                ToastSettings toastConfig = toast.settings;
                // view stays null unless the custom layout is inflated below, and that decides
                // which branch runs at the end.
                View view = null;
                boolean isLight = false;
                boolean darkMatches = "dark".equals(null);
                boolean isDark = false;
                if (darkMatches) {
                    isDark = true;
                }
                boolean lightMatches = "light".equals(null);
                if (lightMatches) {
                    isLight = true;
                }
                // The settings' icons are left, top, right and bottom; toast_view places them in
                // icon_a, icon_c, icon_b and icon_d.
                Drawable[] sideIcons = toastConfig.icons;
                // A custom view is only needed for a theme or side icons
                if (isDark || isLight || sideIcons[0] != null || sideIcons[1] != null || sideIcons[2] != null || sideIcons[3] != null) {
                    // Inflated with no parent, so the layout's root layout params are not applied
                    // against a container.
                    view = ((LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_view, null);
                    // toast_view must contain a TextView with id android.R.id.message; both this
                    // path and the fallback below set the text there.
                    TextView textView = view.findViewById(android.R.id.message);
                    if ("dark".equals(null)) {
                        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
                        gradientDrawable.setColor(Color.parseColor("#BB000000"));
                        textView.setTextColor(Color.WHITE);
                    }
                    textView.setText(text);
                    // Each non-null icon becomes the background of its slot and is made visible;
                    // slots with a null icon keep the visibility set in the layout.
                    if (sideIcons[0] != null) {
                        View leftIcon = view.findViewById(R.id.icon_a);
                        ViewCompat.setBackground(leftIcon, sideIcons[0]);
                        leftIcon.setVisibility(View.VISIBLE);
                    }
                    if (sideIcons[1] != null) {
                        View topIcon = view.findViewById(R.id.icon_c);
                        ViewCompat.setBackground(topIcon, sideIcons[1]);
                        topIcon.setVisibility(View.VISIBLE);
                    }
                    if (sideIcons[2] != null) {
                        View rightIcon = view.findViewById(R.id.icon_b);
                        ViewCompat.setBackground(rightIcon, sideIcons[2]);
                        rightIcon.setVisibility(View.VISIBLE);
                    }
                    if (sideIcons[3] != null) {
                        View bottomIcon = view.findViewById(R.id.icon_d);
                        ViewCompat.setBackground(bottomIcon, sideIcons[3]);
                        bottomIcon.setVisibility(View.VISIBLE);
                    }
                }
                // A non-null view means the custom layout was built above, and it is installed on
                // the underlying Toast.
                if (view != null) {
                    // On both branches toast.view and the view inside the platform Toast are kept
                    // pointing at the same object.
                    toast.view = view;
                    toast.toast.setView(view);
                    toast.useShortDuration();
                } else {
                    // Without icons the toast's own view is reused if it has a message TextView.
                    // When getView returns null or the view lacks one, toast_view is inflated and
                    // installed in its place before the text is set.
                    toast.view = toast.toast.getView();
                    View ownView = toast.view;
                    if (ownView == null || ownView.findViewById(android.R.id.message) == null) {
                        toast.view = ((LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_view, null);
                        toast.toast.setView(toast.view);
                    }
                    ((TextView) toast.view.findViewById(android.R.id.message)).setText(text);
                    toast.useShortDuration();
                }
                toast.show();
                return;
            // Kinds 2 and 3 run identical code; either value works with a WindowToast payload.
            case 2:
                ((WindowToast) this.payload).cancel();
                return;
            case 3:
                ((WindowToast) this.payload).cancel();
                return;
            case 4:
                // Reports a bidding win to the wrapped ad, passing the wrapper's cpm narrowed to
                // an int.
                BiddingAdWrapper biddingAd = (BiddingAdWrapper) this.payload;
                biddingAd.ad.sendWinNotification((int) biddingAd.getCpm());
                return;
            case 5:
                // Kinds 5 to 28 and the default each pair one callback type with one activity
                // class. All of them run the same three calls in the same order: dismissDialog,
                // then cancelEditOf, then getDataOf.
                DownloadActivity downloadActivity = ((CopyDownloadCallback) this.payload).activity;
                // dismissDialog is an instance call, while cancelEditOf and getDataOf are static
                // and take the activity as an argument.
                downloadActivity.dismissDialog();
                DownloadActivity.cancelEditOf(downloadActivity);
                DownloadActivity.getDataOf(downloadActivity);
                return;
            case 6:
                // Kinds 5, 6 and 7 differ only in the callback type the payload must have; all
                // three act on a DownloadActivity.
                DownloadActivity downloadActivity2 = ((RecycleDownloadCallback) this.payload).activity;
                downloadActivity2.dismissDialog();
                DownloadActivity.cancelEditOf(downloadActivity2);
                DownloadActivity.getDataOf(downloadActivity2);
                return;
            case 7:
                DownloadActivity downloadActivity3 = ((RenameDownloadCallback) this.payload).activity;
                downloadActivity3.dismissDialog();
                DownloadActivity.cancelEditOf(downloadActivity3);
                DownloadActivity.getDataOf(downloadActivity3);
                return;
            case 8:
                // Kinds 8 to 10 serve FileLookActivity through its copy, recycle and rename
                // callbacks.
                FileLookActivity fileLookActivity = ((CopyFileLookCallback) this.payload).activity;
                fileLookActivity.dismissDialog();
                FileLookActivity.cancelEditOf(fileLookActivity);
                FileLookActivity.getDataOf(fileLookActivity);
                return;
            case 9:
                FileLookActivity fileLookActivity2 = ((RecycleFileLookCallback) this.payload).activity;
                fileLookActivity2.dismissDialog();
                FileLookActivity.cancelEditOf(fileLookActivity2);
                FileLookActivity.getDataOf(fileLookActivity2);
                return;
            case 10:
                FileLookActivity fileLookActivity3 = ((RenameFileLookCallback) this.payload).activity;
                fileLookActivity3.dismissDialog();
                FileLookActivity.cancelEditOf(fileLookActivity3);
                FileLookActivity.getDataOf(fileLookActivity3);
                return;
            case 11:
                // Kinds 11 to 13 serve LastFileActivity through its copy, delete and rename
                // callbacks.
                LastFileActivity lastFileActivity = ((CopyLastFileCallback) this.payload).activity;
                lastFileActivity.dismissDialog();
                LastFileActivity.cancelEditOf(lastFileActivity);
                LastFileActivity.getDataOf(lastFileActivity);
                return;
            case 12:
                LastFileActivity lastFileActivity2 = ((DeleteLastFileCallback) this.payload).activity;
                lastFileActivity2.dismissDialog();
                LastFileActivity.cancelEditOf(lastFileActivity2);
                LastFileActivity.getDataOf(lastFileActivity2);
                return;
            case 13:
                LastFileActivity lastFileActivity3 = ((RenameLastFileCallback) this.payload).activity;
                lastFileActivity3.dismissDialog();
                LastFileActivity.cancelEditOf(lastFileActivity3);
                LastFileActivity.getDataOf(lastFileActivity3);
                return;
            case 14:
                // Kinds 14 to 16 serve MusicActivity through its export, recycle and rename
                // callbacks.
                MusicActivity musicActivity = ((MusicExportCallback) this.payload).activity;
                musicActivity.dismissDialog();
                MusicActivity.cancelEditOf(musicActivity);
                MusicActivity.getDataOf(musicActivity);
                return;
            case 15:
                MusicActivity musicActivity2 = ((RecycleMusicCallback) this.payload).activity;
                musicActivity2.dismissDialog();
                MusicActivity.cancelEditOf(musicActivity2);
                MusicActivity.getDataOf(musicActivity2);
                return;
            case 16:
                MusicActivity musicActivity3 = ((RenameMusicCallback) this.payload).activity;
                musicActivity3.dismissDialog();
                MusicActivity.cancelEditOf(musicActivity3);
                MusicActivity.getDataOf(musicActivity3);
                return;
            case 17:
                // Kinds 17 to 19 serve PictureActivity through its export, recycle and rename
                // callbacks.
                PictureActivity pictureActivity = ((PictureExportCallback) this.payload).activity;
                pictureActivity.dismissDialog();
                PictureActivity.cancelEditOf(pictureActivity);
                PictureActivity.getDataOf(pictureActivity);
                return;
            case 18:
                PictureActivity pictureActivity2 = ((RecyclePictureCallback) this.payload).activity;
                pictureActivity2.dismissDialog();
                PictureActivity.cancelEditOf(pictureActivity2);
                PictureActivity.getDataOf(pictureActivity2);
                return;
            case 19:
                PictureActivity pictureActivity3 = ((RenamePictureCallback) this.payload).activity;
                pictureActivity3.dismissDialog();
                PictureActivity.cancelEditOf(pictureActivity3);
                PictureActivity.getDataOf(pictureActivity3);
                return;
            case 20:
                // Kind 20 is the only one for RecycleBinActivity.
                RecycleBinActivity recycleBinActivity = ((DeleteFromRecycleBinCallback) this.payload).activity;
                recycleBinActivity.dismissDialog();
                RecycleBinActivity.cancelEditOf(recycleBinActivity);
                RecycleBinActivity.getDataOf(recycleBinActivity);
                return;
            case 21:
                // Kinds 21 to 23 serve VideoActivity through its export, recycle and rename
                // callbacks.
                VideoActivity videoActivity = ((VideoExportCallback) this.payload).activity;
                videoActivity.dismissDialog();
                VideoActivity.cancelEditOf(videoActivity);
                VideoActivity.getDataOf(videoActivity);
                return;
            case 22:
                // This callback exposes its activity as videoActivity rather than activity, as
                // does RenameVideoCallback.
                VideoActivity videoActivity2 = ((RecycleVideoCallback) this.payload).videoActivity;
                videoActivity2.dismissDialog();
                VideoActivity.cancelEditOf(videoActivity2);
                VideoActivity.getDataOf(videoActivity2);
                return;
            case 23:
                VideoActivity videoActivity3 = ((RenameVideoCallback) this.payload).videoActivity;
                videoActivity3.dismissDialog();
                VideoActivity.cancelEditOf(videoActivity3);
                VideoActivity.getDataOf(videoActivity3);
                return;
            case 24:
                // Kinds 24 to 26 serve WordActivity through its copy, recycle and rename
                // callbacks.
                WordActivity wordActivity = ((CopyToMyWordCallback) this.payload).activity;
                wordActivity.dismissDialog();
                WordActivity.cancelEditOf(wordActivity);
                WordActivity.getDataOf(wordActivity);
                return;
            case 25:
                WordActivity wordActivity2 = ((RecycleWordCallback) this.payload).activity;
                wordActivity2.dismissDialog();
                WordActivity.cancelEditOf(wordActivity2);
                WordActivity.getDataOf(wordActivity2);
                return;
            case 26:
                WordActivity wordActivity3 = ((RenameWordCallback) this.payload).activity;
                wordActivity3.dismissDialog();
                WordActivity.cancelEditOf(wordActivity3);
                WordActivity.getDataOf(wordActivity3);
                return;
            case 27:
                // Kind 27, kind 28 and the default branch all serve ZipActivity.
                ZipActivity zipActivity = ((CopyToMyZipCallback) this.payload).activity;
                zipActivity.dismissDialog();
                ZipActivity.cancelEditOf(zipActivity);
                ZipActivity.getDataOf(zipActivity);
                return;
            case 28:
                // RecycleZipCallback exposes its activity as zipActivity, unlike the other two Zip
                // callbacks.
                ZipActivity zipActivity2 = ((RecycleZipCallback) this.payload).zipActivity;
                zipActivity2.dismissDialog();
                ZipActivity.cancelEditOf(zipActivity2);
                ZipActivity.getDataOf(zipActivity2);
                return;
            default:
                // Any kind outside 0 to 28 lands here and must carry a RenameZipCallback.
                ZipActivity zipActivity3 = ((RenameZipCallback) this.payload).activity;
                zipActivity3.dismissDialog();
                ZipActivity.cancelEditOf(zipActivity3);
                ZipActivity.getDataOf(zipActivity3);
                return;
        }
    }
}
