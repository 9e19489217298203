package com.h5g.math.games.serengetinights;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.ProgressiveConfig;
import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.beans.outcome.*;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class SerengetiNightsTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    // [4,3,0] [4,0,3] [4,2,0]: three bonus symbols; 1, 2 and 4 ways of symbols 1 to 3 at 100
    private static final String TRIGGER = "{\"baseStops\":[3,3,3],\"replacement\":[1,2,3],\"forceJackpot\":true}";

    private final SerengetiNights engine = MAPPER.readValue(getClass().getResource("/serengeti-nights.json"), SerengetiNights.class);
    private final Context context = engine.createContext();
    private final Bet bet = new Bet();

    public SerengetiNightsTest() throws Exception {
        bet.setMultiplier(2);
    }

    private EngineResponse spin(boolean bonus, String gaffe) throws Exception {
        EngineRequest request = new EngineRequest(bet, context, 2, MAPPER.readValue(gaffe, Gaffe.class), new ProgressiveConfig(5000));
        return bonus ? engine.doBonusSpin(request) : engine.doSpin(request);
    }

    private static List<Long> wins(EngineResponse response, Class<?> type) {
        return response.getSpins().get(0).getOutcomes().stream().filter(type::isInstance).map(Outcome::getWin).toList();
    }

    @Test
    public void baseSpinPaysWaysAndAsksForTheChoiceOnlyOnATrigger() throws Exception {
        // [1,2,2] [2,1,3] [3,1,1]: 2 ways of symbol 1 at 100 and 2 of symbol 2 at 10, at a bet of 2
        EngineResponse response = spin(false, "{\"baseStops\":[0,0,0],\"replacement\":[2,3,1]}");
        assertEquals(List.of(400L, 40L), wins(response, WaysOutcome.class));
        assertFalse(response.isBonusChoiceRequired() || context.isBonusWaiting());

        response = spin(false, TRIGGER);
        assertEquals(List.of(200L, 200L, 200L), wins(response, WaysOutcome.class));
        assertTrue(response.isBonusChoiceRequired() && context.isBonusWaiting());
    }

    @Test
    public void gaffeStopOffItsStripIsRefused() {
        Exception refused = assertThrows(IllegalArgumentException.class, () -> spin(true, "{\"bonusStops\":[[0,6,0]]}"));
        assertTrue(refused.getMessage().endsWith("reel 1"));
    }

    @Test
    public void bonusAddsTheWildMultipliersAndAppliesThemToEveryWin() throws Exception {
        spin(false, TRIGGER);
        // [1,0,2] [3,0,1] [3,0,2]: three wilds, and 4 ways each of symbols 1 to 3
        EngineResponse response = spin(true, "{\"bonusStops\":[[0,1,2]],\"bonusReplacements\":[[3,3,3]]}");
        int[] multipliers = response.getSpins().get(0).getOutcomes().stream().filter(RandomMultiplierOutcome.class::isInstance)
                .mapToInt(o -> ((RandomMultiplierOutcome) o).getMultiplier()).toArray();
        long total = Arrays.stream(multipliers).sum();

        assertEquals(3, response.getSpins().size());
        assertTrue(multipliers.length == 3 && Arrays.stream(multipliers).allMatch(m -> m == 5 || m == 10));
        assertEquals(List.of(800 * total, 400 * total, 200 * total), wins(response, WaysOutcome.class));
        assertFalse(context.isBonusWaiting());
    }

    @Test
    public void forcedJackpotPaysTheProgressiveUnlessTheBonusSymbolShows() throws Exception {
        EngineResponse response = spin(false, "{\"baseStops\":[0,0,0],\"forceJackpot\":true}");
        assertEquals(List.of(5000L), wins(response, JackpotOutcome.class));
        assertEquals(5000, response.getJackpotWin());
        assertEquals(List.of(), wins(spin(false, TRIGGER), JackpotOutcome.class));
    }

    @Test
    public void baseHitTableEqualsAnEnumerationOfEveryStopAndSchema() {
        short[][] payEveryHit = new short[6][];
        Arrays.fill(payEveryHit, new short[]{1, 1, 1});
        double[][] hits = new double[6][3];

        for (int schema = 0; schema < 3; schema++) {
            int[] stops = new int[3];
            do {
                byte[][] window = VisibleWindow.generateVisibleWindow(stops, engine.getReelStrips(), 3, engine.getReelMatrix());
                Replacement.performReplacement(window, engine.getSchemas()[schema], 5);
                for (Outcome outcome : WaysEvaluation.evaluate(window, bet, engine.getSymbols(), payEveryHit)) {
                    WaysOutcome ways = (WaysOutcome) outcome;
                    // schema weights 5, 3 and 2 in 10, over 8 x 8 x 8 stops
                    hits[ways.getWinningType()][ways.getOfAKindCount() - 1] += new int[]{5, 3, 2}[schema] * ways.getNumberOfWays() / 5120.0;
                }
            } while (LinesCalculation.iterateStops(stops, engine.getReelStrips()));
        }
        assertTrue(engine.calculate().startsWith("BASE HIT PROBABILITIES:\n" + ArrayHelper.prettyPrintHitsTable(hits)));
    }
}
