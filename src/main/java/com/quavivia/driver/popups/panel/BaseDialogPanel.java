package com.quavivia.driver.popups.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.popups.BasePanel;

/**
 * A panel drawn as an alert dialog: title, a message in the content panel, and up to three
 * buttons. Subclasses fill the texts and set the button listeners.
 */
public abstract class BaseDialogPanel extends BasePanel {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_panel_base_dialog, null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.content_panel)
        FrameLayout contentPanel;
        @BindView(android.R.id.button3)
        Button button3;
        @BindView(android.R.id.button2)
        Button button2;
        @BindView(android.R.id.button1)
        Button button1;
        @BindView(R.id.button_panel)
        LinearLayout buttonPanel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
