package com.quavivia.driver.util.throwablelog;

/**
 * A logger that writes under a folder which each subclass chooses in initParams.
 */
public abstract class BaseLogger {
    protected String logDir;

    public abstract void initParams();
}
