package com.zentarix.sdk.player.vlc;

public final class R {
    private R() {
        // this class cannot be instantiated
    }

    public static final class id {
        private id() {
            // this class cannot be instantiated
        }

        public static final int zentarixPlayerSdkLayout = 2131362957;
        public static final int zentarixPlayerSdkSurfaceLayout = 2131362958;
        public static final int zentarixPlayerSdkSurfaceView = 2131362959;
        public static final int zentarixPlayerSdkTextureView = 2131362960;
    }

    public static final class layout {
        private layout() {
            // this class cannot be instantiated
        }

        public static final int zentarix_sdk_vlc_player_layout_surface = 2131558815;
        public static final int zentarix_sdk_vlc_player_layout_texture = 2131558816;
    }
}
