package ru.telvolin.design.wheel.picker.date;

import java.util.Calendar;

/**
 * A date of the date picker: year, zero-based month and day, and the same date in milliseconds.
 */
public class DateModel {
    private int year;
    private int month;
    private int day;
    private long date;

    public DateModel(long date) {
        setDate(date);
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Brings the day into the month and recomputes [date] from year, month and day.
     */
    public void updateModel() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        day = Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        date = calendar.getTimeInMillis();
    }

    public int component1() {
        return year;
    }

    public int component2() {
        return month;
    }

    public int component3() {
        return day;
    }
}
