/*
 * Handles the result of a permission request for DownloadActivity. On grant it loads the list
 * through getDataOf. On denial it hides both the list and the no-data view, so neither is shown.
 */
package app.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class DownloadPermissionCallback extends StkPermissionHelper.ACallback {
    public final DownloadActivity activity;

    public DownloadPermissionCallback(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied(boolean isAlwaysDeny) {
        super.onDenied(isAlwaysDeny);
        activity.mDataBinding.rvDownList.setVisibility(View.GONE);
        activity.mDataBinding.tvDownNoData.setVisibility(View.GONE);
    }

    @Override
    public final void onGranted() {
        DownloadActivity.getDataOf(this.activity);
    }
}
