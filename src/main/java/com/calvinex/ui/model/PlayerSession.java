package com.calvinex.ui.model;

public class PlayerSession {
    private String id;
    private String videoToken;
    private VXGCamera camera;
    public boolean playBack = false;
    public boolean cloud = true;

    public long position = -1;

    public VXGCamera getCamera() {
        return camera;
    }

    public PlayerSession(String id, String videoToken) {
        this.id = id;
        this.videoToken = videoToken;
        camera = VXGCamera.builder().setTypeCloud(true).setSource(videoToken).build();
    }

    public String getId() {
        return id;
    }

    public String getVideoToken() {
        return videoToken;
    }

    public PlayerSession(VXGCamera camera) {
        this.camera = camera;
    }

}
