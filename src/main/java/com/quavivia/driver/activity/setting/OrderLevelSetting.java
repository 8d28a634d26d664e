package com.quavivia.driver.activity.setting;

import android.text.TextUtils;

/**
 * 接单车型设置: the car levels the driver may take (from the login's allow_order_level) and the
 * ones taken now (down_level, else all allowed). Both are comma-separated level ids.
 */
public class OrderLevelSetting {

    /**
     * Level id to its name, as the backend numbers car levels.
     */
    static final String[] LEVEL_NAMES = {"", "经济型", "舒适型", "商务型"};

    private static OrderLevelSetting instance;

    private String allowOrderLevel;

    private String currentLevel;

    public static synchronized OrderLevelSetting getInstance() {
        if (instance == null) {
            instance = new OrderLevelSetting();
        }
        return instance;
    }

    public void setAllowOrderLevel(String allowOrderLevel) {
        this.allowOrderLevel = allowOrderLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public String getCarTypes() {
        return allowOrderLevel;
    }

    public String getCarTypeNames() {
        if (TextUtils.isEmpty(allowOrderLevel)) {
            return allowOrderLevel;
        }
        String[] ids = allowOrderLevel.split(",");
        String[] names = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            int level = Integer.parseInt(ids[i].trim());
            names[i] = level > 0 && level < LEVEL_NAMES.length ? LEVEL_NAMES[level] : ids[i];
        }
        return TextUtils.join(",", names);
    }
}
