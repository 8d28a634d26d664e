/*
 * Panel that pages through a list of announcement infos in a ViewPager, with a row of dot
 * indicators, a close image and a clickable outer layout. bindListeners first swaps the holder's
 * page change listener. bindPager then builds a pager adapter from the bean's content and sets its
 * click and secondary-click handlers. Dots are built only when there are two or more items.
 */
package com.quavivia.driver.popups.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.adapter.AnnounceBombPagerAdapter;
import com.quavivia.driver.popups.BasePanel;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DisplayUtil;

import java.util.List;

public class AnnoucePanel extends BasePanel {

    /**
     * Dot views from the latest bind. They are held on the panel, not the holder, and the page
     * change listener made in the same bind receives this same panel.
     */
    ImageView[] dotViews;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_panel_annouce, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final List<PopupWindowBean> windowBeans, final MultistagePopupWindowActivity activity) {
        super.bindViewHolder(holder, position, windowBeans, activity);
        final ViewHolder viewHolder = (ViewHolder) holder;
        bindListeners(viewHolder, position, windowBeans, activity);
        bindPager(viewHolder, position, windowBeans, activity);

    }

    private void bindListeners(final ViewHolder viewHolder, final int position, final List<PopupWindowBean> windowBeans, final MultistagePopupWindowActivity activity) {
        // Removing the old listener first keeps a reused holder from piling up one listener per
        // bind; on the first bind the field is still null.
        viewHolder.viewPager.removeOnPageChangeListener(viewHolder.pageChangeListener);
        viewHolder.pageChangeListener = new AnnoucePageChangeListener(this);
        viewHolder.viewPager.addOnPageChangeListener(viewHolder.pageChangeListener);
        // Close image and outer layout get different listeners, both tied to this popup's
        // position.
        viewHolder.imgFinish.setOnClickListener(new AnnouceCloseClick(this, activity, position));
        viewHolder.annoucePopdlgLayout.setOnClickListener(new AnnouceDismissClick(this, activity, position));
    }

    private void addDotIndicators(ViewHolder holder, List<DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info> datas) {
        // Clears the dots from an earlier bind before adding new ones.
        holder.topImageDotContainer.removeAllViews();
        dotViews = new ImageView[datas.size()];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        // 5dp on each side, so neighbouring dots are 10dp apart.
        params.setMargins(DisplayUtil.dp2px(5.0F), 0, DisplayUtil.dp2px(5.0F), 0);

        for (int i = 0; i < datas.size(); i++) {
            ImageView imageView = new ImageView(holder.topImageDotContainer.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            imageView.setLayoutParams(layoutParams);
            dotViews[i] = imageView;
            if (i == 0) {
                dotViews[i].setImageResource(R.mipmap.dot_focused);
            } else {
                dotViews[i].setImageResource(R.mipmap.dot_unfocused);
            }
            // addView with params replaces the 15 by 15 params set on the dot, so each dot ends up
            // wrap-content with these margins.
            holder.topImageDotContainer.addView(dotViews[i], params);
        }
    }

    private void bindPager(final ViewHolder holder, int positon, List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
        // Unchecked cast: the content must be a list of announcement infos.
        List<DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info> datas = (List<DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info>) windowBeans.get(positon).getContentData();
        AnnounceBombPagerAdapter pagerAdapter = new AnnounceBombPagerAdapter(holder.viewPager.getContext(), datas);
        holder.viewPager.setAdapter(pagerAdapter);
        // With zero or one item no dots are built and the current page is left unchanged.
        if (holder.viewPager != null && datas != null && datas.size() > 1) {
            addDotIndicators(holder, datas);
            // For 3 items this asks for page 300 (3 * 100).
            holder.viewPager.setCurrentItem(datas.size() * 100);
        }

        // Both listeners get the bean's position so they act on this popup.
        pagerAdapter.setOnBombClickListener(new AnnouceItemClickListener(this, datas, positon, activity));
        pagerAdapter.setOnBombSecondaryClickListener(new AnnouceItemCloseListener(this, activity, positon));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewPager)
        protected ViewPager viewPager;
        @BindView(R.id.top_image_dot_container)
        LinearLayout topImageDotContainer;
        @BindView(R.id.img_finish)
        ImageView imgFinish;
        @BindView(R.id.annouce_popdlg_layout)
        LinearLayout annoucePopdlgLayout;
        /**
         * Kept on the holder so the next bind can remove it.
         */
        ViewPager.OnPageChangeListener pageChangeListener;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
