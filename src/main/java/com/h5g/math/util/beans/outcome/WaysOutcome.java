/*
 * A ways win: the symbol index, how many reels from the left matched, the product of the matches
 * per reel, and the win stored through Outcome. WaysEvaluation builds it, and the test sums its
 * ways count into a hit table.
 */
package com.h5g.math.util.beans.outcome;

/** A ways win of one symbol. */
public class WaysOutcome extends Outcome {

    private int winningType;
    private int ofAKindCount;
    /**
     * Matches of 2, 1 and 2 on three reels give 4.
     */
    private int numberOfWays;

    public WaysOutcome(int winningType, int ofAKindCount, int numberOfWays, long win) {
        this.winningType = winningType;
        this.ofAKindCount = ofAKindCount;
        this.numberOfWays = numberOfWays;
        setWin(win);
    }

    public int getWinningType() {
        return winningType;
    }

    public int getOfAKindCount() {
        return ofAKindCount;
    }

    public int getNumberOfWays() {
        return numberOfWays;
    }
}
