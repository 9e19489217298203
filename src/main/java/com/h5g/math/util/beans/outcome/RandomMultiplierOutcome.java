package com.h5g.math.util.beans.outcome;

/** A multiplier drawn at a position, or at none (-1). */
public class RandomMultiplierOutcome extends Outcome {

    private int multiplier;
    private int position;

    public RandomMultiplierOutcome(int multiplier, int position) {
        this.multiplier = multiplier;
        this.position = position;
    }

    public int getMultiplier() {
        return multiplier;
    }
}
