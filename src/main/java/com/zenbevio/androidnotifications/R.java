package com.zenbevio.androidnotifications;

/**
 * Convenience class that offers the same functionality of a generated R class.
 */
public final class R {
    private R() {
    }

    /**
     * Provides drawable resource ids.
     */
    public static final class drawable{
        private drawable() {
        }

        public static final int large_icon_101 = 2130968597;
        public static final int large_icon_102 = 2130968598;
        public static final int large_icon_103 = 2130968599;
        public static final int large_icon_104 = 2130968600;
        public static final int large_icon_105 = 2130968601;
        public static final int large_icon_106 = 2130968602;
        public static final int large_icon_201 = 2130968603;
        public static final int large_icon_202 = 2130968604;
        public static final int large_icon_203 = 2130968605;
        public static final int large_icon_204 = 2130968606;
        public static final int large_icon_205 = 2130968607;
        public static final int large_icon_301 = 2130968608;
        public static final int large_icon_302 = 2130968609;
        public static final int large_icon_303 = 2130968610;
        public static final int large_icon_304 = 2130968611;
        public static final int large_icon_305 = 2130968612;
        public static final int large_icon_401 = 2130968613;
        public static final int large_icon_402 = 2130968614;
        public static final int large_icon_403 = 2130968615;
        public static final int large_icon_404 = 2130968616;
        public static final int large_icon_405 = 2130968617;
        public static final int small_icon = 2130968631;
    }
}
