package com.qualeno.setting.Push;

/**
 * View of the push settings screen; the presenter only stores and broadcasts the switches.
 */
public interface IPushMain {
}
