package com.calvinex.cloudsdk.Enums;

/**
 * The type string is the bare URL scheme, without the "://" separator.
 */
public enum CloudPlayerApiProtocolType {
    HTTP("http"),
    HTTPS("https");

    private final String  type;

    CloudPlayerApiProtocolType(String val) {
        this.type = val;
    }

    public String string() {
        return type;
    }

    public String stringFull(){
        return type + "://";
    }
}
