/*
 * Binds the new-version popup. The base dialog layout gets a fixed title and message, an
 * upgrade-now button wired to AppUpdateDownloadClick and a later button wired to
 * AppUpdateLaterClick, with the middle button hidden.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.List;

public class AppUpdatePanel extends BaseDialogPanel {
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int index, List<PopupWindowBean> list, MultistagePopupWindowActivity activity) {
        super.bindViewHolder(holder, index, list, activity);
        // The popup's content data must be the download URL as a String; any other type fails this
        // cast.
        String downloadUrl = (String) list.get(index).getContentData();
        ViewHolder holder0 = (ViewHolder) holder;
        holder0.title.setText(R.string.version_new);
        holder0.message.setText(R.string.upgrade_tips);
        holder0.button1.setText(R.string.upgrade_now);
        holder0.button2.setVisibility(View.GONE);
        holder0.button3.setText(R.string.upgrade_later);

        holder0.button1.setOnClickListener(new AppUpdateDownloadClick(this, activity, downloadUrl, index));
        holder0.button3.setOnClickListener(new AppUpdateLaterClick(this, activity, index));
    }
}
