/*
 * Alert dialog with an optional title, a message or custom content view, and up to three buttons,
 * all built from one layout inflated in onCreate. Until onCreate runs, the setters only store
 * values in fields; setupViews then applies them, and after that the same setters write straight
 * to the views. Button clicks go through one shared debounced listener, which reports the button
 * to onClickListener and then dismisses the dialog. The nested Builder collects settings and
 * replays them onto a new dialog in create, before any views exist.
 */
package com.quavivia.driver.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quavivia.driver.R;

public class CommonAlertDialog extends Dialog {

    /**
     * Pending texts that the setup methods read once, in onCreate. Setters called after the views
     * exist change the views and do not update these fields.
     */
    protected CharSequence title;
    protected CharSequence message;
    protected CharSequence positiveText;
    protected CharSequence negativeText;
    protected CharSequence neutralText;

    /**
     * View references stay null until onCreate. The setters test them for null to decide whether
     * to store a value or apply it at once.
     */
    protected TextView titleView;
    protected ViewGroup contentPanel;
    protected TextView messageView;
    protected View customView;
    protected ViewGroup buttonPanel;
    protected Button positiveButton;
    protected Button negativeButton;
    protected Button neutralButton;

    /**
     * Receives the dialog and the button constant from ButtonClickListener. When it is null, a
     * click only dismisses the dialog.
     */
    protected DialogInterface.OnClickListener onClickListener;
    /**
     * One debounced listener is shared by all three buttons, and it tells them apart by view ID.
     */
    protected View.OnClickListener buttonClickListener = new ButtonClickListener(this);
    protected View rootView;

