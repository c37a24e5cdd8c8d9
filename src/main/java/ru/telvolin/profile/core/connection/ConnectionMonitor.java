package ru.telvolin.profile.core.connection;

import androidx.lifecycle.LiveData;

/**
 * Class detects connections change
 */
public interface ConnectionMonitor {

    /**
     * Begins detecting connection changes. Pair each call with stop().
     */
    void start();

    void stop();

    /**
     * @return [LiveData] with the current connection state
     */
    LiveData<Boolean> getConnectionState();
}
