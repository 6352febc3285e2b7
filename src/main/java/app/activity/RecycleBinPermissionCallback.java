package app.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

// Hides the recycle bin views when the permission is denied and loads the data once it is granted.
public final class RecycleBinPermissionCallback extends StkPermissionHelper.ACallback
{
    public final RecycleBinActivity activity;

    public RecycleBinPermissionCallback(RecycleBinActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDenied(boolean isAlwaysDeny)
    {
        // The base handler runs first. Both views are then GONE, so they also stop taking layout
        // space.
        super.onDenied(isAlwaysDeny);
        activity.mDataBinding.rvBinList.setVisibility(View.GONE);
        activity.mDataBinding.tvBinNoData.setVisibility(View.GONE);
    }

    @Override
    public void onGranted()
    {
        // Data is loaded only on this path; a denial leaves it unloaded.
        RecycleBinActivity.getDataOf(activity);
    }
}
