package com.qualeno.live.subview.model;

/**
 * A country of the calendar filter: its name and its comma-separated region ids.
 */
public class CalendarSelectEntity {
    public String ids;
    public String name;
}
