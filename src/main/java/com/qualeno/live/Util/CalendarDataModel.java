/*
 * Keeps a process-wide, in-memory list of unique string ids and an importance value behind static
 * methods; nothing here is persisted.
 */
package com.qualeno.live.Util;

import java.util.ArrayList;
import java.util.List;

public class CalendarDataModel {
    private static ArrayList<String> dataObject = new ArrayList<>();
    public static int importance;

    public static List<String> readData() {
        // Returns the backing list itself, so callers see and can change its live contents.
        return dataObject;
    }

    public static void clearData() {
        dataObject.clear();
        importance = 0;
    }

    public static void saveData(String dataId) {
        if (!dataObject.contains(dataId)) {
            dataObject.add(dataId);
        }
    }

    public static void removeData(String dataId) {
        dataObject.remove(dataId);
    }
}
