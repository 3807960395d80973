/*
 * Loads a cached list of strings once, when the class is first used, and keeps it most recent
 * first, writing the whole list back through CacheUtils after every change. The filter method
 * builds its results in one shared list that each call empties and refills.
 */
package com.qualeno.live.Util;

import com.qualeno.helper.utils.file.CacheUtils;

import io.reactivex.Observable;

import java.util.ArrayList;

public class DataModel {
    private static ArrayList<String> dataObject;
    public static final String FILE_NAME = "liveNews";

    static {
        dataObject = (ArrayList<String>) CacheUtils.readObject(FILE_NAME);
        if (dataObject == null) {
            dataObject = new ArrayList<>();
            CacheUtils.saveObject(dataObject, FILE_NAME);
        }
    }

    public static ArrayList<String> readData() {
        return dataObject;
    }

    public static void clearData() {
        dataObject.clear();
        CacheUtils.saveObject(dataObject, FILE_NAME);
    }

    /**
     * An existing entry moves to the front rather than being duplicated; saving b into [a, b, c]
     * gives [b, a, c].
     */
    public static void saveData(String data) {
        if (!dataObject.contains(data)) {
            dataObject.add(0, data);
            CacheUtils.saveObject(dataObject, FILE_NAME);
        } else {
            dataObject.remove(data);
            dataObject.add(0, data);
            CacheUtils.saveObject(dataObject, FILE_NAME);
        }
    }

    private static ArrayList<String> filterList;

    public static ArrayList<String> filter(String keyWord) {
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        filterList.clear();

        // fromIterable without a scheduler runs synchronously, so filterList is complete on
        // return; matching is by substring.
        Observable.fromIterable(dataObject).filter(value -> value.contains(keyWord)).map(s -> {
            filterList.add(s);
            return s;
        }).subscribe();

        return filterList;
    }

    public static void removeData(String data) {
        dataObject.remove(data);
        CacheUtils.saveObject(dataObject, FILE_NAME);
    }
}
