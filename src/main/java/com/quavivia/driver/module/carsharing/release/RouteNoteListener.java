/*
 * Receives text from the note input dialog and copies it into the activity's note field and note
 * label, darkening the label colour.
 */
package com.quavivia.driver.module.carsharing.release;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.quavivia.driver.R;
import com.quavivia.driver.module.carsharing.view.NoteInputDialog;

class RouteNoteListener implements NoteInputDialog.NoteInputListener {
    final RouteReleaseActivity activity;

    RouteNoteListener(RouteReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoteEntered(String note) {
        // Null or empty text is ignored, so an earlier note stays and this path cannot clear it.
        if (!TextUtils.isEmpty(note)) {
            activity.note = note;
            activity.tvNotes.setText(note);
            activity.tvNotes.setTextColor(ContextCompat.getColor(activity, R.color.gray_333333));
        }
    }
}
