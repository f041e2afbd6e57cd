package com.vellano.candyblitz;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int cancel=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int more=0x7f020002;
        public static final int ok=0x7f020003;
        public static final int quit=0x7f020004;
    }
    public static final class string {
        public static final int app_id=0x7f030000;
        public static final int app_name=0x7f030001;
    }
}
