package com.calvinex.cloudsdk.Enums;

public enum CloudStreamerCameraMediaProtocolType {
    RTMP("rtmp"),
    RTMPS("rtmps");

    private final String  type;

    CloudStreamerCameraMediaProtocolType(String val) {
        this.type = val;
    }

    public String string() {
        return type;
    }

    public String stringFull(){
        return type + "://";
    }
}
