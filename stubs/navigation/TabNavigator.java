// Stand-in for the tab indicator library's tab navigator (renamed).
package navigation;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.indicator.PageIndicatorHelper;
import navigatorbase.PagerNavigator;
import position.TabPosition;

public class TabNavigator extends FrameLayout implements PagerNavigator {
    public Object adapter;
    public PageIndicatorHelper helper;
    public LinearLayout titleContainer;
    public HorizontalScrollView scrollView;
    public ArrayList<TabPosition> tabPositions = new ArrayList<>();
    public boolean adjustMode, skipScroll, centerSelected, smoothScroll;
    public float scrollPivotX = 0.5f;

    public TabNavigator(Context context) {
        super(context);
    }

    /**
     * Empty here, unlike the library navigator, which moves indicator and titles as pages scroll.
     */
    public void onPageScrolled(int position, float offset) {
    }

    public void onPageSelected(int position) {
    }
}
