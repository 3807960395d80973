/*
 * Builds the country filter list: a heading string followed by one selectable entity per country,
 * each paired with the id string at the same index.
 */
package com.qualeno.live.Util;

import com.qualeno.live.subview.model.CalendarSelectEntity;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {
    private static String[] countrys = {"中国", "美国", "日本", "欧元区", "澳大利亚", "加拿大", "瑞士", "英国"};

    public static List<Object> getCalendarList() {
        List<Object> list = new ArrayList<>();
        list.add("按国家");
        // countrys and ids are matched by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < countrys.length; i++) {
            CalendarSelectEntity selectEntity = new CalendarSelectEntity();
            selectEntity.ids = ids[i];
            selectEntity.name = countrys[i];
            list.add(selectEntity);
        }
        return list;
    }

    public static String[] ids = {"122,146,283,171,284,195,219", "140,165,275,189,302,213,237", "133,158,272,182,295,206,230", "134,159,280,183,296,207,231",
            "137,162,276,186,299,210,234", "124,148,279,173,286,197,221", "138,163,273,187,300,211,235", "141,166,274,190,303,214,238",
    };
}
