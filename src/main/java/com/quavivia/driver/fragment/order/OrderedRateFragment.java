package com.quavivia.driver.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.order.OrderedRateActivity;
import com.quavivia.driver.adapter.OrderedRateFragmentAdapter;
import com.quavivia.driver.model.json.OrderedRateBean;
import com.quavivia.driver.model.json.OrderedRateCurMonthBean;

/**
 * One month of OrderedRateActivity's statistics: "pager_num" 1 is last month, 2 this month.
 */
public class OrderedRateFragment extends Fragment {

    public static OrderedRateFragment newInstance(Bundle args) {
        OrderedRateFragment fragment = new OrderedRateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ordered_rate, container, false);
        OrderedRateBean rateBean = ((OrderedRateActivity) getActivity()).getRateBean();
        OrderedRateCurMonthBean monthBean = getArguments().getInt("pager_num") == 1
                ? rateBean.getPreMonth() : rateBean.getCurMonth();
        if (monthBean != null) {
            ((TextView) view.findViewById(R.id.ordered_rate_month_name)).setText(monthBean.getMonthName());
            // The same rule as the home card: no data or a zero rate shows "--".
            TextView monthRate = view.findViewById(R.id.ordered_rate_month_rate);
            if ("1".equals(monthBean.getMonthHaveData()) && !TextUtils.isEmpty(monthBean.getMonthSingleRate())
                    && !"0.00%".equals(monthBean.getMonthSingleRate())) {
                monthRate.setText(monthBean.getMonthSingleRate());
            } else {
                monthRate.setText("--");
            }
        }
        RecyclerView list = view.findViewById(R.id.ordered_rate_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new OrderedRateFragmentAdapter(getContext(), monthBean));
        return view;
    }
}
