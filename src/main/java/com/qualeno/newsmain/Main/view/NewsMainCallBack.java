/*
 * View contract that the main presenter calls to hand over the loaded channel list.
 */
package com.qualeno.newsmain.Main.view;

import com.qualeno.newsmain.Main.model.ChannelItemEntity;

import java.util.List;

public interface NewsMainCallBack {
    void showChannels(List<ChannelItemEntity> channels);
}
