/*
 * Passes a click on a bomb page's outer container to the pager adapter's secondary listener, with
 * the page index captured when the page was built; if no listener is set, the click is ignored.
 */
package com.quavivia.driver.adapter;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class BombSecondaryClickListener extends DebouncedClickListener {

    final AnnounceBombPagerAdapter outer;
    final int position;

    BombSecondaryClickListener(AnnounceBombPagerAdapter outer, int position) {
        super();
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (outer.secondaryClickListener != null) {
            outer.secondaryClickListener.onBombClick(v, position);
        }
    }
}
