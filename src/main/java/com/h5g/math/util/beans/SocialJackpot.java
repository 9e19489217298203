/*
 * Decides and pays the social jackpot for one spin: the gaffe's flag or a random draw gives a hit,
 * any blocking symbol in the window cancels it, and a hit sets the response's jackpot win and
 * returns one JackpotOutcome holding the progressive value.
 */
package com.h5g.math.util.beans;

import com.h5g.math.EngineResponse;
import com.h5g.math.util.beans.outcome.JackpotOutcome;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.List;
import java.util.Random;

/** Pays the progressive value; a gaffe hits only when it forces it. */
public class SocialJackpot {

    private int odds;
    private long progressiveConfig;

    public void setOdds(int odds) {
        this.odds = odds;
    }

    public void setProgressiveConfig(long progressiveConfig) {
        this.progressiveConfig = progressiveConfig;
    }

    public List<Outcome> generateOutcomeAndUpdateResponse(EngineResponse response, Bet bet, Gaffe gaffe, byte[][] visibleWindow, int[] blockingSymbols, Random rng) {
        // Without a gaffe the chance is multiplier in odds: odds 1000 with multiplier 2 hits when
        // nextInt gives 0 or 1; odds must be positive.
        boolean hit = (gaffe != null) ? gaffe.isForceJackpot() : rng.nextInt(odds) < bet.getMultiplier();

        // Also applies to a forced hit, as the test's trigger spin shows: the jackpot is forced,
        // yet bonus symbols in view block it.
        for (int symbol : blockingSymbols) {
            hit &= VisibleWindow.countSymbolAppearances(visibleWindow, symbol) == 0;
        }

        if (!hit) {
            // A miss leaves the response's jackpot win as it was.
            return List.of();
        }
        JackpotOutcome outcome = new JackpotOutcome();
        outcome.setWin(progressiveConfig);
        response.setJackpotWin(outcome.getWin());
        return List.of(outcome);
    }
}
