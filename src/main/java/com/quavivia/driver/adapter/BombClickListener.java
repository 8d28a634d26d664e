/*
 * Passes a click on a bomb page's WebView area to the pager adapter's primary listener, with the
 * page index fixed when the page was built.
 */
package com.quavivia.driver.adapter;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class BombClickListener extends DebouncedClickListener {

    final AnnounceBombPagerAdapter outer;
    final int position;

    BombClickListener(AnnounceBombPagerAdapter outer, int position) {
        super();
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (outer.clickListener != null) {
            outer.clickListener.onBombClick(v, position);
        }
    }
}
