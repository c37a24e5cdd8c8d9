package com.calvinex.cloudsdk.Enums;

public enum CloudStreamerCameraApiProtocolType {
    WS("ws"),
    WSS("wss");

    private final String  type;

    CloudStreamerCameraApiProtocolType(String val) {
        this.type = val;
    }

    public String string() {
        return type;
    }

    public String stringFull(){
        return type + "://";
    }
}
