package com.qualeno.baseui.callback;

/**
 * Told by an expandable text view whether its text is expanded and whether the toggle should show.
 */
public interface ExpandListener {
    void setExpandText(boolean isExpand);

    void setExpandVisible(int visibility);
}
