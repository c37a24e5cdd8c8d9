package com.calvinex.ui.listeners;

public enum  PlayerEvent {
    CALENDAR_SHOWN,
    CALENDAR_HIDDEN;
}
