// Stand-in for the maker's SDK about screen: app name and version in a list.
package com.stark.more.about;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.stark.more.entity.AboutItem;

import java.util.Arrays;

public class DefAboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        DefAboutItemAdapter adapter = new DefAboutItemAdapter();
        adapter.setList(Arrays.asList(new AboutItem(AppUtils.getAppName()), new AboutItem("v" + AppUtils.getAppVersionName())));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
