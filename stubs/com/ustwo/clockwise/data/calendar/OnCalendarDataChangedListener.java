// Stand-in for com.ustwo.clockwise.data.calendar.OnCalendarDataChangedListener (the project's
// modified clockwise copy, not served). Written from its one implementer.
package com.ustwo.clockwise.data.calendar;

import java.util.List;

public interface OnCalendarDataChangedListener {
    void onCalendarDataChanged(List<CalendarEvent> events);
}
