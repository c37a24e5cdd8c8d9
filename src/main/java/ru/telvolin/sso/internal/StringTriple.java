/*
 * Plain holder for three strings, named first, second and third, with no equality or hashing
 * overrides.
 */
package ru.telvolin.sso.internal;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
