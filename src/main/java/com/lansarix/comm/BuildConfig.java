package com.lansarix.comm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
