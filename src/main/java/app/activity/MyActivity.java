/*
 * Shows a personal page whose entries open the about, terms, feedback, settings and privacy
 * screens. initData decides from a MorePrefUtil preference whether the tvAboutRecommend entry is
 * visible. onClickCallback then routes each registered view to its screen by id.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import com.stark.more.MorePrefUtil;
import com.stark.more.about.DefAboutActivity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityMyBinding;

import stark.common.basic.base.BaseWebviewActivity;

public class MyActivity extends BaseAc<ActivityMyBinding> {

    @Override
    public void initData() {
        if (MorePrefUtil.showPersonalRecommend()) {
            mDataBinding.tvAboutRecommend.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvAboutRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // Back closes the page directly instead of going through onClickCallback.
        mDataBinding.ivMyBack.setOnClickListener(v -> finish());
        mDataBinding.tvAboutRecommend.setOnClickListener(this);
        mDataBinding.ivFeedback.setOnClickListener(this);
        mDataBinding.ivSettings.setOnClickListener(this);
        mDataBinding.ivTerms.setOnClickListener(this);
        mDataBinding.ivPrivacy.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvAboutRecommend) {
            // This entry opens DefAboutActivity and is tappable only when initData left it
            // visible.
            startActivity(new Intent(mContext, DefAboutActivity.class));
        } else if (id == R.id.ivTerms) {
            BaseWebviewActivity.openAssetTerms(mContext);
        } else if (id == R.id.ivFeedback) {
            BaseWebviewActivity.openFeedback(mContext);
        } else if (id == R.id.ivSettings) {
            startActivity(SettingsActivity.class);
        } else if (id == R.id.ivPrivacy) {
            BaseWebviewActivity.openAssetPrivacy(mContext);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_my;
    }
}
