package ru.telvolin.analytics.sdk2;

public final class R {

    private R() {
    }

    public static final class raw {
        public static final int class2root = 0x7f120007;
        public static final int class2root_g2 = 0x7f120008;
        public static final int gosu = 0x7f120013;
        public static final int tls_external = 0x7f12001a;
        public static final int tls_external_g2 = 0x7f12001b;
        public static final int winca = 0x7f12001c;
        public static final int winca_g3 = 0x7f12001d;

        private raw() {
        }
    }
    public static final class string {

        public static final int custom_permission_description_access_to_tracker_service = 0x7f1302f3;

        private string() {
        }
    }
}
