// Stand-in for com.ustwo.clockwise.data.calendar.CalendarEvent (the project's modified clockwise
// copy, not served). Written from its one caller, which reads the title.
package com.ustwo.clockwise.data.calendar;

public class CalendarEvent {
    private final String mTitle;

    public CalendarEvent(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
