/*
 * Holds one shared string constant that names a global channel.
 */
package com.qualeno.live.Const;

public class ChannelGlobal {

    public static final String GLOBAL_CHANNEL = "global-channel";
}
