/*
 * Binds the shared dialog layout as a forced-upgrade prompt whose bean content is the download
 * URL. The first button starts the download through UpgradeClickListener, the third ends the
 * session through ForceQuitClickListener, and the middle button is hidden. Once a download starts,
 * showUpgradePanel launches a follow-up popup that shows its progress.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PanelType;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.util.update.UpdateService;

import java.util.List;

public class UpgradePanel extends BaseDialogPanel {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> beanList, MultistagePopupWindowActivity context) {
        super.bindViewHolder(holder, position, beanList, context);

        // The bean at this position must hold a String URL; any other content type fails the cast
        // with ClassCastException.
        final String downloadUrl = (String) beanList.get(position).getContentData();
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(R.string.version_new);
        viewHolder.message.setText(R.string.force_upgrade_tips);
        viewHolder.message.setTextColor(context.getResources().getColor(R.color.red_fc6648));
        viewHolder.button1.setText(R.string.upgrade_now);
        viewHolder.button2.setVisibility(View.GONE);
        viewHolder.button3.setText(R.string.quit);

        viewHolder.button1.setOnClickListener(new UpgradeClickListener(this, context, downloadUrl, position));
        viewHolder.button3.setOnClickListener(new ForceQuitClickListener(this, context, position));
    }

    private void startUpgradeDownload(MultistagePopupWindowActivity context, String downloadUrl) {
        UpdateService.startUpdate(context, downloadUrl, true);
    }

    void showUpgradePanel(MultistagePopupWindowActivity context) {
        // The new bean sets only its panel type; no content data is attached.
        PopupWindowBean<String> popupWindowBean = new PopupWindowBean<>();
        popupWindowBean.setPanelType(PanelType.TYPE_FORCE_UPGRADE_PROGRESS);
        MultistagePopupWindowActivity.launch(context, popupWindowBean);
    }
}
