package com.qualeno.alien.model;

import java.util.List;

/**
 * Pop-up ad list of v2/ads (type=popup).
 */
public class GlobalListEntity {
    public List<Object> items;
}
