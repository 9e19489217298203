/*
 * Forced spin data; any field left out stays null or false. Base and bonus stops are checked
 * against the strips by ReelStops, and the bonus arrays are indexed by spin number.
 */
package com.h5g.math.util.beans;

/** A forced outcome; bonus spins past its stops are random. */
public class Gaffe {

    private int[] baseStops;
    private byte[] replacement;
    private int[][] bonusStops;
    private byte[][] bonusReplacements;
    /**
     * Read only when a gaffe is present; it then replaces the random jackpot draw, and blocking
     * symbols can still cancel it.
     */
    private boolean forceJackpot;

    public int[] getBaseStops() {
        return baseStops;
    }

    public byte[] getReplacement() {
        return replacement;
    }

    public int[][] getBonusStops() {
        return bonusStops;
    }

    public byte[][] getBonusReplacements() {
        return bonusReplacements;
    }

    public boolean isForceJackpot() {
        return forceJackpot;
    }
}
