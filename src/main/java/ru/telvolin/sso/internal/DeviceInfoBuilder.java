/*
 * Mutable holder filled by the collectors. Every field starts as an empty string, so a field that
 * no collector sets stays empty rather than null.
 */
package ru.telvolin.sso.internal;

public final class DeviceInfoBuilder {
    public String requestId = "";
    public String platform = "";
    public String manufacturer = "";
    public String model = "";
    public String deviceName = "";
    public String deviceType = "";
    public String timeZone = "";
    public String language = "";
    public String userAgent = "";
    public String sdkVersion = "";
    public String appName = "";
    public String osVersion = "";
}
