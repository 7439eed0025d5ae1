/*
 * Two permission name strings, for C2D and JPush messages, under a nested permission class.
 */
package com.ralmetia.client;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cissy.zels.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.cissy.zels.permission.JPUSH_MESSAGE";
    }
}
