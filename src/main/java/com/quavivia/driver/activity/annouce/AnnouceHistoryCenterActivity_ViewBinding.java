/*
 * View binding for AnnouceHistoryCenterActivity. The constructor finds the list and the three
 * empty-state views under the root and assigns them to the activity's fields. unbind nulls those
 * fields one time before the base class unbinds. No click handlers are bound here, so unbind has
 * no listener to detach.
 */
package com.quavivia.driver.activity.annouce;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class AnnouceHistoryCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AnnouceHistoryCenterActivity target;

    @UiThread

    public AnnouceHistoryCenterActivity_ViewBinding(AnnouceHistoryCenterActivity announceHistoryCenterActivity) {
        // With the decor view as root, the layout has to be in the window already, or the required
        // lookups throw.
        this(announceHistoryCenterActivity, announceHistoryCenterActivity.getWindow().getDecorView());
    }

    @UiThread

    public AnnouceHistoryCenterActivity_ViewBinding(AnnouceHistoryCenterActivity announceHistoryCenterActivity, View view) {
        super(announceHistoryCenterActivity, view);
        this.target = announceHistoryCenterActivity;
        // A missing id or wrong view type throws, and the error message carries the quoted field
        // name.
        announceHistoryCenterActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.announce_history_list, "field 'recyclerView'", XRecyclerView.class);
        announceHistoryCenterActivity.emptyPage = Utils.findRequiredViewAsType(view, R.id.default_layout, "field 'emptyPage'", LinearLayout.class);
        announceHistoryCenterActivity.emptyContentTv = Utils.findRequiredViewAsType(view, R.id.content, "field 'emptyContentTv'", TextView.class);
        announceHistoryCenterActivity.emptyIconImg = Utils.findRequiredViewAsType(view, R.id.icon, "field 'emptyIconImg'", ImageView.class);
    }

    @Override

    public void unbind() {
        AnnouceHistoryCenterActivity announceHistoryCenterActivity = this.target;
        if (announceHistoryCenterActivity != null) {
            // Nulling target first means a second unbind throws IllegalStateException.
            this.target = null;
            announceHistoryCenterActivity.recyclerView = null;
            announceHistoryCenterActivity.emptyPage = null;
            announceHistoryCenterActivity.emptyContentTv = null;
            announceHistoryCenterActivity.emptyIconImg = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
