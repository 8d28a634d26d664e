package com.quavivia.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quavivia.driver.R;
import com.quavivia.driver.widget.TabBuilder;
import com.quavivia.driver.widget.TabItem;

import java.util.List;

/**
 * A screen of tabs: the layout holds a RadioGroup tab_group and a container. Subclasses add their
 * tabs in initTabs; each tab's fragment is created on its first selection and then shown and
 * hidden, and an already created one is told through setUserVisibleHint when it comes back.
 */
public abstract class TabActivity extends BaseActivity {

    private final TabBuilder tabBuilder = new TabBuilder();
    private RadioGroup tabGroup;
    private int currentTabIndex = -1;

    protected abstract void initTabs(TabBuilder tabBuilder);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        initTabs(tabBuilder);
        for (TabItem tabItem : tabBuilder.getTabs()) {
            View indicator = tabItem.getIndicator();
            if (indicator != null) {
                tabGroup.addView(indicator);
            }
        }
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                List<TabItem> tabs = tabBuilder.getTabs();
                for (int i = 0; i < tabs.size(); i++) {
                    if (tabs.get(i).getId() == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
    }

    /**
     * The indicator is checked first: RadioGroup.check also reports the tab it unchecks, which is
     * still the current one then. A tab without an indicator in the group is shown directly.
     */
    public void selectTab(int index) {
        tabGroup.check(tabBuilder.getTabs().get(index).getId());
        showTab(index);
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    private void showTab(int index) {
        if (index == currentTabIndex) {
            return;
        }
        currentTabIndex = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<TabItem> tabs = tabBuilder.getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(tabTag(i));
            if (i == index) {
                if (fragment == null) {
                    fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), tabs.get(i).getFragment().getName());
                    fragment.setArguments(tabs.get(i).getArguments());
                    transaction.add(R.id.container, fragment, tabTag(i));
                } else {
                    transaction.show(fragment);
                    fragment.setUserVisibleHint(true);
                }
            } else if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
                fragment.setUserVisibleHint(false);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private static String tabTag(int index) {
        return "tab:" + index;
    }
}
