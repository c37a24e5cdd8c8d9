/*
 * A fixed set of three send-request chance settings: minimum 10, maximum 1000, and a maximum
 * percentage of 1.0. Every constructor leaves these defaults in place, so all instances are equal
 * and share one hash code. equals compares the double field with Double.compare.
 */
package ru.telvolin.analytics.sdk2;

/**
 * Fingerprint latency configuration.
 */
public final class FpLatencyConfig {
    public final int sendRequestMinChance = 10;

    public final int sendRequestMaxChance = 1000;

    public final double sendRequestMaxChancePercentage = 1.0;

    public FpLatencyConfig() {
        this(0);
    }

    /**
     * The argument is ignored; all fields take their default values.
     */
    public FpLatencyConfig(int ignored) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FpLatencyConfig)) {
            return false;
        }
        FpLatencyConfig other = (FpLatencyConfig) o;
        if (sendRequestMinChance != other.sendRequestMinChance) {
            return false;
        }
        if (sendRequestMaxChance != other.sendRequestMaxChance) {
            return false;
        }
        return Double.compare(sendRequestMaxChancePercentage, other.sendRequestMaxChancePercentage) == 0;
    }

    @Override
    public int hashCode() {
        // The hash is (hash(10) * 31 + 1000) * 31 + Double.hashCode(1.0), which is the same for
        // every instance.
        int result = Integer.hashCode(sendRequestMinChance) * 31;
        result = HashUtils.combineHash(sendRequestMaxChance, result, 31);
        return Double.hashCode(sendRequestMaxChancePercentage) + result;
    }

    @Override
    public String toString() {
        return "FpLatencyCfg(sendRequestMinChance=" + sendRequestMinChance + ", sendRequestMaxChance=" + sendRequestMaxChance + ", sendRequestMaxChancePercentage=" + sendRequestMaxChancePercentage + ")";
    }

}
