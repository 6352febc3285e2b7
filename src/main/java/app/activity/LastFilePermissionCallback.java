package app.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class LastFilePermissionCallback extends StkPermissionHelper.ACallback {
    public final LastFileActivity activity;

    public LastFilePermissionCallback(LastFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(boolean isAlwaysDeny) {
        // On denial both the list and the empty view are hidden, whereas an empty load leaves the
        // empty view visible.
        super.onDenied(isAlwaysDeny);
        activity.mDataBinding.rvFile.setVisibility(View.GONE);
        activity.mDataBinding.llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onGranted() {
        // Data is loaded only once permission is granted.
        LastFileActivity.getDataOf(activity);
    }
}
