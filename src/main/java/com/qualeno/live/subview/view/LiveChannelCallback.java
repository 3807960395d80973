/*
 * Receives a list of live channel entities through loadChannelSuccess.
 */
package com.qualeno.live.subview.view;

import com.qualeno.live.subview.model.LiveChannelEntity;

import java.util.ArrayList;

public interface LiveChannelCallback {
    void loadChannelSuccess(ArrayList<LiveChannelEntity> entities);
}
