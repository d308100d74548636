/*
 * Holds one compile-time int constant, which javac copies into each class that reads it, so
 * changing it means recompiling those readers.
 */
package com.kunminx.player;

public final class R$string {
    public static final int unconnnect = 2132017686;
}
