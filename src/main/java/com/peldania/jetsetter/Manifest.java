package com.peldania.jetsetter;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name is namespaced under this app's package, matching the manifest.
         */
        public static final String C2D_MESSAGE="com.peldania.jetsetter.permission.C2D_MESSAGE";
    }
}
