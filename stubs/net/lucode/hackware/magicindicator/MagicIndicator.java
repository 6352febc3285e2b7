// Stand-in for the tab indicator library view.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.widget.FrameLayout;

import navigatorbase.PagerNavigator;

public class MagicIndicator extends FrameLayout {
    public PagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }
}
