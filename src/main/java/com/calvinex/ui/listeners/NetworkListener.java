package com.calvinex.ui.listeners;

public interface NetworkListener {
    void onNetwork(boolean isOnline);
}
