package com.quavivia.driver.fragment.chat;

import com.netease.nim.uikit.common.fragment.TFragment;

/**
 * A fragment of the chat screen that knows the container view it is shown in, as
 * BaseChatActivity's addFragment and showFragment place it.
 */
public abstract class ContainerFragment extends TFragment {

    public void setContainerViewId(int containerViewId) {
        setContainerId(containerViewId);
    }

    public int getContainerViewId() {
        return getContainerId();
    }
}
