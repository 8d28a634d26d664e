package com.quavivia.driver.activity.setting;

import android.text.TextUtils;

import com.quavivia.driver.activity.order.OrderItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns the comma-separated car level ids and names into checkable rows (title = id, value =
 * name), checked when the level is taken now, and the checked rows back into the ids to save.
 */
class CarModelParser {

    List<OrderItem> parseCarModels(String ids, String names) {
        String[] idArray = ids.split(",");
        String[] nameArray = names.split(",");
        String current = OrderLevelSetting.getInstance().getCurrentLevel();
        List<String> currentIds = TextUtils.isEmpty(current) ? new ArrayList<>() : Arrays.asList(current.split(","));
        List<OrderItem> items = new ArrayList<>();
        for (int i = 0; i < idArray.length; i++) {
            String name = i < nameArray.length ? nameArray[i] : idArray[i];
            items.add(new OrderItem(idArray[i], name, currentIds.contains(idArray[i])));
        }
        return items;
    }

    String getCarModelName(List<OrderItem> items) {
        List<String> checked = new ArrayList<>();
        for (OrderItem item : items) {
            if (item.isChecked()) {
                checked.add(item.getTitle());
            }
        }
        return TextUtils.join(",", checked);
    }
}
