/*
 * Handles the push settings switches: each handler saves the new boolean in shared preferences
 * under its own key, then notifies observers registered for the matching ObserverIds entry with
 * the same value.
 */
package com.qualeno.setting.Push;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;

public class PushMainPresenter extends BasePresenter<IPushMain> {
    public void onSoundChange(boolean b) {
        SharedPrefsUtil.save("voice", b);
        ObserverManger.getInstance().notifyObserver(ObserverIds.PUSH_TOGGLE_VOICE, b);
    }

    public void onVibrateSwitchChanged(boolean b) {
        SharedPrefsUtil.save("shake", b);
        ObserverManger.getInstance().notifyObserver(ObserverIds.PUSH_TOGGLE_VIBRATE, b);

    }

    /**
     * Master push switch, stored under "PushToggle", separate from the sound and vibrate keys.
     */
    public void toggle(boolean b) {
        SharedPrefsUtil.save("PushToggle", b);
        ObserverManger.getInstance().notifyObserver(ObserverIds.PUSH_TOGGLE, b);
    }

}
