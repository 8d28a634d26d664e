/*
 * Connects HomeFragment's view fields and click handlers to the views of an inflated layout, and
 * undoes both in unbind. The constructor finds each view by resource id in the source hierarchy
 * and stores it in a fragment field. For clickable views it also keeps its own reference and
 * attaches a listener built from this binding and the fragment. Five clickable views are both
 * fragment fields and listener hosts, and five more only carry a listener. unbind must follow the
 * constructor and can succeed only once.
 */
package com.quavivia.driver.fragment.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

/**
 * The target is held only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Clickable views are kept here as well as in the fragment, so that unbind can detach listeners
   * even from views with no fragment field, such as the setting view.
   */
  private View viewWalletInfo;

  private View viewDuty;

  private View viewPhoto;

  private View viewOnlineTime;

  private View viewOrderedRateContainer;

  private View viewSetting;

  private View viewTitleLayout;

  private View viewOrderHistory;

  private View viewMessageEntry;

  private View viewCarSharing;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The variable is reused for each clickable lookup: the raw View is cast into the fragment
    // field, kept in a binding field, and then given its listener.
    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.llCarTypeInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_type_info, "field 'llCarTypeInfo'", LinearLayout.class);
    target.carModelView = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'carModelView'", TextView.class);
    target.carView = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_wallet_info, "field 'clWalletInfo' and method 'onClick'");
    target.clWalletInfo = Utils.castView(view, R.id.cl_wallet_info, "field 'clWalletInfo'", ConstraintLayout.class);
    viewWalletInfo = view;
    view.setOnClickListener(new HomeWalletInfoClickListener(this, target));
    target.ivWalletTips = Utils.findRequiredViewAsType(source, R.id.iv_wallet_tips, "field 'ivWalletTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.duty, "field 'dutyButton' and method 'onClick'");
    target.dutyButton = Utils.castView(view, R.id.duty, "field 'dutyButton'", Button.class);
    viewDuty = view;
    view.setOnClickListener(new HomeDutyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photo, "field 'photoView' and method 'onClick'");
    target.photoView = Utils.castView(view, R.id.photo, "field 'photoView'", ImageView.class);
    viewPhoto = view;
    view.setOnClickListener(new HomePhotoClickListener(this, target));
    // titleBarText and titleBarView are bound as plain View with no class check, unlike the typed
    // lookups around them.
    target.titleBarText = Utils.findRequiredView(source, R.id.title_bar_text, "field 'titleBarText'");
    target.titleBarIconView = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIconView'", ImageView.class);
    target.titleBarView = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBarView'");
    target.ivMsgIcon = Utils.findRequiredViewAsType(source, R.id.meaasage_icon, "field 'ivMsgIcon'", ImageView.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.meaasage_num, "field 'messageNum'", TextView.class);
    target.tvSystemUnread = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_unread, "field 'tvSystemUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.online_time, "field 'onLineTime' and method 'onClick'");
    target.onLineTime = Utils.castView(view, R.id.online_time, "field 'onLineTime'", TextView.class);
    viewOnlineTime = view;
    view.setOnClickListener(new HomeOnlineTimeClickListener(this, target));
    target.orderedProbabilityMonth = Utils.findRequiredViewAsType(source, R.id.ordered_probability_month, "field 'orderedProbabilityMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ordered_rate_container, "field 'orderedRateContainer' and method 'onClick'");
    target.orderedRateContainer = Utils.castView(view, R.id.ordered_rate_container, "field 'orderedRateContainer'", LinearLayout.class);
    viewOrderedRateContainer = view;
    view.setOnClickListener(new HomeOrderedRateClickListener(this, target));
    // From here on the views only need a click listener, so they are found but not stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new HomeSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'onClick'");
    viewTitleLayout = view;
    view.setOnClickListener(new HomeTitleLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.order_history, "method 'onClick'");
    viewOrderHistory = view;
    view.setOnClickListener(new HomeOrderHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.message_entry, "method 'onClick'");
    viewMessageEntry = view;
    view.setOnClickListener(new HomeMessageEntryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_car_sharing, "method 'onClick'");
    viewCarSharing = view;
    view.setOnClickListener(new HomeCarSharingClickListener(this, target));
  }

  /**
   * A second call throws IllegalStateException because the first call nulled the target;
   * subclasses that override this must call super.
   */
  @CallSuper
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails at the check above
    // instead of running twice.
    this.target = null;

    target.nameView = null;
    target.llCarTypeInfo = null;
    target.carModelView = null;
    target.carView = null;
    target.clWalletInfo = null;
    target.ivWalletTips = null;
    target.dutyButton = null;
    target.photoView = null;
    target.titleBarText = null;
    target.titleBarIconView = null;
    target.titleBarView = null;
    target.ivMsgIcon = null;
    target.messageNum = null;
    target.tvSystemUnread = null;
    target.onLineTime = null;
    target.orderedProbabilityMonth = null;
    target.orderedRateContainer = null;

    // Each listener was constructed with this binding and the fragment, so detaching it stops the
    // views from referencing either of them.
    viewWalletInfo.setOnClickListener(null);
    viewWalletInfo = null;
    viewDuty.setOnClickListener(null);
    viewDuty = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewOnlineTime.setOnClickListener(null);
    viewOnlineTime = null;
    viewOrderedRateContainer.setOnClickListener(null);
    viewOrderedRateContainer = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewTitleLayout.setOnClickListener(null);
    viewTitleLayout = null;
    viewOrderHistory.setOnClickListener(null);
    viewOrderHistory = null;
    viewMessageEntry.setOnClickListener(null);
    viewMessageEntry = null;
    viewCarSharing.setOnClickListener(null);
    viewCarSharing = null;
  }
}
