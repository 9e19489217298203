/*
 * Gathers what one engine call produced: spin records in the order added, a one-way flag that a
 * bonus choice is needed, and the jackpot amount, which stays 0 unless set.
 */
package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;
import java.util.List;

/** What the engine answers to a request. */
public class EngineResponse {

    /**
     * getSpins hands out this list itself, so callers can change it.
     */
    private List<SpinRecord> spins = new ArrayList<>();
    private boolean bonusChoiceRequired;
    private long jackpotWin;

    public void addSpin(SpinRecord spin) {
        spins.add(spin);
    }

    public List<SpinRecord> getSpins() {
        return spins;
    }

    /**
     * Nothing clears the flag, so a response once marked stays marked.
     */
    public void setBonusChoiceRequired() {
        bonusChoiceRequired = true;
    }

    public boolean isBonusChoiceRequired() {
        return bonusChoiceRequired;
    }

    public long getJackpotWin() {
        return jackpotWin;
    }

    public void setJackpotWin(long jackpotWin) {
        this.jackpotWin = jackpotWin;
    }
}
