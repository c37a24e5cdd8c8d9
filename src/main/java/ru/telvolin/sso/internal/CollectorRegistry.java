/*
 * Fixed list of device-info collectors; DeviceInfoCollector runs them in this order, so a later
 * collector's write to a field wins.
 */
package ru.telvolin.sso.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CollectorRegistry {
    public static final List collectors = CollectionsKt.listOf(new ContextAction[]{
            new SystemInfoCollector(),
            new NetworkInfoCollector(),
            new UserAgentCollector(),
            new AppInfoCollector()
    });
}
