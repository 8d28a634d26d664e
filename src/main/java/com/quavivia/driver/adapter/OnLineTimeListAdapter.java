/*
 * Shows one row per OnLineTimeBean with a date and two durations, total online time and peak time.
 * Each duration is a numeric string; at 60 or above it goes through DateFormatUtil.formatDuration
 * and is drawn in color_666, otherwise the no_data string is shown in color_999. The bean list
 * comes from the constructor or setBeans and is used as given, and a null list counts as zero
 * rows.
 */
package com.quavivia.driver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.model.json.OnLineTimeBean;
import com.quavivia.driver.util.DateFormatUtil;

import java.util.List;

public class OnLineTimeListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OnLineTimeBean> beans;

    public OnLineTimeListAdapter(Context context, List<OnLineTimeBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public List<OnLineTimeBean> getBeans() {
        return beans;
    }

    /**
     * Swaps the list without notifying, so the caller must call a notify method before the rows
     * change.
     */
    public void setBeans(List<OnLineTimeBean> beans) {
        this.beans = beans;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_time_list, parent, false);
        return new ViewHolder(view);
    }


    public void bindViewHolder(final ViewHolder holder, final int position) {
        // The date shown is getTime with its first five characters dropped, so getTime must return
        // at least five characters or substring throws.
        OnLineTimeBean bean = beans.get(position);
        //设置日期
        holder.dateOnlineTime.setText(bean.getTime().substring(5));
        //设置在线时长信息
        if(!TextUtils.isEmpty(bean.getTotal_time()) && Integer.parseInt(bean.getTotal_time()) >= 60){
            // Reached only when total_time parses to 60 or more: "45" goes to the no_data branch
            // and "120" comes here. A non-empty value that is not an integer makes
            // Integer.parseInt throw first.
            holder.totalTimeOnline.setText(DateFormatUtil.formatDuration(bean.getTotal_time()));
            holder.totalTimeOnline.setTextColor(context.getResources().getColor(R.color.color_666));
        }else{
            // Both text and color are set in each branch because holders are recycled and would
            // otherwise keep the previous row's color.
            holder.totalTimeOnline.setText(context.getResources().getString(R.string.no_data));
            holder.totalTimeOnline.setTextColor(context.getResources().getColor(R.color.color_999));
        }
        //设置高峰时长信息
        if(!TextUtils.isEmpty(bean.getPeak_time()) && Integer.parseInt(bean.getPeak_time()) >= 60){
            // Peak time follows the same rule: empty or below 60 shows no_data in color_999.
            holder.hotTimeOnlineTime.setText(DateFormatUtil.formatDuration(bean.getPeak_time()));
            holder.hotTimeOnlineTime.setTextColor(context.getResources().getColor(R.color.color_666));
        }else{
            holder.hotTimeOnlineTime.setText(context.getResources().getString(R.string.no_data));
            holder.hotTimeOnlineTime.setTextColor(context.getResources().getColor(R.color.color_999));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindViewHolder is never called against it.
        return beans == null ? 0 : beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_online_time_item)
        TextView dateOnlineTime;
        @BindView(R.id.total_time_online_time_item)
        TextView totalTimeOnline;
        @BindView(R.id.hot_time_online_time_item)
        TextView hotTimeOnlineTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
