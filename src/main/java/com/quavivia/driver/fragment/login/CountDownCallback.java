/*
 * Enables the fragment's verification-code button again when its countdown finishes, ending the
 * lockout that CheckCodeCallback started.
 */
package com.quavivia.driver.fragment.login;

import com.quavivia.driver.widget.CountDownButton;

class CountDownCallback implements CountDownButton.OnFinishListener {
    final InputPasswordFragment outerFragment;

    CountDownCallback(InputPasswordFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onFinish() {
        outerFragment.checkCodeButton.setEnabled(true);
    }
}
