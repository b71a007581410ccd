/*
 * Wraps one shared Random for coin flips and for ints from zero up to, but excluding, the bound.
 */
package com.evsafen.ui.util;

import java.util.Random;

public class JieRandomTools {
    private static final Random random = new Random();

    public static boolean getHalfProbability() {
        return random.nextBoolean();
    }

    public static int getRandomInt(int bound) {
        return random.nextInt(bound);
    }
}
