/*
 * A push message type that adds nothing to PushMsg and uses its base custom parameters as they
 * are.
 */
package com.quavivia.driver.model.push;

public class ExitPushMsg extends PushMsg<PushMsg.BaseCustomParams> {
}
