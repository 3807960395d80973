/*
 * Declares the two calls a main screen takes: config data and an update dialog.
 */
package com.qualeno.alien.view;

import com.qualeno.alien.model.appconfig.ConfigEntity;

public interface MainCallBack {

    void setConfigData(ConfigEntity configData);

    void showUpdateDialog(int update_type, String version, String message, boolean uploadActive);
}
