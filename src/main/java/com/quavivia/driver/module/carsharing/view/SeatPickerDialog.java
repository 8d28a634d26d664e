/*
 * Bottom-sheet DialogFragment that shows a list of Seat objects in a four-column grid. Builder
 * sets the context, seats and callback as fields. createView builds a SeatAdapter over that list
 * and routes row taps through SeatClickListener to selectSeat. selectSeat marks the chosen seat,
 * reports it and dismisses. The cancel button and a tap outside close the sheet without reporting
 * anything or changing the marks.
 */
package com.quavivia.driver.module.carsharing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.module.carsharing.release.Seat;
import com.quavivia.driver.module.carsharing.release.SeatAdapter;

import java.util.List;

/**
 * Bottom sheet with the seat choices in a grid. Tapping one marks it as the only selected seat,
 * reports it and closes the sheet.
 */
public class SeatPickerDialog extends DialogFragment {
    private Context context;
    private List<Seat> seats;
    private SeatSelectCallback listener;
    /**
     * Created in createView, so selectSeat can only run after the view exists.
     */
    SeatAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is non-null because onCreateDialog has run; the window is made full width and
        // content height and anchored at the bottom.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @androidx.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restored by the system (a rotation, a restart), it has lost what Builder gave it: close it.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            // The default dialog is returned only because onCreateDialog may not return null; it
            // is dismissed at once.
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        return dialog;
    }

    View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_seat_picker, null);
        RecyclerView rvSeats = view.findViewById(R.id.rv_seats);
        // Four seats per grid row.
        rvSeats.setLayoutManager(new GridLayoutManager(context, 4));
        // The adapter gets the builder's list itself, so the selection marks below are written
        // into the caller's Seat objects.
        adapter = new SeatAdapter(context, seats);
        adapter.setOnItemClickListener(new SeatClickListener(this));
        rvSeats.setAdapter(adapter);
        // Closes without reporting or touching the marks, so the seat selected before stays
        // selected.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
        return view;
    }

    void selectSeat(int position) {
        // Clearing first keeps at most one seat selected, e.g. picking position 2 after 0 unmarks
        // 0 before marking 2.
        adapter.clearSelection();
        // position indexes the adapter's list, in the same order as the grid.
        Seat seat = adapter.getSeats().get(position);
        seat.setSelected(true);
        // Redraws every row, so both the old and the new mark update.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // Runs while the dialog is still attached, before dismiss.
            listener.onSeatSelected(seat);
        }
        dismiss();
    }

    public interface SeatSelectCallback {
        void onSeatSelected(Seat seat);
    }

    public static class Builder {
        private final SeatPickerDialog dialog = new SeatPickerDialog();

        public Builder(Context context) {
            dialog.context = context;
        }

        /**
         * The list itself is shown and marked, so a later dialog on the same list shows the last
         * choice.
         */
        public Builder setSeats(List<Seat> seats) {
            // A null list reaches the SeatAdapter unchanged.
            dialog.seats = seats;
            return this;
        }

        public Builder setListener(SeatSelectCallback listener) {
            dialog.listener = listener;
            return this;
        }

        public SeatPickerDialog build() {
            return dialog;
        }
    }
}
