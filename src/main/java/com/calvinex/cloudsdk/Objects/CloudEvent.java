package com.calvinex.cloudsdk.Objects;

/**
 * An event of a camera as the cloud storage lists it (filled from its JSON by name).
 */
public class CloudEvent {
    public Long id;
    public Long camid;
    public String name;
    public String time;
    public String thumb;

    /** The event's time in milliseconds UTC. */
    public transient long timeMs;
}
