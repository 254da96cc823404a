package com.meldetix.dootv;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
