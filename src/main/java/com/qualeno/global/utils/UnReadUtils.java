/*
 * Records read news IDs as boolean keys in a named preferences file and checks whether an ID is
 * present.
 */
package com.qualeno.global.utils;

import android.content.SharedPreferences;

import com.qualeno.helper.utils.SharedPrefsUtil;

public class UnReadUtils {

	/**
	 * 保存已读新闻列表
	 *
	 * @param id   key
	 * @param read value
	 */
	public static void setReadNewsList(String PREF_NAME, String id, boolean read) {
		SharedPreferences sharedPreferences = SharedPrefsUtil.getPrefs(PREF_NAME);
		int count = sharedPreferences.getAll().size();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Caps the file at about 100 entries: once 100 keys exist, all of them are cleared before
		// the new key is written in the same apply.
		if (count >= 100) {
			editor.clear();
		}
		editor.putBoolean(id, read);
		editor.apply();
	}

	/**
	 * 是否已读新闻
	 */
	public static boolean isNewsRead(String PREF_NAME, String id) {
		SharedPreferences sharedPreferences = SharedPrefsUtil.getPrefs(PREF_NAME);
		// Checks presence only, so an ID saved with read set to false still counts as read.
		return sharedPreferences.contains(id);
	}
}
