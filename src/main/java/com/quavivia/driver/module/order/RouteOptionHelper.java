/*
 * Turns a route preference code into its label from the app's string resources.
 */
package com.quavivia.driver.module.order;

import android.content.Context;
import android.content.res.Resources;

import com.quavivia.driver.R;

public class RouteOptionHelper {
    public static String getOptionText(Context context, int routeOptionType) {
        // Codes 1, 3, 2 and 4 map to the distance_short, time_short, avoid_congestion and
        // no_hight_speed strings. Any other code falls through the switch and returns this empty
        // string.
        String routeOption = "";

        Resources res = context.getResources();

        switch (routeOptionType) {
            case 1:
                routeOption = res.getString(R.string.distance_short);
                break;

            case 3:
                routeOption = res.getString(R.string.time_short);
                break;

            case 2:
                routeOption = res.getString(R.string.avoid_congestion);
                break;

            case 4:
                routeOption = res.getString(R.string.no_hight_speed);
                break;
        }

        return routeOption;
    }

}
