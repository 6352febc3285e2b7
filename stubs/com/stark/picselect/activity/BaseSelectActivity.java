// Stand-in for the maker's SDK picture-select base screen.
package com.stark.picselect.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseSelectActivity extends AppCompatActivity {
    public void dismissLoadingDialog() {
    }
}
