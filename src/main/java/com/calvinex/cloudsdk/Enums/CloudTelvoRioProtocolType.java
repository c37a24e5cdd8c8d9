package com.calvinex.cloudsdk.Enums;

public enum CloudTelvoRioProtocolType {
    HTTP("http"),
    HTTPS("https");

    private final String  type;

    CloudTelvoRioProtocolType(String val) {
        this.type = val;
    }

    public String string() {
        return type;
    }

    public String stringFull(){
        return type + "://";
    }
}
