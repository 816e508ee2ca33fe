package com.rensara.winthirteen;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
