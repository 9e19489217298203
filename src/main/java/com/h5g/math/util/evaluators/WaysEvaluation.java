/*
 * Scores a window as ways wins: for each symbol, reels match from the left until one has no match,
 * and the product of the matches times the pay for that length and the bet multiplier becomes a
 * WaysOutcome. WaysCalculation reuses countMatches.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.WaysOutcome;

import java.util.ArrayList;
import java.util.List;

/** Ways wins on the reels in a row from the left. */
public class WaysEvaluation {

    public static List<Outcome> evaluate(byte[][] visibleWindow, Bet bet, String[] symbols, short[][] pays) {
        List<Outcome> outcomes = new ArrayList<>();

        for (int symbol = 0; symbol < symbols.length; symbol++) {
            int kind = 0;
            int ways = 1;

            // Stops at the first reel with no match or after the last: matches 2, 1, 0 give kind 2
            // and ways 2.
            for (int matches; kind < visibleWindow.length && (matches = countMatches(visibleWindow[kind], symbols, symbol)) > 0; kind++) {
                ways *= matches;
            }
            // No outcome when the first reel misses or the pay for that length is zero; pays needs
            // a row per symbol.
            if (kind > 0 && pays[symbol][kind - 1] > 0) {
                // The cast makes the product long: 2 ways at pay 100 with multiplier 2 pay 400, as
                // in the test.
                outcomes.add(new WaysOutcome(symbol, kind, ways, (long) ways * pays[symbol][kind - 1] * bet.getMultiplier()));
            }
        }
        return outcomes;
    }

    public static int countMatches(byte[] tiles, String[] symbols, int symbol) {
        int count = 0;

        for (byte tile : tiles) {
            // A WILD tile counts toward every symbol, the WILD symbol itself included.
            count += tile == symbol || symbols[tile].equals("WILD") ? 1 : 0;
        }
        return count;
    }
}
