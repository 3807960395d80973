package com.qualeno.baseui.adapter;

/**
 * List item with a stable identity, so a list can tell new items from ones it already holds.
 */
public interface IDifference {
    String getUniqueId();
}
