package app.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class VideoPermissionCallback extends StkPermissionHelper.ACallback {
    public final VideoActivity videoActivity;

    public VideoPermissionCallback(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    /**
     * On denial, both views are hidden, so neither the list nor the empty state appears.
     */
    @Override
    public final void onDenied(boolean isAlwaysDeny) {
        super.onDenied(isAlwaysDeny);
        videoActivity.mDataBinding.rvVideo.setVisibility(View.GONE);
        videoActivity.mDataBinding.tvVideoNoData.setVisibility(View.GONE);
    }

    /**
     * Media is loaded only after permission is granted.
     */
    @Override
    public final void onGranted() {
        VideoActivity.getDataOf(videoActivity);
    }
}
