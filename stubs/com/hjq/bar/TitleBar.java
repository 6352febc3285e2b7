// Stand-in for a title bar library view.
package com.hjq.bar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Unlike the library's TitleBar, this stub builds no title or side views and reads no attributes.
 */
public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {
    public TitleBar(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
    }
}
