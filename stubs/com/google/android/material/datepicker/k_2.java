// Stand-in for Material's obfuscated date-picker class k (not in the plain library): k() switches its calendar between the day grid and the year list.
package com.google.android.material.datepicker;

public class k_2 {
    public final MaterialCalendar<?> calendar;

    public k_2(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void k() {
        calendar.toggleVisibleSelector();
    }
}
