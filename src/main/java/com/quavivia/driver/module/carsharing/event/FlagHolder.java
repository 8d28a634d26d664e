/*
 * A mutable boolean box. Every holder of the same instance sees a value stored through setFlag.
 */
package com.quavivia.driver.module.carsharing.event;

public class FlagHolder {
    private boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
