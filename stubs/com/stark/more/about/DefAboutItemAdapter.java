// Stand-in for the maker's SDK about-screen adapter; its rows are drawn by the app's MultiItemProvider.
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import provider.MultiItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {
    public DefAboutItemAdapter() {
        addItemProvider(new MultiItemProvider(this, 3));
    }

    public int getRealDataCount() {
        return getData().size();
    }
}
