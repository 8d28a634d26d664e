/*
 * Maps a numeric push type to a new builder on each call, with types 6 and 10 sharing the
 * forced-dispatch builder.
 */
package com.quavivia.driver.module.msg.system;

public class SystemMsgBuilderFactory {

    public static SystemMsgBuilder createBuilder(int msgType) {
        switch (msgType) {
            case 14:
                return new SystemMsgConverter();

            case 1:
                return new DispatchMsgBuilder();

            case 12:
                return new CanceledMsgBuilder();

            case 9:
                return new SystemAssignMsgBuilder();

            case 6:
            case 10:
                return new ForceDispatchMsgBuilder();
        }
        // Any type without a case yields null, so callers must check the result before calling
        // build.
        return null;
    }

}
