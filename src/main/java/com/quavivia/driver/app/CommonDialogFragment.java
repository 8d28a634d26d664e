/*
 * Dialog fragment that uses the same alert layout: a title, a message or custom view, and up to
 * three buttons whose clicks are reported to an OnButtonClickListener without dismissing the
 * dialog. A showing flag blocks a second show while one is pending or visible, and it is cleared
 * on dismiss. Texts set through the setters are stored and applied to the views in onViewCreated;
 * only setTitle and setCustomView also update views that already exist.
 */
package com.quavivia.driver.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quavivia.driver.R;

public class CommonDialogFragment extends DialogFragment {

    private static final String TAG = "c";

    protected CharSequence title;
    protected CharSequence message;
    protected CharSequence positiveText;
    protected CharSequence negativeText;
    protected CharSequence neutralText;
    private TextView titleView;
    private ViewGroup contentPanel;
    private TextView messageView;
    private View customView;
    private Button positiveButton;
    private Button negativeButton;
    private Button neutralButton;
    OnButtonClickListener listener;
    /**
     * Set as soon as a show is requested, before the fragment transaction runs, so repeated show
     * calls in quick succession are ignored.
     */
    private boolean showing;
    private View.OnClickListener buttonClickListener = new DialogButtonClickListener(this);

    public boolean isShowing() {
        return showing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alert_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.title);
        contentPanel = (ViewGroup) view.findViewById(R.id.content_panel);
        messageView = (TextView) view.findViewById(R.id.message);
        positiveButton = (Button) view.findViewById(android.R.id.button1);
        // Each button's ID is replaced with its DialogInterface constant, so
        // DialogButtonClickListener can switch on the view ID and pass it straight to the
        // listener.
        positiveButton.setId(DialogInterface.BUTTON_POSITIVE);
        negativeButton = (Button) view.findViewById(android.R.id.button3);
        negativeButton.setId(DialogInterface.BUTTON_NEGATIVE);
        neutralButton = (Button) view.findViewById(android.R.id.button2);
        neutralButton.setId(DialogInterface.BUTTON_NEUTRAL);
        setupViews();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isShowing())
            return;
        showing = true;
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // A duplicate show returns 0 instead of a transaction ID.
        if (isShowing())
            return 0;
        showing = true;
        return super.show(transaction, tag);
    }

    @Override
    public void dismiss() {
        // Only dismisses while flagged as showing, so repeated dismiss calls are ignored.
        if (isShowing()) {
            super.dismiss();
            showing = false;
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isShowing()) {
            super.dismissAllowingStateLoss();
            showing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment was already added before it was recreated, so it is
        // marked as showing again to block duplicate shows.
        if (savedInstanceState != null)
            showing = true;
        // The title-less style and dialog theme are set here, before the fragment's dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dialog);
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // super.onDismiss is reached only while the flag is set, and the flag is then cleared, so
        // a dialog closed by cancel can be shown again.
        if (isShowing()) {
            super.onDismiss(d);
            showing = false;
        }
    }

    public void showDialog(FragmentManager fm) {
        show(fm, TAG);
    }

    /**
     * Stores the title and, once the views exist, updates the title view at once.
     */
    public CommonDialogFragment setTitle(CharSequence title) {
        this.title = title;
        updateTitle();
        return this;
    }

    private void setupViews() {
        updateTitle();
        updateContent();
        updateButtons();
    }

    private void updateTitle() {
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }
    }

    public CommonDialogFragment setCustomView(View customView) {
        this.customView = customView;
        if (contentPanel != null) {
            contentPanel.removeAllViews();
            contentPanel.addView(customView);
            contentPanel.setVisibility(View.VISIBLE);
        }
        return this;
    }

    private CommonDialogFragment updateContent() {
        if (customView != null) {
            contentPanel.removeAllViews();
            // A view can have only one parent, so the custom view is detached from any earlier
            // parent, such as the content panel of a previous view hierarchy, before it is added.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            contentPanel.addView(customView);
        } else if (TextUtils.isEmpty(message)) {
            contentPanel.setVisibility(View.GONE);
        } else {
            contentPanel.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        return this;
    }

    /**
     * Only stored, so the message reaches the view at the next onViewCreated.
     */
    public CommonDialogFragment setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    private void updateButtons() {

        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setOnClickListener(buttonClickListener);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(neutralText)) {
            neutralButton.setText(neutralText);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setOnClickListener(buttonClickListener);
        } else {
            neutralButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(buttonClickListener);
        } else {
            positiveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the text only; the buttons are updated at the next onViewCreated.
     */
    public CommonDialogFragment setButton(int whichButton, CharSequence text) {
        try {
            switch (whichButton) {
                case DialogInterface.BUTTON_NEUTRAL:
                    neutralText = text;
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    negativeText = text;
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    positiveText = text;
                    break;
                default:
                    // An unknown whichButton is logged through the caught exception and leaves all
                    // texts unchanged, and the call still returns this.
                    throw new Exception("which type is error,please check which type!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Clears the texts, the listener and the showing flag so the fragment can be reused; the
     * custom view is kept.
     */
    public void reset() {
        title = null;
        message = null;
        positiveText = null;
        negativeText = null;
        neutralText = null;
        listener = null;
        showing = false;
    }

    public OnButtonClickListener getListener() {
        return listener;
    }

    public CommonDialogFragment setListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * whichButton is the DialogInterface constant that onViewCreated assigned as the clicked
     * button's ID.
     */
    public interface OnButtonClickListener {
        void onClick(CommonDialogFragment dialog, int whichButton);
    }
}
