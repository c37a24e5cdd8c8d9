/*
 * Immutable value holding three ANR monitoring settings: whether monitoring is on, its timeout,
 * and whether to report in debug mode. equals compares all three fields, and hashCode mixes them
 * in the same order, so equal objects hash alike. withMonitoringTimeout builds a copy with only
 * the timeout replaced.
 */
package ru.telvolin.analytics.sdk2;

public final class AnrConfig {
    public final int monitoringTimeout;

    public final boolean monitoringEnabled;
    public final boolean reportInDebugMode;

    public AnrConfig(boolean monitoringEnabled, int monitoringTimeout, boolean reportInDebugMode) {
        this.monitoringEnabled = monitoringEnabled;
        this.monitoringTimeout = monitoringTimeout;
        this.reportInDebugMode = reportInDebugMode;
    }

    /**
     * Returns a new instance and leaves the given one unchanged, so the source keeps its old
     * timeout.
     */
    public static AnrConfig withMonitoringTimeout(AnrConfig task, int anotherParam) {
        return new AnrConfig(task.monitoringEnabled, anotherParam, task.reportInDebugMode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnrConfig)) {
            return false;
        }
        AnrConfig other = (AnrConfig) o;
        if (monitoringEnabled != other.monitoringEnabled) {
            return false;
        }
        if (monitoringTimeout != other.monitoringTimeout) {
            return false;
        }
        return reportInDebugMode == other.reportInDebugMode;
    }

    @Override
    public int hashCode() {
        // Example: enabled true, timeout 5 and debug false give 1*31 = 31, then (5 + 31) * 31 =
        // 1116, then 1116 + 0 = 1116.
        int result = (monitoringEnabled ? 1 : 0) * 31;
        result = HashUtils.combineHash(monitoringTimeout, result, 31);
        return result + (reportInDebugMode ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AnrCfg(isMonitoringEnabled=" + monitoringEnabled + ", monitoringTimeout=" + monitoringTimeout
                + ", shouldReportAnrInDebugMode=" + reportInDebugMode + ")";
    }

    public int getMonitoringTimeout() {
        return monitoringTimeout;
    }
}
