package com.app.flowlauncher;

/** Ids of the data-binding variables; the layouts declare none, so only _all. */
public class BR {
    public static final int _all = 0;
}
