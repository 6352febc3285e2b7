package app.activity;

import android.view.View;

import flc.ast.databinding.ActivityVideoBinding;

import stark.common.basic.utils.StkPermissionHelper;

public final class VideoPermissionCallback extends StkPermissionHelper.ACallback {
    public final VideoActivity videoActivity;

    public VideoPermissionCallback(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    /**
     * On denial, both u and x are hidden, so neither the list nor the empty state appears.
     */
    @Override
    public final void onDenied(boolean b) {
        super.onDenied(b);
        ((ActivityVideoBinding) videoActivity.mDataBinding).rvVideo.setVisibility(View.GONE);
        ((ActivityVideoBinding) videoActivity.mDataBinding).x.setVisibility(View.GONE);
    }

    /**
     * Media is loaded only after permission is granted.
     */
    @Override
    public final void onGranted() {
        VideoActivity.callGetData(videoActivity);
    }
}
