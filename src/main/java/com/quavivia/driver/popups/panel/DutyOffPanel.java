/*
 * Binds the go-off-duty confirmation popup as a title-only dialog with its content area and middle
 * button hidden. An OK button triggers DutyOffConfirmClick and a cancel button triggers
 * DutyOffCancelClick.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.List;

public class DutyOffPanel extends BaseDialogPanel {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int index, List<PopupWindowBean> list, MultistagePopupWindowActivity activity) {
        super.bindViewHolder(holder, index, list, activity);
        ViewHolder holder0 = (ViewHolder) holder;
        holder0.title.setText(R.string.duty_off_confirm);
        holder0.contentPanel.setVisibility(View.GONE);
        holder0.button1.setText(R.string.ok);
        holder0.button2.setVisibility(View.GONE);
        holder0.button3.setText(R.string.cancel);

        // Both listeners get the same index, taken at bind time; the confirm path later uses it to
        // look up the popup's bean.
        holder0.button1.setOnClickListener(new DutyOffConfirmClick(this, activity, index));
        holder0.button3.setOnClickListener(new DutyOffCancelClick(this, activity, index));
    }
}
