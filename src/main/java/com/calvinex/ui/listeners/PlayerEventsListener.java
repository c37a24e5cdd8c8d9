package com.calvinex.ui.listeners;

public interface  PlayerEventsListener {
    void onEvent(PlayerEvent playerEvent);
}
