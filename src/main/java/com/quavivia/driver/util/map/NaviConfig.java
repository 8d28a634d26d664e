/*
 * Turns navigation settings into integer codes through one static table, CODE_MAP, whose keys are
 * a setting name with a 1-based index appended. The navigation and route-plan lookups always read
 * index 1, route plan can also be chosen by index, and orientation uses the index stored in the
 * saved NavigationSettingInfo.
 */
package com.quavivia.driver.util.map;

import com.weltario.PersistentValue;
import com.quavivia.driver.model.NavigationSettingInfo;

import java.util.HashMap;

public class NaviConfig {
    private static final String NAVIGATION_KEY = "NAVIGATION";
    private static final String ROUTE_PLAN_KEY = "ROUTE_PLAN";
    private static final String ORIENTATION_KEY = "ORIENTATION";

    /**
     * Keys are built by string concatenation: ROUTE_PLAN_KEY + 3 becomes "ROUTE_PLAN3", which maps
     * to 0.
     */
    private static HashMap<String, Integer> CODE_MAP = new HashMap<>();

    static {
        CODE_MAP.put(NAVIGATION_KEY + 1, 2);
        CODE_MAP.put(NAVIGATION_KEY + 2, 0);
        CODE_MAP.put(NAVIGATION_KEY + 3, 4);
        CODE_MAP.put(NAVIGATION_KEY + 4, 6);

        CODE_MAP.put(ROUTE_PLAN_KEY + 1, 2);
        CODE_MAP.put(ROUTE_PLAN_KEY + 2, 4);
        CODE_MAP.put(ROUTE_PLAN_KEY + 3, 0);
        CODE_MAP.put(ROUTE_PLAN_KEY + 4, 6);
        CODE_MAP.put(ROUTE_PLAN_KEY + 5, 5);

        CODE_MAP.put(ORIENTATION_KEY + 1, 0);
        CODE_MAP.put(ORIENTATION_KEY + 2, 1);
    }

    public static int getNavigationCode() {
        //获取设置
      return lookupCode(NAVIGATION_KEY);
    }

    public static int getRoutePlanCode() {
        //根据设置获取对应的value
        return lookupCode(ROUTE_PLAN_KEY);
    }

    /**
     * index must be 1 to 5. The switch maps those values to themselves and anything else to 0, for
     * which CODE_MAP has no entry to unbox.
     */
    public static int getRoutePlanCodeByIndex(int index) {
        //根据设置获取对应的value
        int planIndex=0;
        switch (index){
            case 1:
                planIndex=1;
                break;
            case 2:
                planIndex=2;
                break;
            case 3:
                planIndex=3;
                break;
            case 4:
                planIndex=4;
                break;
            case 5:
                planIndex=5;
                break;
        }
        return CODE_MAP.get(ROUTE_PLAN_KEY + planIndex);
    }

    /**
     * Always appends 1: lookupCode(NAVIGATION_KEY) reads "NAVIGATION1" and returns 2.
     */
    private static int lookupCode(String key) {
        return CODE_MAP.get(key + 1);
    }
    /**
     * Orientation defaults to 1, giving code 0, when nothing is saved or the saved type is null; a
     * saved 2 gives code 1.
     */
    public static int getOrientationCode() {
        NavigationSettingInfo resultInfo = PersistentValue.load("NAVIGATIONSETTING", NavigationSettingInfo.class);
        int carHeaderOrientation = 1;
        if (resultInfo != null) {
            if (resultInfo.getCarHeadForwardType() != null) {
                carHeaderOrientation = resultInfo.getCarHeadForwardType();
            }
        }
        return CODE_MAP.get(ORIENTATION_KEY + carHeaderOrientation);
    }
}
