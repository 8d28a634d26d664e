package com.quavivia.driver.activity.annouce;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * a() reloads the whole list, and b() does nothing, so the current list is never extended.
 */
class AnnouceCenterRefreshListener implements XRecyclerView.c {
    final AnnouceCenterActivity activity;

    AnnouceCenterRefreshListener(AnnouceCenterActivity announceCenterActivity) {
        this.activity = announceCenterActivity;
    }

    @Override

    public void a() {
        this.activity.loadAnnouces();
    }

    @Override
    public void b() {

    }
}
