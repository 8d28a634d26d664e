/*
 * Shared contract that turns one push message into one SystemMsg record.
 */
package com.quavivia.driver.module.msg.system;

import com.quavivia.driver.model.push.PushMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsg;

public interface SystemMsgBuilder {
    SystemMsg build(PushMsg msg);

}
