package com.jalroro.ultrasoundscanner;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
