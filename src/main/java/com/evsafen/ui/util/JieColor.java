/*
 * Holds shared, fully opaque ARGB color values as public static ints.
 */
package com.evsafen.ui.util;

public class JieColor {
    public static int blue = 0xFF1E88E5;
    public static int cyan = 0xFF00838F;
    public static int green = 0xFF2E7D32;
    public static int primary = 0xFF283593;
}
