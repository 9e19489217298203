/*
 * Holds one call's inputs for an engine's doSpin or doBonusSpin, read back only through getters
 * since no field has a setter; the constructor stores the given references, so the Bet, Context
 * and Gaffe objects stay shared with the caller, and the gaffe may be null.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.context.Context;

/** What the game server sends with a spin. */
public class EngineRequest {

    private Bet bet;
    private Context context;
    private int bonusChoice;
    private Gaffe gaffe;
    /**
     * Carried through unchanged; the test and the server both pass 5000.
     */
    private long progressiveConfig;

    public EngineRequest(Bet bet, Context context, int bonusChoice, Gaffe gaffe, long progressiveConfig) {
        this.bet = bet;
        this.context = context;
        this.bonusChoice = bonusChoice;
        this.gaffe = gaffe;
        this.progressiveConfig = progressiveConfig;
    }

    public Bet getBet() {
        return bet;
    }

    public Context getContext() {
        return context;
    }

    public int getBonusChoice() {
        return bonusChoice;
    }

    public Gaffe getGaffe() {
        return gaffe;
    }

    public long getProgressiveConfig() {
        return progressiveConfig;
    }
}
