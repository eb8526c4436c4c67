// Stand-in for material datepicker MaterialCalendar: the current month within its constraints and the selector mode (obfuscated f).
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public Month current;
    public CalendarConstraints calendarConstraints;
    public int selector;

    public MaterialCalendar(Month current, CalendarConstraints constraints) {
        this.current = current;
        this.calendarConstraints = constraints;
    }

    public void setCurrentMonth(Month month) {
        current = month;
    }

    /** Obfuscated setSelector: 0 = years grid, 1 = days. */
    public void f(int selector) {
        this.selector = selector;
    }
}
