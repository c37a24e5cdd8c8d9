/*
 * Pair of ints whose first value can be reassigned but whose second cannot.
 */
package ru.telvolin.sso.internal;

public final class IntPair {
    public int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
