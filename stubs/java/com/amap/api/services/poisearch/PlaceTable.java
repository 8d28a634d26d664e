package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for AMap's place search: the small place table that PoiSearch searches instead of AMap's
 * servers. One row a place: id, name, address, latitude, longitude, city code.
 */
final class PlaceTable {
    private static final String[][] ROWS = {
            {"B000A83M61", "北京首都国际机场T3航站楼", "北京市顺义区首都机场路", "40.052848", "116.609984", "010"},
            {"B000A83M60", "北京首都国际机场T2航站楼", "北京市顺义区首都机场路", "40.080111", "116.587253", "010"},
            {"B000A7BM4H", "北京大兴国际机场", "北京市大兴区大兴机场高速", "39.509945", "116.410586", "010"},
            {"B000A83C36", "北京南站", "北京市丰台区永外大街车站路12号", "39.865246", "116.378981", "010"},
            {"B000A8UIN8", "北京西站", "北京市丰台区莲花池东路118号", "39.894914", "116.322056", "010"},
            {"B000A7BD6C", "北京站", "北京市东城区毛家湾胡同甲13号", "39.902842", "116.427048", "010"},
            {"B000A60DA1", "天安门广场", "北京市东城区东长安街", "39.903182", "116.397755", "010"},
            {"B000A8WSBH", "国家体育场(鸟巢)", "北京市朝阳区国家体育场南路1号", "39.992836", "116.396603", "010"},
            {"B000A816R6", "中关村广场购物中心", "北京市海淀区中关村大街15号", "39.981990", "116.311005", "010"},
            {"B000A7O1CU", "国贸商城", "北京市朝阳区建国门外大街1号", "39.909680", "116.460003", "010"},
            {"B00155L3HT", "颐和园", "北京市海淀区新建宫门路19号", "39.999982", "116.275461", "010"},
            {"B00140M6FH", "望京SOHO", "北京市朝阳区望京街10号", "39.996794", "116.480940", "010"},
            {"B00155PT6K", "上海虹桥站", "上海市闵行区申贵路1500号", "31.194062", "121.320205", "021"},
            {"B00155L2KJ", "上海浦东国际机场", "上海市浦东新区启航路900号", "31.151836", "121.799809", "021"},
            {"B00155GWFX", "上海站", "上海市静安区秣陵路303号", "31.249601", "121.455704", "021"},
    };

    private PlaceTable() {
    }

    /**
     * Builds fresh PoiItems from the rows on each call and parses the coordinate strings, so a
     * caller that changes an item's city code leaves the table unchanged.
     */
    static List<PoiItem> all() {
        List<PoiItem> items = new ArrayList<>();
        for (String[] row : ROWS) {
            PoiItem item = new PoiItem(row[0],
                    new LatLonPoint(Double.parseDouble(row[3]), Double.parseDouble(row[4])), row[1], row[2]);
            item.setCityCode(row[5]);
            items.add(item);
        }
        return items;
    }
}
