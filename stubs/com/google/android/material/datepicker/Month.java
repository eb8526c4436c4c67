// Stand-in for material datepicker Month: a (year, month) pair ordered in time.
package com.google.android.material.datepicker;

public final class Month implements Comparable<Month> {
    public final int year;
    public final int month;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static Month create(int year, int month) {
        return new Month(year, month);
    }

    @Override
    public int compareTo(Month other) {
        return year != other.year ? Integer.compare(year, other.year) : Integer.compare(month, other.month);
    }
}
