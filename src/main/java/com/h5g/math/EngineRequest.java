package com.h5g.math;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.ProgressiveConfig;
import com.h5g.math.util.beans.context.Context;

/**
 * What the game server sends with a spin.
 */
public class EngineRequest {

    private final Bet bet;
    private final Context context;
    private final int bonusChoice;
    private final Gaffe gaffe;
    private final ProgressiveConfig progressiveConfig;

    public EngineRequest(Bet bet, Context context, int bonusChoice, Gaffe gaffe, ProgressiveConfig progressiveConfig) {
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

    public ProgressiveConfig getProgressiveConfig() {
        return progressiveConfig;
    }
}
