package com.weltario.log;

/** The levels that log.xml names, in android.util.Log's order. */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
