/*
 * Chooses the stop per reel: uniformly at random, from a gaffe's base stops, or from its bonus
 * stops for a given spin number, falling back to random once the gaffe has no row for that spin.
 * Gaffe stops are range-checked and returned as the same array.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;

/** Where the reels stop: at random, or where a gaffe says. */
public class ReelStops {

    public static int[] randomStops(Random rng, int numberOfReels, byte[][] reelStrips) {
        int[] stops = new int[numberOfReels];

        for (int reel = 0; reel < numberOfReels; reel++) {
            // Uniform over the strip's positions; reelStrips needs at least numberOfReels strips.
            stops[reel] = rng.nextInt(reelStrips[reel].length);
        }
        return stops;
    }

    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] reelStrips) {
        // baseStops must be set, since checkedStops reads it by index.
        return checkedStops(gaffe.getBaseStops(), reelStrips);
    }

    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] reelStrips, int spin, Random rng, int numberOfReels) {
        // With two bonus stop rows, spins 0 and 1 are forced and spin 2 onward is random.
        return (gaffe.getBonusStops() != null && spin < gaffe.getBonusStops().length)
                ? checkedStops(gaffe.getBonusStops()[spin], reelStrips)
                : randomStops(rng, numberOfReels, reelStrips);
    }

    private static int[] checkedStops(int[] stops, byte[][] reelStrips) {
        for (int reel = 0; reel < reelStrips.length; reel++) {
            // A stop must lie in 0 to strip length - 1: the test's 8 on an 8-stop reel 1 throws,
            // with a message ending in reel 1.
            if (stops[reel] < 0 || stops[reel] >= reelStrips[reel].length) {
                throw new IllegalArgumentException("Gaffe stop off the strip of reel " + reel);
            }
        }
        return stops;
    }
}
