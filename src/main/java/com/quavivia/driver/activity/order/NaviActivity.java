/*
 * Opens AMap's built-in navigation page toward one destination, hosted by this AmapRouteActivity
 * subclass. start builds the destination and optional via points, resolves a route strategy code,
 * and opens the page. start also stores the order id in a static field, which onOrderCanceled
 * compares to close navigation when that order's cancel push arrives. While created, the activity
 * listens on the app EventBus for route-mode changes, and it keeps the screen on between onResume
 * and onPause.
 */
package com.quavivia.driver.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.NaviSetting;
import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.constant.StatusCodes;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.UserUpdateRouteEvent;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.util.map.NaviConfig;

import java.util.ArrayList;
import java.util.List;

public class NaviActivity extends AmapRouteActivity {

  private static String currentOrderId;

  public static void start(Activity activity, String latitude, String longitude,int routeStrategy,String orderId,
      Integer defaultRouteStrategy, List<LatLng> via_points) {
    // Privacy consent is recorded with the navigation SDK before the page is opened; onRouteUpdate
    // repeats the same calls.
    NaviSetting.updatePrivacyShow(activity, true, true);
    NaviSetting.updatePrivacyAgree(activity, true);

    // The field is static, so only the most recently started order is tracked; a later start
    // replaces it.
    NaviActivity.currentOrderId = orderId;

    // latitude and longitude must be numeric strings; Double.valueOf throws on anything else,
    // before the page opens.
    LatLng endLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
    Poi end = new Poi("", endLatLng, "");

    // A null via_points list passes null; otherwise each point becomes an unnamed Poi, kept in
    // list order.
    List<Poi> via = null;
    if (via_points == null) {
      via = null;
    } else {
      via = new ArrayList<>();
      for (int i = 0; i < via_points.size(); i++) {
        via.add(new Poi("", via_points.get(i), ""));
      }
    }

    AmapNaviParams naviParams = new AmapNaviParams(null, via, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
    naviParams.setUseInnerVoice(true);

    // A selection in StatusCodes.cancelledCode wins; -1 means none was made. Without one,
    // routeStrategy 1 uses the configured plan code, and any other value uses 5.
    int picked = StatusCodes.cancelledCode;
    int routePlanCode;
    if (picked == -1) {
      if (routeStrategy == 1) {
        routePlanCode = NaviConfig.getRoutePlanCode();
      } else {
        routePlanCode = 5;
      }
    } else {
      routePlanCode = NaviConfig.getRoutePlanCodeByIndex(picked);
    }

    // Codes -1 and 5 are replaced by defaultRouteStrategy, or by 10 when it is null. For example,
    // with no selection and routeStrategy 2 the code is 5, which becomes 10 when
    // defaultRouteStrategy is null.
    if (routePlanCode == -1 || routePlanCode == 5) {
      if (defaultRouteStrategy != null) {
        routePlanCode = defaultRouteStrategy;
      } else {
        routePlanCode = 10;
      }
    }
    naviParams.setRouteStrategy(routePlanCode);
    // Passing NaviActivity.class makes the SDK open this subclass, so the lifecycle and EventBus
    // hooks below apply to the navigation page.
    AmapNaviPage.getInstance().showRouteActivity(activity, naviParams, new NaviInfoCallback(), NaviActivity.class);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Paired with the unregister in onDestroy, so events stop reaching the activity once it is
    // destroyed.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The keep-screen-on flag applies only while the activity is resumed; onPause clears it.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    MobclickAgent.onPause(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onRouteUpdate(UserUpdateRouteEvent updateRouteEvent)
    throws AMapException {

    // The event carries a mode index, which NaviConfig maps to a plan code in the same way start
    // maps a selection.
    int newRouteModeIdx = updateRouteEvent.getNavigate_model();
    NaviSetting.updatePrivacyShow(this, true, true);
    NaviSetting.updatePrivacyAgree(this, true);
    // AMapNavi.getInstance can throw AMapException, which this handler declares instead of
    // catching.
    AMapNavi.getInstance(this).reCalculateRoute(NaviConfig.getRoutePlanCodeByIndex(newRouteModeIdx));

  }

  @Subscribe
  public void onOrderCanceled(OrderCanceledPushMsg msg) {
    Logger.info("receive cancel order push msg");

    // Only a type 12 push for the order being navigated closes the page; for any other push the
    // message is logged and nothing else happens.
    if (msg.getType() == 12
      && TextUtils.equals(msg.getCustomParams().getOrderId(), currentOrderId)) {
      AmapNaviPage.getInstance().exitRouteActivity();
    }
  }
}
