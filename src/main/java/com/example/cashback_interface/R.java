package com.example.cashback_interface;

public final class R {

    private R() {}
}
