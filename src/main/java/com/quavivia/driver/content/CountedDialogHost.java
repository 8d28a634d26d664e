package com.quavivia.driver.content;

/**
 * Shows and dismisses a screen's dialogs by id, counted: the dialog opens on the first show and
 * closes when the last show is dismissed. The three constants are the shared dialog ids.
 */
public interface CountedDialogHost {
    public final static int DIALOG_LOADING = -1;
    public final static int DIALOG_NETWORK_DISABLED = -2;
    public final static int DIALOG_LOADING_ERROR = -3;

    public void showCountedDialog(int dialogId);
    public void dismissCountedDialog(int dialogId);
}
