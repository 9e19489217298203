/*
 * Records one spin: the stops and replacement it was given, the window set later, and outcomes
 * appended in order. bonusTriggered scans the outcomes for a BonusTriggerOutcome, so it reflects
 * only what has been added so far.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.BonusTriggerOutcome;
import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

/** One spin: its stops, replacement, window and outcomes. */
public class SpinRecord {

    private int[] stops;
    private byte[] replacement;
    /**
     * getOutcomes hands out this list, and Multiplier changes its items' wins in place.
     */
    private List<Outcome> outcomes = new ArrayList<>();
    private byte[][] visibleWindow;
    private boolean bonus;

    /**
     * Keeps the given arrays themselves; the window stays null until set.
     */
    public SpinRecord(int[] stops, byte[] replacement) {
        this.stops = stops;
        this.replacement = replacement;
    }

    public void addOutcome(Outcome outcome) {
        outcomes.add(outcome);
    }

    /**
     * Appends in order; the empty list evaluators return on no win adds nothing.
     */
    public void addOutcomes(List<Outcome> outcomes) {
        this.outcomes.addAll(outcomes);
    }

    public boolean bonusTriggered() {
        return outcomes.stream().anyMatch(outcome -> outcome instanceof BonusTriggerOutcome);
    }

    public List<Outcome> getOutcomes() {
        return outcomes;
    }

    public byte[][] getVisibleWindow() {
        return visibleWindow;
    }

    public void setVisibleWindow(byte[][] visibleWindow) {
        this.visibleWindow = visibleWindow;
    }

    public void setIsBonus() {
        bonus = true;
    }
}
