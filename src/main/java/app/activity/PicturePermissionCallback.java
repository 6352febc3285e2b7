package app.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class PicturePermissionCallback extends StkPermissionHelper.ACallback {
    public final PictureActivity activity;

    public PicturePermissionCallback(PictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(boolean isAlwaysDeny) {
        // On denial both the list and the no-data view are hidden, whereas an empty load leaves the
        // no-data view visible.
        super.onDenied(isAlwaysDeny);
        activity.mDataBinding.rvList.setVisibility(View.GONE);
        activity.mDataBinding.tvPicNoData.setVisibility(View.GONE);
    }

    @Override
    public void onGranted() {
        // Data is reloaded only once permission is granted.
        PictureActivity.getDataOf(activity);
    }
}
