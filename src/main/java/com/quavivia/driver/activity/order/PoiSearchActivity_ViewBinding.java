/*
 * Looks up the activity's views by id, assigns them to its package-visible fields and wires the
 * right-side icon's click listener; unbind undoes each assignment. A required view that is missing
 * or of the wrong type makes the lookup throw, so layout ids and field types must match. unbind
 * may run only once per binding.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;
import com.quavivia.driver.widget.PoiSearchListeningView;

public class PoiSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PoiSearchActivity target;

  private View voiceButtonView;

  @UiThread
  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiSearchActivity_ViewBinding(PoiSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.keyWords = Utils.findRequiredViewAsType(source, R.id.key_words, "field 'keyWords'", EditText.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xRecyclerView'", XRecyclerView.class);
    // One lookup serves both the field and the click handler, and the view is kept so unbind can
    // detach the listener.
    View view = Utils.findRequiredView(source, R.id.poi_search_right, "field 'poiSearchRight' and method 'onViewClicked'");
    target.poiSearchRight = Utils.castView(view, R.id.poi_search_right, "field 'poiSearchRight'", ImageView.class);
    voiceButtonView = view;
    voiceButtonView.setOnClickListener(new PoiSearchRightIconClickListener(this, target));
    target.listening = Utils.findRequiredViewAsType(source, R.id.listening, "field 'listening'", PoiSearchListeningView.class);
    target.poiSearchContentLayout = Utils.findRequiredViewAsType(source, R.id.poi_search_content_layout, "field 'poiSearchContentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PoiSearchActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyWords = null;
    target.xRecyclerView = null;
    target.poiSearchRight = null;
    target.listening = null;
    target.poiSearchContentLayout = null;

    // Detaching the listener drops its reference to this binding and to the activity.
    voiceButtonView.setOnClickListener(null);
    voiceButtonView = null;

    super.unbind();
  }
}
