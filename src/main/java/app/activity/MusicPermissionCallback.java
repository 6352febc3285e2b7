package app.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class MusicPermissionCallback extends StkPermissionHelper.ACallback {
    public final MusicActivity activity;

    public MusicPermissionCallback(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(boolean isAlwaysDeny) {
        // On denial both the list and the no-data view are hidden; an empty load instead shows the
        // no-data view.
        super.onDenied(isAlwaysDeny);
        activity.mDataBinding.rvMusicList.setVisibility(View.GONE);
        activity.mDataBinding.tvMusicNoData.setVisibility(View.GONE);
    }

    @Override
    public void onGranted() {
        // Data is reloaded only after the grant.
        MusicActivity.getDataOf(activity);
    }
}
