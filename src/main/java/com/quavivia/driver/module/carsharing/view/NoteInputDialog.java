/*
 * Bottom-sheet DialogFragment for editing a route note. Builder writes the context, starting note
 * and listener straight into a new instance's fields. createView then fills the text field and
 * wires the two buttons. Confirm passes the field's text to the listener and dismisses, while
 * cancel only dismisses.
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
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.quavivia.driver.R;

/**
 * Bottom sheet with one text field for the route's note, filled with the current note.
 */
public class NoteInputDialog extends DialogFragment {
    private Context context;
    private String note;
    private NoteInputListener listener;
    /**
     * Package-private so confirm can read it; it is set only in createView, so confirm relies on
     * the view having been built.
     */
    EditText etNote;

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is non-null here because onCreateDialog has already run. Setting the window
        // size on each resume keeps the sheet full width and as tall as its content.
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
            // onCreateDialog may not return null, so the default dialog is handed back and closed
            // by the call above.
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside cancels the dialog without calling the listener, the same as the cancel
        // button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        return dialog;
    }

    View createView() {
        // Inflated with no parent, so the root's own layout size is ignored; the window size comes
        // from onResume.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_note_input, null);
        etNote = view.findViewById(R.id.et_route_note);
        // A null note leaves the field empty, since setText treats null as empty text.
        etNote.setText(note);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
        view.findViewById(R.id.tv_confirm).setOnClickListener(new NoteConfirmClickListener(this));
        return view;
    }

    /**
     * Reports the text as typed, empty included, and closes.
     */
    void confirm() {
        // With no listener the typed text is dropped, but the dialog still closes.
        if (listener != null) {
            listener.onNoteEntered(etNote.getText().toString());
        }
        dismiss();
    }

    public interface NoteInputListener {
        void onNoteEntered(String note);
    }

    /**
     * Values are stored in fields, not in the fragment's arguments, which is why onCreateDialog
     * closes a restored instance.
     */
    public static class Builder {
        private final NoteInputDialog dialog = new NoteInputDialog();

        public Builder(Context context) {
            dialog.context = context;
        }

        public Builder setNote(String note) {
            dialog.note = note;
            return this;
        }

        public Builder setListener(NoteInputListener listener) {
            dialog.listener = listener;
            return this;
        }

        public NoteInputDialog build() {
            return dialog;
        }
    }
}
