package com.h5g.math.util.calculators;

/** Advances stops like an odometer; false once back at all zeros. */
public class LinesCalculation {

    public static boolean iterateStops(int[] stops, byte[][] reelStrips) {
        for (int reel = stops.length - 1; reel >= 0; reel--) {
            if (++stops[reel] < reelStrips[reel].length) {
                return true;
            }
            stops[reel] = 0;
        }
        return false;
    }
}
