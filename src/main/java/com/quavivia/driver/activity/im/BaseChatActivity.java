/*
 * Base activity for a one-to-one chat screen. On create it reads the account extra, builds a
 * default P2P session customization with its option buttons, and adds the fragment from the
 * subclass's createFragment to its container. Back presses go to that fragment first, and activity
 * results go to both the fragment and the customization. It also offers fragment add, show and
 * replace helpers that commit allowing state loss, plus keyboard and focus helpers. The focus
 * helper uses a main-thread Handler shared by all instances. A destroyed check also works below
 * API 17.
 */
package com.quavivia.driver.activity.im;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.ReflectionUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.weltario.log.Logger;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseFragmentActivity;
import com.quavivia.driver.fragment.chat.ChatFragment;
import com.quavivia.driver.fragment.chat.ContainerFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatActivity extends BaseFragmentActivity {

    /**
     * Static, so one Handler on the main looper is shared by every instance; getHandler creates it
     * on first use.
     */
    private static Handler mainHandler = null;
    protected String account;
    /**
     * Set in onDestroy; isDestroyedCompat reads it only below API 17, where isDestroyed does not
     * exist.
     */
    private boolean destroyed = false;
    private ChatFragment contentFragment;
    private SessionCustomization customization;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSession runs first so account and customization are set before createFragment is
        // called. The fragment kept is the one in the container, which may be one already there
        // rather than the new one.
        initSession();
        contentFragment = (ChatFragment) addFragment(createFragment());
    }

    @Override
    public void onBackPressed() {
        // Only a press that no fragment consumed allows state loss and goes on to
        // super.onBackPressed.
        if ((contentFragment == null) || !contentFragment.handleBackPressed()) {
            allowStateLoss();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button takes the same path as a back press, through navigateBack and
        // onBackPressed.
        switch (item.getItemId()) {
            case android.R.id.home://左上角返回键
                navigateBack();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each receiver is null-checked. The fragment gets the result first, then the
        // customization.
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private void initSession() {

        account = getIntent().getStringExtra("account");
        customization = new DefaultP2PSessionCustomization();
        addActionButtons(this, customization.buttons);
    }

    private void addActionButtons(BaseChatActivity activity, List<SessionCustomization.OptionsButton> buttons) {
        // A null or empty list adds nothing.
        if (buttons == null || buttons.size() == 0) {
            return;
        }

        LinearLayout ll = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.nim_action_bar_custom_view, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Each button becomes an ImageView with 10 dp of padding on each side, filling the
        // layout's height. Its click goes to an OptionsButtonListener holding this activity and
        // the button.
        for (SessionCustomization.OptionsButton cust : buttons) {
            ImageView view = new ImageView(activity);
            view.setImageResource(cust.iconId);
            view.setBackgroundResource(R.drawable.nim_nim_action_bar_button_selector);
            view.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);

            view.setOnClickListener(new OptionsButtonListener(this, cust));
            ll.addView(view, layoutParams);
        }
    }

    public void navigateBack() {
        onBackPressed();
    }

    protected abstract ChatFragment createFragment();

    protected boolean allowsBackNavigation() {
        return true;
    }

    protected boolean isMenuKeyHandled() {
        return false;
    }

    protected final Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(getMainLooper());
        }

        return mainHandler;
    }

    protected void toggleKeyboard(boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // To show the keyboard with no focused view, the forced toggle is used; with a focused
        // view, the keyboard is shown for that view. Hiding needs a focused view and does nothing
        // without one.
        if (show) {
            if (getCurrentFocus() == null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                inputMethodManager.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Focus is requested at once if the view is not null. ChatFocusRunnable is posted for 200 ms
     * later even when the view is null.
     */
    protected void focusView(View view) {
        if (view != null) {
            view.requestFocus();
        }

        getHandler().postDelayed(new ChatFocusRunnable(this, view), 200);
    }

    public boolean isDestroyedCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedInternal();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    @TargetApi(17)
    private boolean isDestroyedInternal() {
        return super.isDestroyed();
    }

    /**
     * Wraps the fragment in a one-element list. The result is either this fragment or the one
     * already in its container.
     */
    public TFragment addFragment(TFragment fragment) {
        List<TFragment> fragments = new ArrayList<TFragment>(1);
        fragments.add(fragment);

        return addFragments(fragments).get(0);
    }

    /**
     * Each fragment whose container is empty is added. For an occupied container, the fragment
     * already there is returned in its place and the new one is not added. Results keep the input
     * order, and all additions share one transaction. Example: given two fragments, the first
     * container empty and the second occupied, the first is added, the second's existing fragment
     * is returned, and one commit runs.
     */
    public List<TFragment> addFragments(List<TFragment> fragments) {
        List<TFragment> shownFragments = new ArrayList<TFragment>(fragments.size());
        androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
        boolean changed = false;
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            TFragment fragment = fragments.get(i);

            int containerId = fragment.getContainerId();
            TFragment fragment_in_stack = (TFragment) fragmentManager.findFragmentById(containerId);
            if (fragment_in_stack == null) {
                changed = true;
                ft.add(containerId, fragment);
            } else {
                fragment = fragment_in_stack;
            }

            shownFragments.add(i, fragment);
        }
        // commitAllowingStateLoss() is called only if at least one container was empty. Any
        // exception from it is swallowed.
        if (changed) {
            try {
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }

        return shownFragments;
    }

    public ContainerFragment showFragment(ContainerFragment fragment) {
        return showFragment(fragment, false);
    }

    /**
     * Replaces whatever is in the fragment's container view. A failing commit is logged and the
     * fragment is returned anyway.
     */
    protected ContainerFragment showFragment(ContainerFragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(fragment.getContainerViewId(), fragment);
        // With addToBackStack set, a null name is passed to ft.addToBackStack.
        if (addToBackStack) {
            ft.addToBackStack(null);
        }

        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        return fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key never reaches super.onKeyDown. The result is isMenuKeyHandled, which is
        // false unless a subclass overrides it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return isMenuKeyHandled();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Calls the FragmentManager method named noteStateNotSaved by reflection, with no arguments.
     */
    private void allowStateLoss() {
        androidx.fragment.app.FragmentManager fm = this.getSupportFragmentManager();
        ReflectionUtil.invokeMethod(fm, "noteStateNotSaved", (Object[]) null);
    }

    /**
     * Unlike showFragment, it uses the TFragment container id, takes no back-stack option, returns
     * nothing and prints a failing commit's stack trace.
     */
    protected void replaceFragment(TFragment fragment) {
        androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(
                fragment.getContainerId(),
                fragment);
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isSdkAtLeast(int i) {
        return Build.VERSION.SDK_INT >= i;
    }

    /**
     * The return type is inferred from the caller, as with findViewById.
     */
    protected <T extends View> T findViewCompat(int id) {
        return findViewById(id);
    }
}
