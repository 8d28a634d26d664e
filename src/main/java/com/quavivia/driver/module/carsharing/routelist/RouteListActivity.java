/*
 * Hosts three route-list tabs, one RouteListFragment for each of list types 1, 2 and 3, in a
 * non-swipeable pager tied to a TabLayout. It also turns the title bar's right text into an
 * add-route action. initView uses the @BindView fields, so it must run after super.onCreate. The
 * fragments load their own data once their tab becomes visible.
 */
package com.quavivia.driver.module.carsharing.routelist;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.util.DisplayUtil;
import com.quavivia.driver.widget.UnScrollableViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序: 顺风车
 * 名称: 行程列表页面
 */
public class RouteListActivity extends BaseActivity {
    @BindView(R.id.title_bar_right_text)
    TextView                tvRight;
    @BindView(R.id.tab_route_navigation)
    TabLayout               tabNavigation;
    @BindView(R.id.vp_route)
    UnScrollableViewPager   vpRouteContainer;
    
    private String[]        tabTitles;
    private List<Fragment>  fragments;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_route_list;
    }
    
    /**
     * Opens this screen from any activity through ActivityNavigator, with no extras.
     */
    public static void start(Activity activity) {
        ActivityNavigator.from(activity)
                .to(RouteListActivity.class)
                .start();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    
    private void initView() {
        // The array must have at least as many entries as there are fragments, since getPageTitle
        // indexes it by page position.
        tabTitles = getResources().getStringArray(R.array.route_tabs);
        fragments = new ArrayList<>();
        // Each fragment passes this type both to the route API and to its adapter's layout switch.
        fragments.add(RouteListFragment.newInstance(1));
        fragments.add(RouteListFragment.newInstance(2));
        fragments.add(RouteListFragment.newInstance(3));
    
        RouteTabsAdapter adapter = new RouteTabsAdapter(getSupportFragmentManager(), fragments);
        vpRouteContainer.setAdapter(adapter);
        // A limit of 3 with three pages keeps every fragment alive off screen, so switching tabs
        // reuses each fragment and its loaded list instead of recreating it.
        vpRouteContainer.setOffscreenPageLimit(3);
        tabNavigation.setupWithViewPager(vpRouteContainer);
    
        Drawable drawableAdd = getResources().getDrawable(R.mipmap.icon_add);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the icon's minimum size first.
        drawableAdd.setBounds(0, 0, drawableAdd.getMinimumWidth(), drawableAdd.getMinimumHeight());
        tvRight.setCompoundDrawables(drawableAdd,null,null,null);
        tvRight.setCompoundDrawablePadding(DisplayUtil.dp2px(3.0F));
        tvRight.setText("新增行程");
        tvRight.setTextSize(16);
        tvRight.setTextColor(ContextCompat.getColor(this,R.color.gray_666666));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new OpenLineListListener(this));
    }
    
    /**
     * Serves the shared fragments list by position. getCount treats a null list as no pages, and
     * titles come from the outer activity's tabTitles.
     */
    private class RouteTabsAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        
        RouteTabsAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        
        @Override
        public int getCount() {
            return null == fragments ? 0 : fragments.size();
        }
        
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
