/*
 * Builds one logging rule from a log.xml element. Its attributes set the package range, minimum
 * level, on/off switch, file target, and the upload and on-screen flags, and its text becomes the
 * tag. Logger creates one rule for each element directly under the root. For each call it picks
 * the matching rule with the longest prefix.
 */
package com.weltario.log;

import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class LogConfigItem {
    LogLevel level;

    boolean enabled;
    boolean upload = false, showInUi = false;
    String tag;
    String filePath;
    String packagePrefix;

    /**
     * Reads the parser's current start tag, then consumes through its end tag via nextText, so the
     * element must hold only text.
     */
    LogConfigItem(final XmlPullParser xpp, final String defPkg, final String defTag) throws IOException,
            XmlPullParserException {
        // Defaults when an attribute is absent: level WARN and enabled, with upload and ui left
        // false.
        level = LogLevel.WARN;
        enabled = true;

        int nAttrs = xpp.getAttributeCount();

        for (int i = 0; i < nAttrs; ++i) {

            String key = xpp.getAttributeName(i);
            String value = xpp.getAttributeValue(i);

            // Attribute names match case-insensitively, and unknown names are ignored.
            if ("range".equalsIgnoreCase(key)) {
                packagePrefix = value;

                // A relative range is resolved against the root's package. For example, defPkg
                // com.weltario with ".log" gives com.weltario.log, and "." gives com.weltario
                // itself.
                if (!TextUtils.isEmpty(defPkg) && !TextUtils.isEmpty(packagePrefix)) {

                    if (".".equals(packagePrefix)) {
                        packagePrefix = defPkg;
                    } else if (packagePrefix.startsWith(".")) {
                        packagePrefix = defPkg + packagePrefix;
                    }
                }
            } else if ("min".equalsIgnoreCase(key)) {
                // An unknown level name throws IllegalArgumentException out of the constructor.
                level = LogLevel.valueOf(value.toUpperCase());
            } else if ("enable".equalsIgnoreCase(key)) {
                // Only "true", in any case, enables the rule; any other value disables it.
                enabled = Boolean.parseBoolean(value);
            } else if ("file".equalsIgnoreCase(key)) {
                filePath = value;
            } else if ("upload".equalsIgnoreCase(key)) {
                upload = Boolean.parseBoolean(value.toLowerCase());
            } else if ("ui".equalsIgnoreCase(key)) {
                showInUi = Boolean.parseBoolean(value.toLowerCase());
            }
        }
        tag = xpp.nextText().trim();

        // An element with empty or blank text falls back to the root's tag.
        if (TextUtils.isEmpty(tag)) {
            tag = defTag;
        }
    }

    /**
     * Prefix match on class names. An item without a range attribute matches no package.
     */
    public boolean matchesPackage(String pkg) {
        return packagePrefix != null && pkg.startsWith(packagePrefix);
    }

    public LogLevel getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTag() {
        return tag;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPackagePrefix() {
        return packagePrefix;
    }

    public boolean isUpload() {
        return upload;
    }

    @Override
    public String toString() {
        return "LogConfigItem{" +
                "tag='" + tag + '\'' +
                ", packagePrefix='" + packagePrefix + '\'' +
                ", level=" + level +
                ", enable=" + enabled +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
