/*
 * Shows the current announcements in a RecyclerView with title, type name and a red dot on unread
 * ones. The RecyclerView callbacks forward to createItemViewHolder and bindViewHolder, which
 * inflate and fill each row. Read state comes from an AnnouncementApi taken from ApiRegistry once
 * in the constructor and is asked by announcement id every time a row binds. setAnnouncements
 * swaps in a new list and redraws all rows.
 */
package com.quavivia.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.proto.DriverService;

import java.util.ArrayList;
import java.util.List;

public class AnnouceListAdapter extends RecyclerView.Adapter {

    private List<DriverService.AnnouceListResponse.Result.Announcement_Info> announcements;
    BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    /**
     * Queried on each bind rather than stored per row, so a change in read state shows the next
     * time that row is bound.
     */
    private AnnouncementApi readStatusChecker;
    private Context context;
    public AnnouceListAdapter(Context context) {
        this.readStatusChecker = ApiRegistry.getApi(AnnouncementApi.class);
        announcements = new ArrayList<>();
        this.context = context;
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annouce_list, parent, false);
        return new ViewHolder(view);
    }


    public void bindViewHolder(final ViewHolder holder, final int position) {
        DriverService.AnnouceListResponse.Result.Announcement_Info info = announcements.get(position);
        holder.title.setText(info.getTitle());
        holder.type.setText(info.getTypeName());
        // Both branches set the visibility because holders are recycled; without the else a read
        // item could keep the red dot left by an unread item shown earlier in that holder.
        if (readStatusChecker.isUnread(info.getId())) {
            holder.redPointImg.setVisibility(View.VISIBLE);
        } else {
            holder.redPointImg.setVisibility(View.GONE);
        }
        // A fresh listener with this adapter and the holder is attached on every bind, replacing
        // the one from the holder's previous item.
        holder.item_annouce_list_layout.setOnClickListener(new AnnounceClickListener(this, holder));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_annouce_list_layout)
        LinearLayout item_annouce_list_layout;
        @BindView(R.id.item_annouce_list_redpoint)
        ImageView redPointImg;
        @BindView(R.id.item_annouce_list_title)
        TextView title;
        @BindView(R.id.item_annouce_list_type)
        TextView type;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public List<DriverService.AnnouceListResponse.Result.Announcement_Info> getAnnouncements() {
        return announcements;
    }

    /**
     * Keeps the caller's list object itself, so getAnnouncements returns that same list; a null
     * list would make getItemCount throw.
     */
    public void setAnnouncements(List<DriverService.AnnouceListResponse.Result.Announcement_Info> announcements) {
        this.announcements = announcements;
        notifyDataSetChanged();
    }
}
