/*
 * Shows order-rate statistics in a two-page pager with two indicator dots below it. onCreate only
 * starts a statistics request; initViewPager builds the pages, the dots and the page-change
 * listener and selects a page. The fragments can read the fetched statistics through getRateBean.
 * The title-bar right icon, when clicked, requests a different statistics type.
 */
package com.quavivia.driver.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseFragmentActivity;
import com.quavivia.driver.adapter.FragmentListPagerAdapter;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.fragment.order.OrderedRateFragment;
import com.quavivia.driver.model.json.OrderedRateBean;
import com.quavivia.driver.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderedRateActivity extends BaseFragmentActivity {

    @BindView(R.id.ordered_rate_viewpager)
    ViewPager viewPager;
    @BindView(R.id.title_bar_right_icon)
    ImageView onLineRule;//在线规则
    @BindView(R.id.image_dot_container)
    LinearLayout llDotContainer;//轮播点

    /**
     * Filled by initViewPager and cleared in onDestroy; null until initViewPager runs.
     */
    private List<Fragment> fragments;//碎片列表
    ImageView[] dotViews;//轮播点
    /**
     * Created as a field initializer, so it exists before onCreate.
     */
    private UserApi rateApi = ApiRegistry.getApi(UserApi.class);//数据统计接口
    OrderedRateBean rateBean;//数据统计数据

    public static void start(Activity activity) {
        ActivityNavigator.from(activity).to(OrderedRateActivity.class).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the request is started here; the pager is not built in onCreate.
        fetchRateData();
    }

    //初始化碎片页面
    final void initViewPager() {
        onLineRule.setBackgroundResource(R.mipmap.icon_rule);
        // The rule icon gets its image but is hidden, so its click handler cannot fire while it
        // stays gone.
        onLineRule.setVisibility(View.GONE);
        llDotContainer.setVisibility(View.VISIBLE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Only positions 0 and 1 are handled, matching the two pages and two dots; the
                // selected page's dot turns green and the other gray.
                switch (position) {
                    case 0:
                        dotViews[0].setImageResource(R.mipmap.icon_point_green);
                        dotViews[1].setImageResource(R.mipmap.icon_point_gray);

                        break;
                    case 1:
                        dotViews[0].setImageResource(R.mipmap.icon_point_gray);
                        dotViews[1].setImageResource(R.mipmap.icon_point_green);

                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fragments = new ArrayList<Fragment>();

        // Each page is the same fragment class told its page number, 1 or 2, through the pager_num
        // argument.
        Bundle firstPageArgs = new Bundle();
        firstPageArgs.putInt("pager_num", 1);
        fragments.add(OrderedRateFragment.newInstance(firstPageArgs));
        Bundle secondPageArgs = new Bundle();
        secondPageArgs.putInt("pager_num", 2);
        fragments.add(OrderedRateFragment.newInstance(secondPageArgs));
        // The adapter receives the same list that onDestroy later clears.
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The dots exist before the pager moves, since setCurrentItem calls onPageSelected.
        initDots();
        // ViewPager clamps an index past the last page to the last page, so with two pages this
        // selects the second page, index 1, which initDots already marks green.
        viewPager.setCurrentItem(2);
    }

    @OnClick(R.id.title_bar_right_icon)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right_icon://在线规则
                // Uses statistics type 41, separate from the type 2 loaded in fetchRateData.
                rateApi.getStatistics(41).async(new StatisticsCallback(this, this));
                break;
        }
    }

    //碎片页下轮播点
    private void initDots() {
        // Looks the container up again by id; it is the same view as llDotContainer.
        LinearLayout dotsContainer = (LinearLayout) findViewById(R.id.image_dot_container);
        // The dot count must stay equal to the number of pages and to the positions handled in
        // onPageSelected.
        int size = 2;
        dotViews = new ImageView[size];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each dot gets 5 dp of margin on left and right.
        params.setMargins(DisplayUtil.dp2px(5.0F), 0, DisplayUtil.dp2px(5.0F), 0);

        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
            dotViews[i] = imageView;
            // The second dot starts selected, matching the page chosen by setCurrentItem.
            if (i == 1) {
                dotViews[i].setImageResource(R.mipmap.icon_point_green);//置为选中状态
            } else {
                dotViews[i].setImageResource(R.mipmap.icon_point_gray);//置为未选状态
            }
            dotsContainer.addView(dotViews[i], params);
        }
    }

    //数据统计
    private void fetchRateData() {
        // The callback receives this activity both as context and as the screen to update.
        rateApi.getStatistics(2).async(new OrderedRateCallback(this, this));
    }

    //数据统计数据
    public OrderedRateBean getRateBean() {
        // Returns null until rateBean is assigned.
        return rateBean;
    }

    @Override
    protected void onDestroy() {

        // Guards against a screen destroyed before initViewPager ran, when the list was never
        // created.
        if (fragments != null) {
            fragments.clear();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ordered_rate;
    }

}
