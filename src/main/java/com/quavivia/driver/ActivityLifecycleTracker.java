package com.quavivia.driver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.weltario.log.Logger;
import com.quavivia.driver.activity.user.LoginActivity;
import com.quavivia.driver.websocket.UserSession;

/**
 * Counts started activities in app.startedActivityCount so that OrderConstants.navigationFlag tracks
 * whether any activity is visible.
 */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  final DriverApplication app;
  ActivityLifecycleTracker(DriverApplication app) {
    this.app = app;
  }
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  // Counts started activities; the flag is cleared when the first one starts
  @Override
  public void onActivityStarted(Activity activity) {
    // Only the first start, 0 to 1, clears the flag.
    if (app.startedActivityCount == 0) {
      OrderConstants.navigationFlag = false;
    }
    app.startedActivityCount++;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // Checks the top activity, not the one just resumed, and skips LoginActivity.
    Activity ac = DriverApplication.getInstance().getTopActivity();
    if(ac instanceof LoginActivity) {
      return;
    }
    UserSession session = UserSession.getInstance();
    // An empty token with a non-zero state is only logged.
    if (TextUtils.isEmpty(session.getToken()) && session.getState() != 0) {
      Log.d("LoginActivity:", "Resumed");
    }
  }
  @Override
  public void onActivityPaused(Activity activity) {

  }

  // The flag is set again once no started activity is left
  @Override
  public void onActivityStopped(Activity activity) {
    // The decrement comes before the test, so the flag is set when the last started activity
    // stops.
    app.startedActivityCount--;
    if (app.startedActivityCount == 0) {
      OrderConstants.navigationFlag = true;
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Logger.info("onActivityDestroyed" + activity.getClass().getSimpleName());
  }
}
