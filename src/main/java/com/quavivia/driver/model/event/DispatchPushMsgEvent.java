/*
 * Field-less event class; only its type tells listeners which message arrived.
 */
package com.quavivia.driver.model.event;

public class DispatchPushMsgEvent {

}
