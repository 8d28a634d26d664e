/*
 * View binding for AnnouceCenterActivity. The constructor finds the activity's annotated views
 * under the given root and assigns them to its fields. It also wires the title bar's right text to
 * the activity's onClick through AnnouceCenterClickListener. unbind undoes this one time: it nulls
 * the fields and detaches the listener before the base class unbinds, and a second call throws.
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

public class AnnouceCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AnnouceCenterActivity target;

    private View rightTextView;

    @UiThread

    public AnnouceCenterActivity_ViewBinding(AnnouceCenterActivity annouceCenterActivity) {
        // Uses the window's decor view as the root, so the activity's content has to be set
        // already or the required lookups below fail.
        this(annouceCenterActivity, annouceCenterActivity.getWindow().getDecorView());
    }

    @UiThread

    public AnnouceCenterActivity_ViewBinding(AnnouceCenterActivity annouceCenterActivity, View view) {
        super(annouceCenterActivity, view);
        this.target = annouceCenterActivity;
        // Each findRequiredViewAsType throws if the id is missing or the view has another type.
        // The quoted text names the field in that error.
        annouceCenterActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.announce_list, "field 'recyclerView'", XRecyclerView.class);
        annouceCenterActivity.emptyPage = Utils.findRequiredViewAsType(view, R.id.default_layout, "field 'emptyPage'", LinearLayout.class);
        annouceCenterActivity.emptyContentTv = Utils.findRequiredViewAsType(view, R.id.content, "field 'emptyContentTv'", TextView.class);
        annouceCenterActivity.emptyIconImg = Utils.findRequiredViewAsType(view, R.id.icon, "field 'emptyIconImg'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.title_bar_right_text, "field 'rightText' and method 'onClick'");
        annouceCenterActivity.rightText = Utils.castView(findRequiredView, R.id.title_bar_right_text, "field 'rightText'", TextView.class);
        // Kept so that unbind can detach the click listener from this same view.
        this.rightTextView = findRequiredView;
        findRequiredView.setOnClickListener(new AnnouceCenterClickListener(this, annouceCenterActivity));
    }


    @Override
    public void unbind() {
        AnnouceCenterActivity annouceCenterActivity = this.target;
        if (annouceCenterActivity != null) {
            // Clearing target first makes any repeat unbind reach the exception below.
            this.target = null;
            annouceCenterActivity.recyclerView = null;
            annouceCenterActivity.emptyPage = null;
            annouceCenterActivity.emptyContentTv = null;
            annouceCenterActivity.emptyIconImg = null;
            annouceCenterActivity.rightText = null;
            this.rightTextView.setOnClickListener(null);
            this.rightTextView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
