/*
 * Binds a dialog-style popup about opening system assignment. After the base dialog binding it
 * sets the title and message and labels the first and third buttons cancel and confirm. It hides
 * the second button and gives each of the two visible buttons a listener holding this panel.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.List;

public class OpenSystemAssignmentPanel extends BaseDialogPanel {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position,
                               List<PopupWindowBean> popups, MultistagePopupWindowActivity activity) {
        // The base binding runs first, so the texts and listeners set below override anything it
        // set on the same views.
        super.bindViewHolder(holder, position, popups, activity);
        PopupWindowBean popupWindowBean = popups.get(position);
        String orderId = (String) popupWindowBean.getContentData();
        // The cast requires the holder to have been created as the dialog ViewHolder type; any
        // other holder throws ClassCastException.
        ViewHolder dialogHolder = (ViewHolder) holder;
        dialogHolder.title.setText(R.string.open_system_assignment_title);
        dialogHolder.message.setText(R.string.open_system_assignment_message);
        dialogHolder.button1.setText(R.string.cancel);
        dialogHolder.button2.setVisibility(View.GONE);
        dialogHolder.button3.setText(R.string.determine);
        dialogHolder.button1.setOnClickListener(new CancelClickListener(this));
        dialogHolder.button3.setOnClickListener(new ConfirmClickListener(this));
    }

}
