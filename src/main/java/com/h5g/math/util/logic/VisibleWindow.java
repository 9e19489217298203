package com.h5g.math.util.logic;

/**
 * The tiles the reels show: reel r shows {@code reelMatrix[r]} tiles from its stop down, wrapping.
 */
public class VisibleWindow {

    public static byte[][] generateVisibleWindow(int[] stops, byte[][] reelStrips, int numberOfReels, int[] reelMatrix) {
        byte[][] window = new byte[numberOfReels][];

        for (int reel = 0; reel < numberOfReels; reel++) {
            window[reel] = showReel(reelStrips[reel], stops[reel], reelMatrix[reel]);
        }
        return window;
    }

    public static byte[] showReel(byte[] strip, int stop, int rows) {
        byte[] tiles = new byte[rows];

        for (int row = 0; row < rows; row++) {
            tiles[row] = strip[(stop + row) % strip.length];
        }
        return tiles;
    }

    public static int countSymbolAppearances(byte[][] window, int symbol) {
        int count = 0;

        for (byte[] reel : window) {
            for (byte tile : reel) {
                if (tile == symbol) {
                    count++;
                }
            }
        }
        return count;
    }
}
