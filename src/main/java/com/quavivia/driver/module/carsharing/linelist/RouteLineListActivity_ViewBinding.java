/*
 * Binds the activity's list, empty box, empty-state text and icon to its fields by view id, on top
 * of the base activity binding. The one-argument constructor searches from the window's decor
 * view. Unbind clears these fields first and then the base binding, and it may run once only.
 */
package com.quavivia.driver.module.carsharing.linelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class RouteLineListActivity_ViewBinding extends BaseActivity_ViewBinding{
    private RouteLineListActivity activity;

    @UiThread public RouteLineListActivity_ViewBinding(RouteLineListActivity activity){
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread public RouteLineListActivity_ViewBinding(RouteLineListActivity activity, View source){
        super(activity, source);
        this.activity = activity;
        activity.rvRouteLines = Utils.findRequiredViewAsType(source, R.id.rv_route_lines, "field 'rvRouteLines'", XRecyclerView.class);
        activity.llEmptyBox = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'llEmptyBox'", LinearLayout.class);
        activity.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvEmptyContent'", TextView.class);
        activity.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivEmptyIcon'", ImageView.class);
    }

    @Override public void unbind() {
        RouteLineListActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields makes a repeated unbind throw instead
        // of clearing twice.
        activity = null;

        target.rvRouteLines = null;
        target.llEmptyBox = null;
        target.tvEmptyContent = null;
        target.ivEmptyIcon = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
