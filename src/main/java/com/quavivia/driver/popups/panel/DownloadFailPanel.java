/*
 * Binds the download-failure popup with a title only. The content area and the second and third
 * buttons are hidden, leaving one quit button wired to DownloadFailQuitClick.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.List;

public class DownloadFailPanel extends BaseDialogPanel{
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int index, List<PopupWindowBean> list, MultistagePopupWindowActivity activity) {
        super.bindViewHolder(holder, index, list, activity);
        DownloadFailPanel.ViewHolder holder0 = (DownloadFailPanel.ViewHolder) holder;
        holder0.title.setText(R.string.download_fail);
        // Hiding the content panel drops the message area entirely, since nothing from the popup's
        // content is shown.
        holder0.contentPanel.setVisibility(View.GONE);
        holder0.button1.setText(R.string.quit);
        holder0.button2.setVisibility(View.GONE);
        holder0.button3.setVisibility(View.GONE);
        holder0.button1.setOnClickListener(new DownloadFailQuitClick(this, activity, index));
    }
}
