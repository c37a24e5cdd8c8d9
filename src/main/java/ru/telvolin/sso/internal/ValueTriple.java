/*
 * BaseMarker subtype carrying three strings set at construction, unlike StringTriple, which holds
 * the same shape without a base class.
 */
package ru.telvolin.sso.internal;

public final class ValueTriple extends BaseMarker {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public ValueTriple(String firstValue, String secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
