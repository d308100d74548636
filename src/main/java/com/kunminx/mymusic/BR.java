/*
 * Constant ids for the binding variables, matching the mapper's sBrKeys and each binding's
 * setVariable checks.
 */
package com.kunminx.mymusic;

/**
 * Ids of the layouts' binding variables, as the bindings' setVariable reads them.
 */
public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int vm = 2;
}