    public CommonAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public CommonAlertDialog(Context context) {
        this(context, R.style.Theme_Dialog);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's own layout params are not applied.
        // The view is then set as the window's content.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog, null);
        titleView = (TextView) rootView.findViewById(R.id.title);
        contentPanel = (ViewGroup) rootView.findViewById(R.id.content_panel);
        messageView = (TextView) rootView.findViewById(R.id.message);
        buttonPanel = (ViewGroup) rootView.findViewById(R.id.button_panel);
        // button1 is positive, button3 is negative and button2 is neutral. ButtonClickListener
        // relies on the same mapping.
        positiveButton = (Button) rootView.findViewById(android.R.id.button1);
        negativeButton = (Button) rootView.findViewById(android.R.id.button3);
        neutralButton = (Button) rootView.findViewById(android.R.id.button2);
        // The views are filled from the pending fields before the root view is placed in the
        // window.
        setupViews();
        getWindow().setContentView(rootView);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Before onCreate the title is only stored. After that it is shown directly, and an empty
        // or null title hides the title view.
        if (titleView == null) {
            this.title = title;
        } else {
            titleView.setText(title);
            if (TextUtils.isEmpty(title))
                titleView.setVisibility(View.GONE);
            else
                titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    private void setupViews() {
        setupTitle();
        setupContent();
        setupButtons();
    }

    private void setupTitle() {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    private void setupContent() {
        // A custom view takes precedence over the message. When there is no custom view and the
        // message is empty, the whole content panel is hidden.
        if (customView != null) {
            contentPanel.removeAllViews();
            contentPanel.addView(customView);
        } else if (TextUtils.isEmpty(message)) {
            contentPanel.setVisibility(View.GONE);
        } else {
            contentPanel.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    private void setupButtons() {

        // Each button is shown and wired only when its text is non-empty; otherwise it is hidden.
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
        // This must run after the button visibilities are set, because it reads them.
        updateButtonPanel();
    }

    public CommonAlertDialog setMessage(int messageId) {
        return setMessage(getContext().getString(messageId));
    }

    public CommonAlertDialog setMessage(CharSequence message) {
        // Before onCreate the message is only stored for setupContent. After that it is written to
        // the message view, which is hidden when the message is empty.
        if (messageView == null)
            this.message = message;
        else {
            messageView.setText(message);
            if (TextUtils.isEmpty(message))
                messageView.setVisibility(View.GONE);
            else
                messageView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonAlertDialog setCustomView(View customView) {
        this.customView = customView;
        // Before onCreate the view is kept for setupContent. After that it replaces whatever the
        // content panel holds.
        if (contentPanel != null) {
            contentPanel.removeAllViews();
            contentPanel.addView(customView);
        }
        return this;
    }

    public CommonAlertDialog setButton(int whichButton, int textId) {
        return setButton(whichButton, getContext().getString(textId));
    }

    public CommonAlertDialog setButton(int whichButton, CharSequence text) {
        // buttonPanel being non-null marks that onCreate has run. Before that, only the text is
        // recorded, and an unknown whichButton is ignored.
        if (buttonPanel == null) {
            switch (whichButton) {
                case BUTTON_NEUTRAL:
                    neutralText = text;
                    break;
                case BUTTON_NEGATIVE:
                    negativeText = text;
                    break;
                case BUTTON_POSITIVE:
                    positiveText = text;
                    break;
            }
        } else {
            Button button = null;
            switch (whichButton) {
                case BUTTON_NEUTRAL:
                    button = neutralButton;
                    break;
                case BUTTON_NEGATIVE:
                    button = negativeButton;
                    break;
                case BUTTON_POSITIVE:
                    button = positiveButton;
                    break;
            }

            // An unknown whichButton leaves button null and nothing changes. An empty text hides
            // the button, and then the panel's visibility is recomputed.
            if (button != null) {
                if (!TextUtils.isEmpty(text)) {
                    button.setText(text);
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(buttonClickListener);
                } else button.setVisibility(View.GONE);
                updateButtonPanel();
            }
        }
        return this;
    }

    // Hides the button panel when none of its buttons is visible
    private void updateButtonPanel() {
        // Does nothing before onCreate.
        if (buttonPanel == null)
            return;
        // The loop stops at the first visible child, so i equals the child count only when no
        // child is visible. For example, with three children that are all GONE, i reaches 3 and
        // the panel is hidden.
        int i = 0;
        for (; i < buttonPanel.getChildCount(); i++) {
            if (buttonPanel.getChildAt(i).getVisibility() == View.VISIBLE)
                break;
        }
        if (i == buttonPanel.getChildCount())
            buttonPanel.setVisibility(View.GONE);
        else
            buttonPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null before onCreate and for any whichButton that is not one of the three constants.
     */
    public Button getButton(int whichButton) {
        switch (whichButton) {
            case BUTTON_NEUTRAL:
                return neutralButton;
            case BUTTON_NEGATIVE:
                return negativeButton;
            case BUTTON_POSITIVE:
                return positiveButton;
        }
        return null;
    }

    public CommonAlertDialog setOnClickListener(DialogInterface.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /**
     * Collects settings without touching any views, and create applies them to a fresh dialog.
     * Only the positive and negative buttons can be set here; there is no neutral text.
     */
    public static class Builder {

        private Context context;
        private int theme;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private View customView;
        /**
         * Dialogs stay cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private DialogInterface.OnClickListener onClickListener;
        private DialogInterface.OnCancelListener onCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnShowListener onShowListener;

        public Builder(Context context) {
            this.context = context;
            theme = R.style.Theme_Dialog;
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButton(int textId) {
            return setNegativeButton(context.getString(textId));
        }

        public Builder setNegativeButton(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setPositiveButton(int textId) {
            return setPositiveButton(context.getString(textId));
        }

        public Builder setPositiveButton(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setButton(int whichButton, CharSequence text) {
            // Any other value, including BUTTON_NEUTRAL, is ignored.
            if (whichButton == BUTTON_POSITIVE)
                this.positiveText = text;
            else if (whichButton == BUTTON_NEGATIVE)
                this.negativeText = text;
            return this;
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        /**
         * The new dialog has not run onCreate yet, so each setter here just stores its value, and
         * the values are applied when the dialog's onCreate runs.
         */
        public CommonAlertDialog create() {
            CommonAlertDialog dialog = new CommonAlertDialog(context, theme);
            dialog.setTitle(title);
            dialog.setMessage(message)
                    .setCancelable(cancelable);
            dialog.setCustomView(customView);
            dialog.setOnClickListener(onClickListener);
            dialog.setOnCancelListener(onCancelListener);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setOnShowListener(onShowListener);
            // Empty button texts are skipped, which leaves that button hidden by setupButtons.
            if (!TextUtils.isEmpty(positiveText))
                dialog.setButton(BUTTON_POSITIVE, positiveText);
            if (!TextUtils.isEmpty(negativeText))
                dialog.setButton(BUTTON_NEGATIVE, negativeText);
            return dialog;
        }

    }
}
