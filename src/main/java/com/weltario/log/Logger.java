/*
 * Routes log calls to rules read once from the app's log.xml asset into configs, matching them by
 * the calling class's package. Every public method ends in write. write formats the message, finds
 * the caller's class from the stack and picks the matching rule with the longest package prefix.
 * It queues an upload line if the rule asks for one. When the level passes, it prints to
 * android.util.Log and the on-screen log, plus an optional file. Without a matching rule, the
 * root's tag and MIN_LEVEL apply.
 */
package com.weltario.log;

import android.content.Context;
import android.util.Log;

import com.google.common.base.Throwables;
import com.weltario.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class Logger {

    private static final String DEFAULT_TAG = "log";
    /**
     * Equals Log.INFO, so callers that no rule matches print only INFO and above.
     */
    private static final int MIN_LEVEL = 4;

    /**
     * The root element's tag attribute, else "log". It is used when no rule matches, and as the
     * default tag of rules.
     */
    private static String tag;
    private static final List<LogConfigItem> configs;

    static {
        configs = new ArrayList<LogConfigItem>();
        InputStream is = null;
        try {
            XmlPullParser xmlPullParser;
            tag = DEFAULT_TAG;

            is = BaseApplication.getInstance().getApplicationContext().getAssets().open("log.xml");
            xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlPullParser.setInput(is, "UTF-8");

            String pkg = "";

            int eventType = xmlPullParser.getEventType();

            // Depth 1 is the root, whose package and tag attributes become the defaults for rules.
            // Each element at depth 2 becomes one LogConfigItem.
            while (eventType != XmlPullParser.END_DOCUMENT) {

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        switch (xmlPullParser.getDepth()) {
                            case 1:
                                int nAttrs = xmlPullParser.getAttributeCount();
                                for (int i = 0; i < nAttrs; i++) {
                                    if ("package".equalsIgnoreCase(xmlPullParser.getAttributeName(i))) {
                                        pkg = xmlPullParser.getAttributeValue(i);
                                    } else if ("tag".equalsIgnoreCase(xmlPullParser.getAttributeName(i))) {
                                        tag = xmlPullParser.getAttributeValue(i);
                                    }
                                }
                                break;
                            case 2:
                                LogConfigItem item = new LogConfigItem(xmlPullParser, pkg, tag);
                                configs.add(item);
                                break;
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }

        } catch (Exception e) {
            // Any parse error, including a missing asset or a bad min level, stops reading, and
            // the rules parsed so far stay in effect.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private Logger() {
    }

    /**
     * With an item of log.xml marked ui, adds the on-screen log's ON/OFF switch over the app's
     * screens; its panel shows the entries under the tags of those items.
     */
    public static void showUi(Context context) {
        // Returns after the first item marked ui, so show runs at most once per call.
        for (LogConfigItem item : configs) {
            if (item.showInUi) {
                UiLog.INSTANCE.show(context);
                return;
            }
        }
    }

    /**
     * Exact, case-sensitive tag match against rules marked ui; false when none match.
     */
    static boolean showsInUi(String tag) {
        for (LogConfigItem item : configs) {
            if (item.showInUi && item.getTag().equals(tag)) {
                return true;
            }
        }
        return false;
    }

    public static void verbose(String tag, String format, Object... objects) {
        // The tag only prefixes the message text; the android tag still comes from the matched
        // rule or the root.
        write(Log.VERBOSE, null, "[" + tag + "] " + format, objects);
    }

    public static void debug(String tag, String format, Object... objects) {
        write(Log.DEBUG, null, "[" + tag + "] " + format, objects);
    }

    public static void info(String tag, String format, Object... objects) {
        write(Log.INFO, null, "[" + tag + "] " + format, objects);
    }

    public static void warn(String tag, String format, Object... objects) {
        write(Log.WARN, null, "[" + tag + "] " + format, objects);
    }

    public static void error(String tag, String format, Object... objects) {
        write(Log.ERROR, null, "[" + tag + "] " + format, objects);
    }

    public static void verbose(String format, Object... objects) {
        write(Log.VERBOSE, null, format, objects);
    }

    public static void debug(String format, Object... objects) {
        write(Log.DEBUG, null, format, objects);
    }

    public static void info(String format, Object... objects) {
        write(Log.INFO, null, format, objects);
    }

    public static void warn(String format, Object... objects) {
        write(Log.WARN, null, format, objects);
    }

    public static void error(String format, Object... objects) {
        write(Log.ERROR, null, format, objects);
    }

    /**
     * Logs at WARN with the stack trace and an empty formatted part, so the message is the trace
     * followed by a newline.
     */
    public static void logThrowable(Throwable t) {
        write(Log.WARN, t, "");
    }

    private static void write(int level, Throwable t, String format, Object... args) {
        String message;
        if (t == null) {
            // String.valueOf turns a null format into "null" instead of failing.
            message = String.format(String.valueOf(format), args);
        } else {
            message = Throwables.getStackTraceAsString(t) + "\n" + String.format(String.valueOf(format), args);
        }

        // The index assumes exactly one public method between the caller and write. Adding another
        // wrapper layer would shift it.
        final StackTraceElement caller = Thread.currentThread().getStackTrace()[4 /* class that called the public log method */];
        final String className = caller.getClassName();

        LogConfigItem item2Use = null;
        for (LogConfigItem item : configs) {
            if (!item.matchesPackage(className)) {
                continue;
            }

            // The longest prefix wins. For example, com.weltario.log beats com.weltario for
            // com.weltario.log.LogPanel, and on equal length the earlier rule is kept.
            if (item2Use == null || item.getPackagePrefix().length() > item2Use.getPackagePrefix().length()) {
                item2Use = item;
            }
        }

        // Upload ignores the rule's level and enable switch, so it happens even when nothing is
        // printed.
        if (item2Use != null && item2Use.isUpload()) {
            LogWriter.INSTANCE.postUploadLog(item2Use.getTag() + "\t" + message);
        }

        // The matching item's level and switch decide what is printed; without one, MIN_LEVEL does.
        int minLevel = item2Use == null ? MIN_LEVEL : Log.VERBOSE + item2Use.getLevel().ordinal();
        // Log.VERBOSE is 2, so a level with ordinal 3 gives a threshold of 5, the value of
        // Log.WARN.
        if (level >= minLevel && (item2Use == null || item2Use.isEnabled())) {
            printLog(level, item2Use == null ? tag : item2Use.getTag(), formatLocation(caller, message));
            // The file gets an entry only when it is printed, and receives the message without the
            // class and line prefix.
            if (item2Use != null && item2Use.getFilePath() != null) {
                LogWriter.INSTANCE.postFileLog(item2Use.getFilePath(), message);
            }
        }
    }

    private static String formatLocation(StackTraceElement ste, String message) {
        String className = ste.getClassName();
        int lineNumber = ste.getLineNumber();

        return className.substring(className.lastIndexOf(".") + 1) + ":" + lineNumber + " " + message;
    }

    static void printLog(final int level, String tag, final String message) {
        android.util.Log.println(level, tag, message);

        UiLog.INSTANCE.onLog(level, tag, message);
    }
}
