package com.dalvivo.ble;

public final class R {

    public static final class string {
        public static final int app_name = 0x7f120071;

        private string() {
        }
    }

}
