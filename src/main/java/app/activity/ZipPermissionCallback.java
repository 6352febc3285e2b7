/*
 * Handles the permission result for ZipActivity: a grant starts the activity's data load, and a
 * denial hides both the list and the empty-state view.
 */
package app.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class ZipPermissionCallback extends StkPermissionHelper.ACallback {
    /**
     * Kept so the callbacks can reach the activity's binding and its loader.
     */
    public final ZipActivity activity;

    public ZipPermissionCallback(ZipActivity activity) {
        this.activity = activity;
    }

    /**
     * On denial both the list and the no-data view are hidden.
     */
    @Override
    public final void onDenied(boolean isAlwaysDeny) {
        super.onDenied(isAlwaysDeny);
        activity.mDataBinding.rvZipList.setVisibility(View.GONE);
        activity.mDataBinding.tvZipNoData.setVisibility(View.GONE);
    }

    @Override
    public final void onGranted() {
        ZipActivity.getDataOf(this.activity);
    }
}
