/*
 * Shows announcement-history entries in a RecyclerView, one row per entry with its title, type
 * name and start date. The framework callbacks onCreateViewHolder and onBindViewHolder only
 * forward to createItemViewHolder and bindViewHolder, which inflate the row layout and fill it
 * from the entry at that position. The entries sit in one list the adapter owns; replaceData and
 * appendData change it and then redraw every row.
 */
package com.quavivia.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;

import java.util.ArrayList;
import java.util.List;

public class AnnouceHistoryListAdapter extends RecyclerView.Adapter {

    /**
     * Created empty in the constructor and never reassigned, so getData always returns this same
     * list object and callers that change it change the rows too.
     */
    private List<DriverService.AnnouceHistoryResponse.Result.AnnouncementHistory_Info> historyList;
    BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    private Context context;
    public AnnouceHistoryListAdapter(Context context) {
        this.historyList = new ArrayList<>();
        this.context = context;
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annouce_history_list, parent, false);
        return new ViewHolder(view);
    }


    public void bindViewHolder(final ViewHolder holder, final int position) {
        DriverService.AnnouceHistoryResponse.Result.AnnouncementHistory_Info info = historyList.get(position);
        holder.title.setText(info.getTitle());
        holder.type.setText(info.getTypeName());
        // Shows the trimmed start time cut to its first ten characters, so a 19-character value
        // keeps characters 0 to 9; a value shorter than ten characters after trimming makes
        // substring throw.
        holder.time.setText(info.getStartTime().trim().substring(0,10));
        // A new listener holding this adapter and the holder is built on every bind, so a recycled
        // row carries the listener from its latest bind.
        holder.item_annouce_list_layout.setOnClickListener(new AnnounceHistoryClickListener(this, holder));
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
        return historyList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_annouce_history_list_item)
        LinearLayout item_annouce_list_layout;
        @BindView(R.id.item_annouce_history_list_title)
        TextView title;
        @BindView(R.id.item_annouce_history_list_type)
        TextView type;
        @BindView(R.id.item_annouce_history_list_time)
        TextView time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clears and then copies the given entries in, so later changes to the caller's list do not
     * reach the adapter; an empty list leaves no rows.
     */
    public void replaceData(List<DriverService.AnnouceHistoryResponse.Result.AnnouncementHistory_Info> list){
        historyList.clear();
        historyList.addAll(list);
        notifyDataSetChanged();
    }

    public void appendData(List<DriverService.AnnouceHistoryResponse.Result.AnnouncementHistory_Info> list){
        // Adds after the existing entries, so passing the same page twice shows it twice.
        historyList.addAll(list);
        notifyDataSetChanged();
    }

    public List<DriverService.AnnouceHistoryResponse.Result.AnnouncementHistory_Info> getData(){
        return historyList;
    }
}
