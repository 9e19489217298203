/*
 * A ways-pay slot engine with a separate bonus round. A base spin picks reel stops and a
 * replacement schema, from the gaffe if there is one or else from the RNG. It builds the visible
 * window, fills its blanks from the schema, then collects social jackpot, ways and bonus-scatter
 * outcomes. A trigger updates the context flag and asks for a bonus choice. doBonusSpin then plays
 * the chosen number of bonus spins, where each symbol 0 in view adds a drawn multiplier to that
 * spin's wins. calculate reports exact hit probabilities by walking every stop combination.
 */
package com.h5g.math.games.serengetinights;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.SocialJackpot;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.RandomMultiplierOutcome;
import com.h5g.math.util.beans.outcome.WaysOutcome;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.calculators.WaysCalculation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.Memory;
import com.h5g.math.util.logic.Multiplier;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

public class SerengetiNights extends SlotEngine {

    private short[][] pays;
    private short[][] bonusPays;
    private WeightedTable bonusMultiplierWeights;
    /**
     * Each schema is a byte row that performReplacement applies with the blank index; rows are
     * shared by base and bonus play, only their weights differ.
     */
    private byte[][] schemas;
    private ArrayList<Integer> schemaWeights;
    /**
     * Read as cumulative weights in calculate, so the last entry is the total weight.
     */
    private ArrayList<Integer> bonusSchemaWeights;
    private SocialJackpot socialJackpot;
    private int bonusSymbolType;
    private int blankSymbolIndex;
    private int[] bonusSpinAwards;
    /**
     * Indexed by the player's bonus choice; gives how many bonus spins are played.
     */
    private int[] bonusDurations;
    private int[] reelMatrix;

