package ru.telvolin.sso.internal;

/**
 * Three strings set once at construction, with no null checks.
 */
public final class ValueTriple extends BaseMarker {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public ValueTriple(String str, String str2, String str3) {
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
    }
}
