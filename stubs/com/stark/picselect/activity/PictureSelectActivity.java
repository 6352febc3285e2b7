// Stand-in for the maker's SDK picture-select screen.
package com.stark.picselect.activity;

public class PictureSelectActivity extends BaseSelectActivity {
    public void refreshAllPosition() {
    }
}
