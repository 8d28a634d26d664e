/*
 * Receives a message loaded after an insert and puts it at the top of the activity's list, unless
 * a message with the same id is already there. Each message it adds also moves the activity's
 * offset on by one.
 */
package com.quavivia.driver.module.msg.system;

import com.quavivia.driver.storage.greendao.Callbacks;
import com.quavivia.driver.storage.greendao.message.SystemMsg;

class SystemMsgInsertListener implements Callbacks.ObjectResultListener<SystemMsg> {

    final SystemMsgActivity activity;

    SystemMsgInsertListener(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObjectLoaded(SystemMsg systemMsg) {
        if (null == systemMsg) {
            return;
        }
        //判断是否含有同一条消息
        boolean bAdd = false;
        // Linear scan by id; entries with a null id never match. bAdd becomes true when a
        // duplicate is found, and then nothing is added.
        for (int i = 0; i < activity.messages.size(); i++) {
            Long id = activity.messages.get(i).getId();
            if (null != id && systemMsg.getId().longValue() == id.longValue()) {
                bAdd = true;
                break;
            }
        }
        if (!bAdd) {
            activity.messages.add(0, systemMsg);
            // This is the same offset the refresh listener resets to zero before reloading.
            activity.offset++;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
