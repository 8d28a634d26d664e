/*
 * Binds the contact-passenger popup. The phone number from the popup's content is shown as the
 * message, the first button calls it through CallPassengerClick, and the third button closes the
 * popup through ContactPassengerCancelClick.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.List;

public class ContactPassengerPanel extends BaseDialogPanel {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int index, List<PopupWindowBean> list, MultistagePopupWindowActivity activity) {
        super.bindViewHolder(holder, index, list, activity);
        // Content data must be the phone number as a String; the same value feeds both the message
        // text and the call intent.
        String phone = (String) list.get(index).getContentData();
        ViewHolder holder0 = (ViewHolder) holder;
        holder0.title.setText(R.string.contact_passenger);
        holder0.message.setText(phone);
        holder0.button1.setText(R.string.call);
        holder0.button2.setVisibility(View.GONE);
        holder0.button3.setText(R.string.cancel);

        holder0.button1.setOnClickListener(new CallPassengerClick(this, phone, activity, index));
        holder0.button3.setOnClickListener(new ContactPassengerCancelClick(this, activity, index));
    }
}
