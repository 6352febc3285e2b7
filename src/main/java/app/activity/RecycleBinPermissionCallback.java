package app.activity;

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
    public void onDenied(boolean neverAskAgain)
    {
        // The base handler runs first. Both views then get 8, which is View.GONE, so they also
        // stop taking layout space.
        super.onDenied(neverAskAgain);
        activity.mDataBinding.rvBinList.setVisibility(8);
        activity.mDataBinding.tvBinNoData.setVisibility(8);
    }

    @Override
    public void onGranted()
    {
        // Data is loaded only on this path; a denial leaves it unloaded.
        RecycleBinActivity.getDataOf(activity);
    }
}
