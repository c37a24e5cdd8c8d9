/*
 * Holds fixed values shared across the analytics SDK: two interval lengths in seconds, a list of
 * device info keys, the parameter names the SDK reserves, a schedule of retry delays and a
 * timeout. Every value is static and is built once, when its class is first initialized. The lists
 * are built with Kotlin's listOf and one instance is shared by every caller.
 */
package ru.telvolin.analytics.sdk2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * Analytics tracker constants and configuration values.
 */
public final class AnalyticsConstants {

    /**
     * Intervals in seconds.
     */
    public static final long shortIntervalSeconds = 30;
    /**
     * 7200 seconds is two hours, against 30 seconds for the short interval.
     */
    public static final long longIntervalSeconds = 7200;

    /* ==================== Device Info Keys ==================== */

    /**
     * Device info keys.
     */
    public static final List<String> deviceInfoKeys = CollectionsKt.listOf(
        "cpu_i1",
        "cpu_i2",
        "sens_i",
        "codec_i",
        "locales_i"
    );

    /* ==================== Parameter Names ==================== */

    /**
     * Reserved parameter keys used by the SDK.
     */
    public static final class ReservedParamNames {
        /**
         * The list has 22 entries. A lookup here scans them in order, so checking a key costs one
         * pass over the list.
         */
        public static final List<String> reservedParamKeys = CollectionsKt.listOf(
            "installations",
            "environment_params",
            "ma_device_type",
            "ma_device_industrial_name",
            "ma_device_product_name",
            "external_dependencies",
            "ma_mc_cache_limit",
            "ma_global_counter",
            "ma_deleted_events",
            "ma_config_state",
            "ma_client_package_name",
            "unsupported_event_type",
            "too_long_data_params",
            "ma_mfid",
            "ma_is_obfuscated",
            "ma_id",
            "ma_sdpi_yx",
            "ma_cr_fn",
            "shortlink_url",
            "ma_flutter_plg_version",
            "ma_process_name",
            "performance_metrics"
        );
    }

    /* ==================== Retry Configuration ==================== */

    /**
     * Retry configuration values.
     */
    public static final class RetryDelays {
        /**
         * Retry delays in milliseconds: 10, 30 and 60 seconds.
         */
        public static final List<Long> retryDelaysMillis = CollectionsKt.listOf(
            TimeUnit.SECONDS.toMillis(10),
            TimeUnit.SECONDS.toMillis(30),
            TimeUnit.SECONDS.toMillis(60)
        );
    }

    /* ==================== Timeout Configuration ==================== */

    /**
     * Timeout configuration.
     */
    public static final class Timeouts {
        /**
         * A count that starts at zero, grouped with the timeout below, which works out to 300 000
         * ms.
         */
        public static final int initialCount = 0;

        /** Timeout of 300 seconds, in milliseconds. */
        public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(300);
    }
}
