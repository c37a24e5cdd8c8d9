package com.calvinex.cloudsdk.Enums;

public enum CloudPlayerCameraApiProtocolType {
    WS("ws"),
    WSS("wss");

    private final String  type;

    CloudPlayerCameraApiProtocolType(String val) {
        this.type = val;
    }

    public String string() {
        return type;
    }

    public String stringFull(){
        return type + "://";
    }
}
