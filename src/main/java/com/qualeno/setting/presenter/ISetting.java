/*
 * Lets SettingPresenter tell its view that logout has finished.
 */
package com.qualeno.setting.presenter;

public interface ISetting {

    void logSuccess();
}
