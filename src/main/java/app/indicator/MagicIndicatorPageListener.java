/*
 * Forwards ViewPager page events to the MagicIndicator's navigator, cast to TabNavigator, so the
 * tab titles follow the pager. Each event is dropped while the indicator has no navigator.
 */
package app.indicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import navigation.TabNavigator;
import navigatorbase.PagerNavigator;

public final class MagicIndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final MagicIndicator indicator;

    public MagicIndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        PagerNavigator navigator = this.indicator.navigator;
        if (navigator != null) {
            // Any navigator set on the indicator must be a TabNavigator, or this cast throws
            // ClassCastException.
            TabNavigator tabNavigator = (TabNavigator) navigator;
            // The state is recorded only once an adapter exists. The helper's
            // SCROLL_STATE_DRAGGING checks read it.
            if (tabNavigator.adapter != null) {
                tabNavigator.helper.scrollState = state;
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PagerNavigator navigator = this.indicator.navigator;
        if (navigator != null) {
            ((TabNavigator) navigator).onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        PagerNavigator navigator = this.indicator.navigator;
        if (navigator != null) {
            ((TabNavigator) navigator).onPageSelected(position);
        }
    }
}