    @Override
    public EngineResponse doSpin(EngineRequest request) {
        EngineResponse response = new EngineResponse();

        int[] stops
                = (request.getGaffe() != null)
                ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips())
                : ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());

        // Stops and replacement are gaffed independently: a gaffe without a replacement still gets
        // a random schema.
        byte[] replacement
                = (request.getGaffe() == null || request.getGaffe().getReplacement() == null)
                ? Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getSchemaWeights())
                : request.getGaffe().getReplacement();

        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(), getReelMatrix());
        // Blanks are filled after the window is cut from the strips and before any evaluation, so
        // wins see the replaced symbols.
        Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

        SpinRecord baseSpin = new SpinRecord(stops, replacement);

        // The progressive config must be set before generating the outcome, since the jackpot
        // draws on this request's config.
        if (getSocialJackpot() != null) {
            getSocialJackpot().setProgressiveConfig(request.getProgressiveConfig());
            baseSpin.addOutcomes(getSocialJackpot().generateOutcomeAndUpdateResponse(response, request.getBet(), request.getGaffe(), visibleWindow, new int[]{getBonusSymbolType()}, getRng()));
        }

        baseSpin.setVisibleWindow(visibleWindow);
        baseSpin.addOutcomes(WaysEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(), getPays()));
        baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));

        // Called on every base spin, not only on a trigger, so the flag tracks the latest spin's
        // result.
        Memory.updateFlagContextForBonusTriggered(request.getContext(), baseSpin.bonusTriggered());
        if (baseSpin.bonusTriggered()) {
            response.setBonusChoiceRequired();
        }
        response.addSpin(baseSpin);
        return response;
    }

    @Override
    public Context createContext() {
        return Memory.createNewFlagContextForBonus();
    }

    @Override
    public EngineResponse doBonusSpin(EngineRequest request) {
        EngineResponse response = new EngineResponse();

        // The bonus choice indexes bonusDurations; the same choice also picks the multiplier table
        // row below.
        for (int spin = 0; spin < getBonusDurations()[request.getBonusChoice()]; spin++) {

            int[] stops
                    = (request.getGaffe() != null)
                    ? ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), spin, getRng(), getNumberOfReels())
                    : ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());

            // Unlike the base spin, any gaffe routes replacement through gaffeBonusReplacement,
            // which also receives the spin index.
            byte[] replacement
                    = (request.getGaffe() != null)
                    ? Replacement.gaffeBonusReplacement(request.getGaffe(), spin, getRng(), getNumberOfReels(), getSchemas(), getBonusSchemaWeights())
                    : Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getBonusSchemaWeights());

            byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(), getReelMatrix());
            Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

            SpinRecord bonusSpin = new SpinRecord(stops, replacement);
            bonusSpin.setIsBonus();
            bonusSpin.setVisibleWindow(visibleWindow);

            // Bonus wins use bonusPays, not the base pay table.
            bonusSpin.addOutcomes(WaysEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(), getBonusPays()));

            int currentMultiplierTotal = 0;

            // One multiplier is drawn per symbol 0 in view, and the draws are summed rather than
            // multiplied: two draws of 2 and 3 give a total of 5, so every win is paid times 5.
            for (int i = 0; i < VisibleWindow.countSymbolAppearances(visibleWindow, 0); i++) {
                int currentMultiplier = getBonusMultiplierWeights().drawValue(request.getBonusChoice(), getRng());

                currentMultiplierTotal += currentMultiplier;
                bonusSpin.addOutcome(new RandomMultiplierOutcome(currentMultiplier, -1));
            }

            // With no symbol 0 showing the total stays 0, and wins are left unscaled instead of
            // being zeroed.
            if (currentMultiplierTotal > 0) {
                Multiplier.multiplyAllWins(bonusSpin, currentMultiplierTotal);
            }

            response.addSpin(bonusSpin);
        }

        // Marked only after all bonus spins are built, once per bonus round.
        Memory.updateFlagContextForBonusClaimed(request.getContext());
        return response;
    }

    @Override
    public String calculate() {
        StringBuilder report = new StringBuilder();

        report.append("BASE HIT PROBABILITIES:\n").append(ArrayHelper.prettyPrintHitsTable(WaysCalculation.calculateWithReplacement(getSymbols(), getMaxOfAKind(), getReelStrips(), getReelMatrix(), getSchemas(), getBlankSymbolIndex(), getSchemaWeights())));

        // Indexed as schema, count of symbol 0 in view, symbol, then of-a-kind count minus one;
        // the second dimension is sized for counts 0 through 3.
        double[][][][] schemaHitFreqs = new double[getSchemas().length][4][getNumberOfSymbols()][getMaxOfAKind()];
        double[][][] bonusHitFreqs = new double[4][getNumberOfSymbols()][getMaxOfAKind()];

        // A multiplier of 1 keeps the bet neutral; only the number of ways is accumulated, not the
        // payout.
        Bet bet = new Bet();
        bet.setMultiplier(1);

        // Product of the bonus strip lengths, which is the number of stop combinations; strips of
        // 30, 40 and 50 give 60000.
        int cycle = 1;

        for (byte[] reel : getBonusReelStrips()) {
            cycle *= reel.length;
        }

        for (int schema = 0; schema < getSchemas().length; schema++) {
            int[] stops = new int[getNumberOfReels()];

            // The strips are cloned so that the replacement below does not alter the shared bonus
            // strips.
            byte[][] localStrips = new byte[getBonusReelStrips().length][];

            for (int reel = 0; reel < localStrips.length; reel++) {
                localStrips[reel] = getBonusReelStrips()[reel].clone();
            }

            // The schema is applied to whole strips, so each schema gives fixed strips that can be
            // enumerated exactly.
            Replacement.performReplacement(localStrips, getSchemas()[schema], getBlankSymbolIndex());

            // Stops start at all zeros, and the do-while counts that first combination before
            // iterateStops advances; iteration ends when it returns false.
            do {
                byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, localStrips, getNumberOfReels(), getReelMatrix());
                int numberOfWilds = VisibleWindow.countSymbolAppearances(visibleWindow, 0);

                for (Outcome outcome : WaysEvaluation.evaluate(visibleWindow, bet, getSymbols(), getBonusPays())) {
                    WaysOutcome waysOutcome = (WaysOutcome) outcome;
                    // Each combination has probability 1/cycle, so its ways count divided by cycle
                    // is added to the matching cell.
                    schemaHitFreqs[schema][numberOfWilds][waysOutcome.getWinningType()][waysOutcome.getOfAKindCount() - 1] += (double) waysOutcome.getNumberOfWays() / cycle;
                }
            } while (LinesCalculation.iterateStops(stops, localStrips));
        }

        // the schema weights are cumulative, so the last entry is the total
        int schemaWeightSum = getBonusSchemaWeights().get(getBonusSchemaWeights().size() - 1);

        for (int schema = 0; schema < getSchemas().length; schema++) {
            // Cumulative weights are turned back into single ones by differencing: cumulative 10,
            // 30, 60 gives 10/60, 20/60 and 30/60.
            double currentWeight = (double) (schema == 0
                    ? getBonusSchemaWeights().get(schema)
                    : getBonusSchemaWeights().get(schema) - getBonusSchemaWeights().get(schema - 1))
                    / schemaWeightSum;

            for (int i = 0; i < bonusHitFreqs.length; i++) {
                for (int symbol = 0; symbol < bonusHitFreqs[i].length; symbol++) {
                    for (int kind = 0; kind < bonusHitFreqs[i][symbol].length; kind++) {
                        // Weighting each schema's table by its chance mixes the tables into one
                        // per count of symbol 0.
                        bonusHitFreqs[i][symbol][kind] += currentWeight * schemaHitFreqs[schema][i][symbol][kind];
                    }
                }
            }
        }

        for (int i = 0; i < bonusHitFreqs.length; i++) {
            // One table is printed per count, with "WILD" in the singular only when the count is
            // 1.
            report.append("\nBONUS HIT PROBABILITIES (").append(i).append(" WILD").append(i == 1 ? "" : "S").append(" SHOWING):\n").append(ArrayHelper.prettyPrintHitsTable(bonusHitFreqs[i])).append("\n");
        }

        return report.toString();
    }

    public short[][] getPays() {
        return pays;
    }

    public short[][] getBonusPays() {
        return bonusPays;
    }

    public WeightedTable getBonusMultiplierWeights() {
        return bonusMultiplierWeights;
    }

    public byte[][] getSchemas() {
        return schemas;
    }

    public ArrayList<Integer> getSchemaWeights() {
        return schemaWeights;
    }

    public ArrayList<Integer> getBonusSchemaWeights() {
        return bonusSchemaWeights;
    }

    public int getBonusSymbolType() {
        return bonusSymbolType;
    }

    public int getBlankSymbolIndex() {
        return blankSymbolIndex;
    }

    public int[] getBonusSpinAwards() {
        return bonusSpinAwards;
    }

    public int[] getBonusDurations() {
        return bonusDurations;
    }

    public int[] getReelMatrix() {
        return reelMatrix;
    }

    public SocialJackpot getSocialJackpot() {
        return socialJackpot;
    }

    /**
     * Each setter stores the given reference itself, so later changes by the caller to the array
     * or list reach the engine.
     */
    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    public void setBonusPays(short[][] bonusPays) {
        this.bonusPays = bonusPays;
    }

    public void setBonusMultiplierWeights(WeightedTable bonusMultiplierWeights) {
        this.bonusMultiplierWeights = bonusMultiplierWeights;
    }

    public void setSchemas(byte[][] schemas) {
        this.schemas = schemas;
    }

    public void setSchemaWeights(ArrayList<Integer> schemaWeights) {
        this.schemaWeights = schemaWeights;
    }

    /**
     * Must hold cumulative weights in schema order, as calculate differences consecutive entries.
     */
    public void setBonusSchemaWeights(ArrayList<Integer> bonusSchemaWeights) {
        this.bonusSchemaWeights = bonusSchemaWeights;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setBlankSymbolIndex(int blankSymbolIndex) {
        this.blankSymbolIndex = blankSymbolIndex;
    }

    public void setBonusSpinAwards(int[] bonusSpinAwards) {
        this.bonusSpinAwards = bonusSpinAwards;
    }

    /**
     * Needs an entry for every bonus choice a request may carry.
     */
    public void setBonusDurations(int[] bonusDurations) {
        this.bonusDurations = bonusDurations;
    }

    public void setReelMatrix(int[] reelMatrix) {
        this.reelMatrix = reelMatrix;
    }

    /**
     * Leaving this null skips social jackpot evaluation in doSpin.
     */
    public void setSocialJackpot(SocialJackpot socialJackpot) {
        this.socialJackpot = socialJackpot;
    }
}
