/*
 * JUnit tests of the SerengetiNights engine, loaded from a JSON resource and driven by gaffes: a
 * base spin with ways and jackpot wins and a bad stop, a trigger followed by a bonus spin, and
 * calculate's hit table against an enumeration. JUnit 4 builds a new instance per test, so each
 * test has a fresh engine and context, shared by its play calls, which lets the bonus spin see the
 * trigger's flag.
 */
package com.h5g.math.games.serengetinights;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.*;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.*;
import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.beans.outcome.*;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

public class SerengetiNightsTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final SerengetiNights engine = MAPPER.readValue(getClass().getResource("/serengeti-nights.json"), SerengetiNights.class);
    private final Context context = engine.createContext();
    private EngineResponse response;

    /**
     * The field initializers call readValue, which throws checked exceptions, so the constructor
     * must declare them.
     */
    public SerengetiNightsTest() throws Exception {
    }

    /**
     * Plays one spin with bet multiplier 2, bonus choice 2 and progressive 5000, then renders the
     * wins of the first spin, the jackpot win, the spin count, the choice flag and the context's
     * waiting flag as one string.
     */
    private String play(boolean bonus, String gaffe) throws Exception {
        Bet bet = new Bet();
        bet.setMultiplier(2);
        EngineRequest request = new EngineRequest(bet, context, 2, MAPPER.readValue(gaffe, Gaffe.class), 5000);
        response = bonus ? engine.doBonusSpin(request) : engine.doSpin(request);
        // Only the first spin record's wins are listed, while the count covers all spins.
        return response.getSpins().get(0).getOutcomes().stream().map(Outcome::getWin).toList() + " " + response.getJackpotWin()
                + " " + response.getSpins().size() + " " + response.isBonusChoiceRequired() + " " + context.isBonusWaiting();
    }

    @Test
    public void baseSpinPaysWaysAndTheJackpotAndRefusesAStopOffItsStrip() throws Exception {
        // [1,2,2] [2,1,3] [3,1,1]: the jackpot, 2 ways of symbol 1 at 100 and 2 of symbol 2 at 10
        assertEquals("[5000, 400, 40] 5000 1 false false", play(false, "{\"baseStops\":[0,0,0],\"replacement\":[2,3,1],\"forceJackpot\":true}"));
        // The stop check throws before any window is built.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> play(false, "{\"baseStops\":[0,8,0]}")).getMessage().endsWith("reel 1"));
    }

    @Test
    public void triggerAsksForTheChoiceAndTheBonusAddsTheWildMultipliersOnEveryWin() throws Exception {
        // [4,3,0] [4,0,3] [4,2,0]: bonus symbols block the jackpot; 1, 2 and 4 ways of symbols 1 to 3
        assertEquals("[200, 200, 200, 0] 0 1 true true", play(false, "{\"baseStops\":[3,3,3],\"replacement\":[1,2,3],\"forceJackpot\":true}"));
        // [1,0,2] [3,0,1] [3,0,2]: 4 ways of symbols 1 to 3 at 100, 50, 25; three wilds add 5 or 10 each
        String played = play(true, "{\"bonusStops\":[[0,1,2]],\"bonusReplacements\":[[3,3,3]]}");
        // Wild multipliers are random, so the total is recovered from the first win: 4 ways at 100
        // with bet 2 make 800 per unit, so wilds adding 5, 10 and 10 give 25 and a win of 20000.
        long total = response.getSpins().get(0).getOutcomes().get(0).getWin() / 800;
        // Three additions of 5 or 10 give 15 to 30 in steps of 5.
        assertTrue(total % 5 == 0 && total >= 15 && total <= 30);
        // The bonus call returns 3 spins and clears the waiting flag; the other three outcomes
        // carry no win.
        assertEquals(Arrays.asList(800 * total, 400 * total, 200 * total, 0, 0, 0) + " 0 3 false false", played);
    }

    @Test
    public void baseHitTableEqualsAnEnumerationOfEveryStopAndSchema() throws Exception {
        // A pay of 1 for every length makes every ways hit yield an outcome, which a zero pay
        // would hide.
        short[][] payEveryHit = new short[6][];
        Arrays.fill(payEveryHit, new short[]{1, 1, 1});
        engine.setPays(payEveryHit);
        double[][] hits = new double[6][3];

        // schema weights 5, 3 and 2 in 10, over 8 x 8 x 8 stops
        for (int spin = 0; spin < 3 * 512; spin++) {
            // spin / 512 picks the schema and the base-8 digits of spin % 512 pick the stops: spin
            // 600 is schema 1 with stops 1, 3, 0.
            play(false, String.format("{\"baseStops\":[%d,%d,%d],\"replacement\":%s}", spin / 64 % 8, spin / 8 % 8, spin % 8, Arrays.toString(engine.getSchemas()[spin / 512])));

            for (Outcome outcome : response.getSpins().get(0).getOutcomes()) {
                if (outcome instanceof WaysOutcome ways) {
                    // Weights each hit by schema weight over 10 and 1/512 per stop triple, hence
                    // 5120.
                    hits[ways.getWinningType()][ways.getOfAKindCount() - 1] += new int[]{5, 3, 2}[spin / 512] * ways.getNumberOfWays() / 5120.0;
                }
            }
        }
        // The two tables are compared as text at eight decimals, so rounding from the different
        // summation order must vanish at that precision.
        assertTrue(engine.calculate().startsWith("BASE HIT PROBABILITIES:\n" + ArrayHelper.prettyPrintHitsTable(hits)));
    }
}
