package com.ixberia.energyboard;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.ixberia.energyboard.rorschach.tbr";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "tbr";
    public static final String VERSION_NAME = "1.2-tbr";
    public static final int VERSION_CODE = 103;
}
