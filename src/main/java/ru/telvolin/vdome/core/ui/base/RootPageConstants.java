/*
 * Integer indexes of the root pages, from 0 to 5, plus -1 as the marker for no selected page.
 */
package ru.telvolin.vdome.core.ui.base;

public final class RootPageConstants {

    public static final int DASHBOARD_PAGE_INDEX = 0;
    public static final int BID_PAGE_INDEX = 1;
    public static final int COUNTERS_PAGE_INDEX = 2;
    public static final int VOTE_PAGE_INDEX = 3;
    public static final int MORE_PAGE_INDEX = 4;
    public static final int CONTACTS_INDEX = 5;

    public static final int NO_SELECTED_PAGE = -1;
}
