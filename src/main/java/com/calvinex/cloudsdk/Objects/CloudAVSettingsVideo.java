/*
 * Holds video settings as public, mutable fields with no logic of their own; every field is a
 * wrapper or a String, so any value never set stays null.
 */
package com.calvinex.cloudsdk.Objects;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CloudAVSettingsVideo {

    public Boolean lamp;
    public Long
            rotation,
            brightness,
            contrast,
            saturation,
            sharpness,
            nr_level,
            lamp_luminance,
            pwr_frequency;

    public String
            ir_light,
            horz_flip,
            vert_flip,
            image_style,
            wb_type,
            nr_type,
            tdn;
}
