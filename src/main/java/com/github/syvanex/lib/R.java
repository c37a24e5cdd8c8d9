package com.github.syvanex.lib;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131951950;

    public static final int error_camera_permission = 2131952496;

    public static final int error_gallery_permission = 2131952500;

    public static final int picker_header;

    static {
      picker_header = 2131953429;
    }

    private string() {
    }
  }
}
