/*
 * Lists one row per day from a month's rate data, reading each OrderedSingleRateBean from the
 * OrderedRateCurMonthBean passed in. A row shows the date without its first five characters, then
 * the rate in dark text or a grey no-data label. It also shows the total and finished order
 * counts, or "--" when they are missing.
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
import com.quavivia.driver.model.json.OrderedRateCurMonthBean;
import com.quavivia.driver.model.json.OrderedSingleRateBean;

public class OrderedRateFragmentAdapter extends RecyclerView.Adapter<OrderedRateFragmentAdapter.ViewHolder> {
    private OrderedRateCurMonthBean curMonthBean;
    private Context context;

    public OrderedRateFragmentAdapter(Context context, OrderedRateCurMonthBean curMonthBean) {
        this.context = context;
        this.curMonthBean = curMonthBean;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_fragment_ordered_rate, parent, false);
        return new ViewHolder(v);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns 0 when the bean or its list is null, so this runs only with both
        // present; getDate must have at least five characters for the substring below.
        OrderedSingleRateBean singleRateBean = curMonthBean.getSingleRates().get(position);
        //date
        holder.date.setText(singleRateBean.getDate().substring(5));
        //Rate
        if (singleRateBean.getDayHaveData().equals("1") && !TextUtils.isEmpty(singleRateBean.getSingleRate()) && !"0.00%".equals(singleRateBean.getSingleRate())) {
            // The rate shows only when the day flag is "1" and the rate is non-empty and not
            // "0.00%"; any other case falls back to the grey no-data text.
            holder.rate.setText(singleRateBean.getSingleRate());
            holder.rate.setTextColor(context.getResources().getColor(R.color.gray_333333));
        } else {
            holder.rate.setText(context.getResources().getText(R.string.no_data));
            holder.rate.setTextColor(context.getResources().getColor(R.color.color_999));
        }
        //total Orders
        if (!TextUtils.isEmpty(singleRateBean.getTotalOrders()) && !"0".equals(singleRateBean.getTotalOrders())) {
            // The finished count is shown only when the total is present and not "0"; a missing or
            // zero total shows "--" in both columns.
            holder.total.setText(singleRateBean.getTotalOrders());
            //Complete Orders
            if (!TextUtils.isEmpty(singleRateBean.getFinishedOrders()))
                holder.complete.setText(singleRateBean.getFinishedOrders());
            else
                holder.complete.setText("--");
        } else {
            holder.total.setText("--");
            holder.complete.setText("--");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_fragment_ordered_rate_date)
        TextView date;
        @BindView(R.id.item_fragment_ordered_rate_rate)
        TextView rate;
        @BindView(R.id.item_fragment_ordered_rate_complete)
        TextView complete;
        @BindView(R.id.item_fragment_ordered_rate_total)
        TextView total;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null month bean or a null rate list gives an empty list.
        if (curMonthBean != null && curMonthBean.getSingleRates() != null) {
            return curMonthBean.getSingleRates().size();
        } else {
            return 0;
        }
    }
}
