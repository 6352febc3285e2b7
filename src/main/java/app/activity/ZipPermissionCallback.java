package app.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ZipPermissionCallback extends StkPermissionHelper.ACallback {
    public final ZipActivity activity;

    public ZipPermissionCallback(ZipActivity activity) {
        this.activity = activity;
    }

    /**
     * On denial both u and x are hidden; 8 is View.GONE.
     */
    @Override
    public final void onDenied(boolean z) {
        super.onDenied(z);
        ZipActivity zipActivity = this.activity;
        zipActivity.mDataBinding.rvZipList.setVisibility(8);
        zipActivity.mDataBinding.tvZipNoData.setVisibility(8);
    }

    /**
     * Loading starts only after permission is granted.
     */
    @Override
    public final void onGranted() {
        ZipActivity.getDataOf(this.activity);
    }
}
