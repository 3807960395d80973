/*
 * Declares two public string constants that other code can reference as keys.
 */
package com.qualeno.global.router;

//Fragment交互类
public class Const {
    public static final String FOREX_CALENDAR_FRAGMENT = "forexcalendarfragment";
    public static final String COMMENT_REPLY_DIALOG = "commentreplydialog";
}
