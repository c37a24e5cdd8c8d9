package ru.telvolin.sso.internal;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.KSerializer;

/**
 * Collects device and application information.
 *
 * Generates a fresh request id and asks each of {@link CollectorRegistry#collectors} to populate
 * the {@link DeviceInfoBuilder} with the information it knows about.
 */
public final class DeviceInfoCollector {
    /**
     * Collectors run in CollectorRegistry order, and a later one overwrites fields set earlier,
     * including requestId.
     */
    public static DeviceInfo collectDeviceInfo(Context context) {
        context.getClass();
        List collectors = CollectorRegistry.collectors;
        DeviceInfoBuilder builder = new DeviceInfoBuilder();
        // A new random UUID each call, so two collections never share a request id.
        String requestId = UUID.randomUUID().toString();
        builder.requestId = requestId;
        Iterator iterator = collectors.iterator();
        while (iterator.hasNext()) {
            ((ContextAction) iterator.next()).bindContext(context, builder);
        }
        return new DeviceInfo(builder.requestId, builder.platform, builder.manufacturer, builder.model,
                builder.deviceName, builder.deviceType, builder.timeZone, builder.language, builder.userAgent,
                builder.sdkVersion, builder.appName, builder.osVersion);
    }

    public final KSerializer<DeviceInfo> serializer() {
        return DeviceInfo.Companion.serializer();
    }
}
