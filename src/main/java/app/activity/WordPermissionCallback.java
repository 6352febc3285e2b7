/*
 * Reacts to the Word activity's permission request: a grant loads its data, and a denial hides the
 * list area.
 */
package app.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class WordPermissionCallback extends StkPermissionHelper.ACallback {

    public final WordActivity activity;

    public WordPermissionCallback(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(boolean isAlwaysDeny) {
        super.onDenied(isAlwaysDeny);
        // Both the list and the no-data text are hidden, so the area is left blank rather than
        // showing an empty-state message.
        activity.mDataBinding.rvWord.setVisibility(View.GONE);
        activity.mDataBinding.tvWordNoData.setVisibility(View.GONE);
    }

    @Override
    public void onGranted() {
        WordActivity.getDataOf(activity);
    }
}
