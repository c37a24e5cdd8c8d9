package com.calvinex.cloudsdk.Objects;

/**
 * The picture of an event as the cloud storage lists it (filled from its JSON by name).
 */
public class CloudEventThumb {
    public Long
            id,
            width,
            height,
            size;

    public String
            time,
            url;
}
