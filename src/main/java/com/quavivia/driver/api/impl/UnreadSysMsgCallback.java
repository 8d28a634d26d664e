/*
 * Reacts to a system message storage update by posting an unread-count event on the event bus:
 * type SYSTEM_MSG, number 0 and the unread-system-message flag set.
 */
package com.quavivia.driver.api.impl;

import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.UnreadNumberEvent;
import com.quavivia.driver.storage.greendao.Callbacks;

class UnreadSysMsgCallback implements Callbacks.UpdateListener
{
    final PushMsgHandler.PushDispatcher owner;

    UnreadSysMsgCallback(PushMsgHandler.PushDispatcher owner)
    {
        this.owner = owner;
    }

    @Override
    public void onUpdated(boolean suss) {
        // A failed update posts nothing, so listeners keep whatever count they last received.
        if (suss) {
            UnreadNumberEvent event = new UnreadNumberEvent();
            event.setType(UnreadNumberEvent.UnreadType.SYSTEM_MSG);
            event.setUnreadNumber(0);
            event.setUnreadSysMsg(true);
            EventBus.getDefault().post(event);
        }
    }
}
