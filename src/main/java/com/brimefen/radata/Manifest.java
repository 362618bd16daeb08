/*
 * Holds the string name of the app's C2D_MESSAGE permission as a constant in a nested permission
 * class.
 */
package com.brimefen.radata;

@SuppressWarnings({"CanBeFinal", "UnusedDeclaration"})
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.brimefen.radata.permission.C2D_MESSAGE";
    }
}
