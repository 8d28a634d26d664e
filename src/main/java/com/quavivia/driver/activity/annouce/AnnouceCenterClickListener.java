/*
 * Debounced click handler that AnnouceCenterActivity_ViewBinding attaches to the title bar's right
 * text. Each accepted click is passed with its view to AnnouceCenterActivity.onClick, which
 * dispatches by view id.
 */
package com.quavivia.driver.activity.annouce;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnnouceCenterClickListener extends DebouncingOnClickListener {
    final AnnouceCenterActivity_ViewBinding binding;
    final AnnouceCenterActivity activity;

    AnnouceCenterClickListener(AnnouceCenterActivity_ViewBinding announceCenterActivity_ViewBinding, AnnouceCenterActivity announceCenterActivity) {
        this.binding = announceCenterActivity_ViewBinding;
        this.activity = announceCenterActivity;
    }

    @Override

    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
