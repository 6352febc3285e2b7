/*
 * Routes a view click to one of several targets, chosen by an integer code fixed at construction.
 * Codes 0 to 12 cast target to a particular activity and finish it. Codes 13, 14 and every other
 * value cast target to a fragment, take its host activity as a PictureSelectActivity and call
 * refreshAllPosition on it.
 */
package app.activity;

import android.view.View;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and must match the runtime class of target, or the cast there
     * throws ClassCastException; for example, ZipActivity passes itself with 12 so its back button
     * finishes it.
     */
    public final int type;
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ((AddToFileActivity) this.target).finish();
                return;
            case 1:
                ((ApplicationActivity) this.target).finish();
                return;
            case 2:
                ((DownloadActivity) this.target).finish();
                return;
            case 3:
                ((FileLookActivity) this.target).finish();
                return;
            case 4:
                ((LastFileActivity) this.target).finish();
                return;
            case 5:
                ((MusicActivity) this.target).finish();
                return;
            case 6:
                ((MyActivity) this.target).finish();
                return;
            case 7:
                ((PictureActivity) this.target).finish();
                return;
            case 8:
                ((RecycleBinActivity) this.target).finish();
                return;
            case 9:
                ((SettingsActivity) this.target).finish();
                return;
            case 10:
                ((VideoActivity) this.target).finish();
                return;
            case 11:
                ((WordActivity) this.target).finish();
                return;
            case 12:
                ((ZipActivity) this.target).finish();
                return;
            case 13:
                ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).refreshAllPosition();
                return;
            case 14:
                ((PictureSelectActivity) ((SelectPhotoFragment) this.target).getActivity()).refreshAllPosition();
                return;
            // Any code not listed above reaches this branch, including negatives and values past
            // 14, so such a target must be a SelectVideoFragment hosted by a
            // PictureSelectActivity.
            default:
                ((PictureSelectActivity) ((SelectVideoFragment) this.target).getActivity()).refreshAllPosition();
                return;
        }
    }
}
