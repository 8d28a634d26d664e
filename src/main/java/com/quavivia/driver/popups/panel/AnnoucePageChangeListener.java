/*
 * Keeps the announcement pager's dot indicators in step with the selected page, reading and
 * updating the dot array owned by the panel.
 */
package com.quavivia.driver.popups.panel;

import androidx.viewpager.widget.ViewPager;

import com.quavivia.driver.R;

class AnnoucePageChangeListener implements ViewPager.OnPageChangeListener {
    final AnnoucePanel panel;
    AnnoucePageChangeListener(AnnoucePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With no dots or a single dot there is nothing to switch.
        if (panel.dotViews == null || panel.dotViews.length <= 1) {
            return;
        }
        for (int i = 0; i < panel.dotViews.length; i++) {
            // The position is taken modulo the dot count, so with 5 dots page 7 lights dot 2 and
            // every other dot is reset to unfocused.
            panel.dotViews[position % panel.dotViews.length].setImageResource(R.mipmap.dot_focused);
            //不是当前选中的page，其小圆点置为未选中的状态
            if ((position % panel.dotViews.length) != i) {
                panel.dotViews[i].setImageResource(R.mipmap.dot_unfocused);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
