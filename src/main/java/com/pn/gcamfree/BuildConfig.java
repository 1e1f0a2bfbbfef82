package com.pn.gcamfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
