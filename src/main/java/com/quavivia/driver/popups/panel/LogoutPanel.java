/*
 * Configures the shared dialog layout as a logout confirmation and carries out the logout.
 * bindViewHolder hides the content panel and the middle button, labels the first and third buttons
 * quit and cancel, and wires them to the confirm and cancel listeners with the bound position.
 * logout posts a LogoutEvent carrying the activity on the default EventBus, then removes this
 * popup.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.LogoutEvent;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.List;

public class LogoutPanel extends BaseDialogPanel {

    @Override // com.quavivia.driver.popups.panel.BaseDialogPanel
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> beanList, MultistagePopupWindowActivity context) {
        // The base binding runs first, so the title, visibility and listeners set below are
        // applied after it.
        super.bindViewHolder(holder, position, beanList, context);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(R.string.logout_dialog_message);
        viewHolder.contentPanel.setVisibility(View.GONE);
        viewHolder.button1.setText(R.string.quit);
        viewHolder.button2.setVisibility(View.GONE);
        viewHolder.button3.setText(R.string.cancel);
        viewHolder.button1.setOnClickListener(new LogoutConfirmClickListener(this, context, position));
        viewHolder.button3.setOnClickListener(new LogoutCancelClickListener(this, context, position));
    }

    /**
     * This is reached either directly from LogoutConfirmClickListener or later from
     * LogoutCallback. The position must still be this popup's index when it runs.
     */
    final void logout(MultistagePopupWindowActivity context, int position) {
        EventBus.getDefault().post(new LogoutEvent(context));
        context.removePopupAt(position);
    }
}
