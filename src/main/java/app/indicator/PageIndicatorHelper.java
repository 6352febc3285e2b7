package app.indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import colorutil.ColorBlender;
import navigation.TabNavigator;
import position.TabPosition;
import title.PagerTitle;
import titleview.ColorTitleView;

/**
 * Tracks per-title color progress for a tab navigator: leavedPercents maps a title index to a
 * Float fraction, and deselectedItems marks titles that are no longer selected.
 */
public final class PageIndicatorHelper {
    public TabNavigator navigator;
    public SparseBooleanArray deselectedItems;
    public SparseArray<Float> leavedPercents;
    public int totalCount;
    public int currentIndex;
    public int lastIndex;
    public float lastPositionOffsetSum;
    public int scrollState;
    public boolean skimOver;

    public final void notifyDeselected(int index) {
        this.deselectedItems.put(index, true);
    }

    public final void notifyLeave(int index, float leavePercent, boolean force) {
        // Leaving recolors a title only if skimming is allowed, it is the current title,
        // the pager is being dragged, or the caller forces it with force.
        if ((this.skimOver || index == this.currentIndex || this.scrollState == ViewPager.SCROLL_STATE_DRAGGING || force)) {
            TabNavigator navigator = this.navigator;
            if (!(navigator == null || navigator.titleContainer == null)) {
                View childAt = navigator.titleContainer.getChildAt(index);
                if (childAt instanceof PagerTitle) {
                    ColorTitleView titleView = (ColorTitleView) childAt;
                    // fade from the selected color back to the normal color
                    titleView.setTextColor(ColorBlender.blend(titleView.selectedColor, leavePercent, titleView.normalColor));
                }
            }
            // Stores 1 - leavePercent, so a fully left title (leavePercent = 1) records 0 and a
            // half-left one records 0.5.
            this.leavedPercents.put(index, Float.valueOf(1.0f - leavePercent));
        }
    }

    public final void notifyEnter(int index, float enterPercent, boolean force) {
        // Without skimOver, and unless the title is lastIndex or the pager is being dragged, an
        // enter is ignored for non-neighbors of currentIndex and for neighbors already stored at
        // exactly 1.0. A true force overrides this. A missing entry reads as 0.
        if (!this.skimOver && index != this.lastIndex && this.scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
            if ((index != this.currentIndex - 1 && index != this.currentIndex + 1 || this.leavedPercents.get(index, Float.valueOf(0.0f)).floatValue() == 1.0f) && !force) {
                return;
            }
        }
        TabNavigator navigator = this.navigator;
        if (!(navigator == null || navigator.titleContainer == null)) {
            View childAt = navigator.titleContainer.getChildAt(index);
            if (childAt instanceof PagerTitle) {
                ColorTitleView titleView = (ColorTitleView) childAt;
                // fade from the normal color to the selected color
                titleView.setTextColor(ColorBlender.blend(titleView.normalColor, enterPercent, titleView.selectedColor));
            }
        }
        // Stores enterPercent directly, the opposite convention to notifyLeave.
        this.leavedPercents.put(index, Float.valueOf(enterPercent));
    }

    public final void notifySelected(int index) {
        TabNavigator navigator = this.navigator;
        if (!(navigator == null || navigator.titleContainer == null)) {
            if (!navigator.adjustMode && !navigator.skipScroll && navigator.scrollView != null) {
                ArrayList<TabPosition> positions = navigator.tabPositions;
                // An empty position list skips scrolling. An index past the end is clamped to the
                // last tab.
                if (positions.size() > 0) {
                    TabPosition tabPosition = positions.get(Math.min(positions.size() - 1, index));
                    if (navigator.centerSelected) {
                        // keep the selected tab at the pivot point of the scroll view
                        int left = tabPosition.left;
                        // Example: left 300, width 100, scroll view 400 wide, pivot 0.5 gives 300
                        // + 50 - 200 = 150.
                        float scrollX = tabPosition.width() / 2 + left - navigator.scrollView.getWidth() * navigator.scrollPivotX;
                        if (navigator.smoothScroll) {
                            navigator.scrollView.smoothScrollTo((int) scrollX, 0);
                        } else {
                            navigator.scrollView.scrollTo((int) scrollX, 0);
                        }
                    } else {
                        int left = tabPosition.left;
                        // The tab starts left of the scrolled edge, so its left edge is aligned to
                        // the view.
                        if (navigator.scrollView.getScrollX() > left) {
                            if (navigator.smoothScroll) {
                                navigator.scrollView.smoothScrollTo(left, 0);
                            } else {
                                navigator.scrollView.scrollTo(left, 0);
                            }
                        } else {
                            // The visible right edge uses the navigator's width. Example: width
                            // 400, scrollX 100 gives 500, so a right of 560 scrolls to 160.
                            int visibleRight = navigator.getWidth() + navigator.scrollView.getScrollX();
                            int right = tabPosition.right;
                            if (visibleRight < right) {
                                if (navigator.smoothScroll) {
                                    navigator.scrollView.smoothScrollTo(right - navigator.getWidth(), 0);
                                } else {
                                    navigator.scrollView.scrollTo(right - navigator.getWidth(), 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs even when no scrolling happened.
        this.deselectedItems.put(index, false);
    }
}
