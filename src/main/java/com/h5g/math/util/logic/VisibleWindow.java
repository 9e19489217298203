/*
 * Builds the shown grid from stops and strips, and counts a symbol in it. Each reel's column is a
 * new array read downward from its stop, so replacing blanks in the window leaves the strips
 * untouched.
 */
package com.h5g.math.util.logic;

/** Each reel shows its rows from its stop down, wrapping. */
public class VisibleWindow {

    public static byte[][] generateVisibleWindow(int[] stops, byte[][] reelStrips, int numberOfReels, int[] reelMatrix) {
        byte[][] window = new byte[numberOfReels][];

        for (int reel = 0; reel < numberOfReels; reel++) {
            window[reel] = new byte[reelMatrix[reel]];

            for (int row = 0; row < reelMatrix[reel]; row++) {
                // Wraps past the end: strip length 8, stop 7 and three rows read positions 7, 0,
                // 1.
                window[reel][row] = reelStrips[reel][(stops[reel] + row) % reelStrips[reel].length];
            }
        }
        return window;
    }

    public static int countSymbolAppearances(byte[][] window, int symbol) {
        int count = 0;

        for (byte[] reel : window) {
            for (byte tile : reel) {
                // Only exact tile values count; unlike countMatches, WILD adds nothing here.
                count += tile == symbol ? 1 : 0;
            }
        }
        return count;
    }
}
