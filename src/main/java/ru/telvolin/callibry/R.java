package ru.telvolin.callibry;

public final class R {
    private R() {
    }
}
