/*
 * RecyclerView adapter that shows Seat labels as tappable rows and picks each row's background
 * from the seat's selected flag. Taps reach itemClickListener through SeatItemClickListener, which
 * reads the field directly and passes the row position. The adapter keeps the caller's list.
 * clearSelection changes the flags without notifying the RecyclerView, so rows keep their old look
 * until they are bound again.
 */
package com.quavivia.driver.module.carsharing.release;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.click.ItemClickListener;

import java.util.List;

public class SeatAdapter extends RecyclerView.Adapter<SeatAdapter.ViewHolder> {

    private Context context;
    private List<Seat> seats;
    /**
     * Package-private so SeatItemClickListener can read it. While it is null, taps are ignored.
     */
    ItemClickListener itemClickListener;

    public SeatAdapter(Context context, List<Seat> seats) {
        this.seats = seats;
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ppw_normal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Seat seat = seats.get(position);
        // A null entry skips binding, so the row keeps whatever a recycled holder last showed.
        if (seat == null) {
            return;
        }
        holder.tvLabelName.setText(seat.getLabel());
        // A new listener is set on each bind. It reads the position when tapped, not the position
        // it was bound at.
        holder.itemView.setOnClickListener(new SeatItemClickListener(this, holder));
        if (seat.isSelected()) {
            holder.tvLabelName.setBackgroundResource(R.drawable.bg_gray_radius_5);
        } else {
            holder.tvLabelName.setBackgroundResource(R.drawable.bg_press_gray_radius_5);
        }
    }

    @Override
    public int getItemCount() {
        return seats.size();
    }

    public void clearSelection() {
        for (int i = 0; i < seats.size(); i++) {
            Seat seat = seats.get(i);
            seat.setSelected(false);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills tvLabelName before onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_content)
        TextView tvLabelName;
    }


}
