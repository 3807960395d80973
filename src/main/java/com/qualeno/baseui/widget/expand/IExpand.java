package com.qualeno.baseui.widget.expand;

/**
 * Content shown by ExpandTextView/ExpandHtmlView, which keeps its own expanded state.
 */
public interface IExpand {
    CharSequence getHtml();

    CharSequence getHtmlWithoutP();

    boolean isExpand();

    void setExpand(boolean expand);
}
