package com.privivia.bubblespark;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
