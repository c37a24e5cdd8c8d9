package ru.telvolin.design.wheel.picker.date;

/**
 * What DatePickerFactory reports its changes to and reads the shown date from.
 */
public interface DatePickerListener {
    void onYearChanged();

    void onMonthChanged();

    void onDayChanged();

    void onConfigsChanged();

    int getYear();

    DateMonth getMonth();

    int getDay();
}
