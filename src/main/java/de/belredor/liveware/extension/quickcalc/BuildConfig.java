package de.belredor.liveware.extension.quickcalc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
