/*
 * Computes, per symbol and of-a-kind length, the expected winning ways per base spin, averaged
 * over replacement schemas, without enumerating stop combinations: reels are independent, so each
 * reel is scanned once per schema and symbol, and its mean match count and chance of no match are
 * multiplied in. The test checks the result against a full enumeration.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

/** Expected ways hits per spin, [symbol][kind - 1], reel by reel. */
public class WaysCalculation {

    public static double[][] calculateWithReplacement(String[] symbols, int maxOfAKind, byte[][] reelStrips, int[] reelMatrix, byte[][] schemas, int blankSymbolIndex, ArrayList<Integer> schemaWeights) {
        double[][] hits = new double[symbols.length][maxOfAKind];

        // Weights are cumulative, so a schema's chance is its step over the total: with 5, 8, 10,
        // schema 1 gets (8 - 5) / 10 = 0.3.
        for (int schema = 0; schema < schemas.length; schema++) {
            for (int symbol = 0; symbol < symbols.length; symbol++) {
                // weight times mean counts so far; k of a kind shows none on reel k + 1
                double ways = (double) (schemaWeights.get(schema) - (schema == 0 ? 0 : schemaWeights.get(schema - 1)))
                        / schemaWeights.get(schemaWeights.size() - 1);

                for (int reel = 0; reel < reelStrips.length; reel++) {
                    int length = reelStrips[reel].length;
                    double count = 0;
                    double none = 0;

                    for (int stop = 0; stop < length; stop++) {
                        // A one-reel window built as a fresh array, so the blanks replaced in it
                        // leave the strip unchanged.
                        byte[][] window = VisibleWindow.generateVisibleWindow(new int[]{stop}, new byte[][]{reelStrips[reel]}, 1, new int[]{reelMatrix[reel]});
                        Replacement.performReplacement(window, new byte[]{schemas[schema][reel]}, blankSymbolIndex);
                        int matches = WaysEvaluation.countMatches(window[0], symbols, symbol);
                        count += matches;
                        none += matches == 0 ? 1 : 0;
                    }
                    // A miss on reel 0 gives no of-a-kind, so reel 0 adds no entry.
                    if (reel > 0) {
                        // Ending at reel - 1 means the earlier reels matched and this one did not:
                        // with ways 0.5 and 3 of 8 stops missing, 1 of a kind gains 0.5 * 3 / 8 =
                        // 0.1875.
                        hits[symbol][reel - 1] += ways * none / length;
                    }
                    ways *= count / length;
                }
                // What remains after every reel is the full-length win.
                hits[symbol][reelStrips.length - 1] += ways;
            }
        }
        return hits;
    }
}
