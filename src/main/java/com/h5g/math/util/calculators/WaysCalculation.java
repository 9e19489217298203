package com.h5g.math.util.calculators;

import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

/**
 * Expected ways hits per spin, [symbol][kind - 1], worked out reel by reel: the reels stop apart.
 */
public class WaysCalculation {

    public static double[][] calculateWithReplacement(String[] symbols, int maxOfAKind, byte[][] reelStrips, int[] reelMatrix, byte[][] schemas, int blankSymbolIndex, ArrayList<Integer> schemaWeights) {
        double[][] hits = new double[symbols.length][maxOfAKind];

        for (int schema = 0; schema < schemas.length; schema++) {
            byte[][] strips = new byte[reelStrips.length][];

            for (int reel = 0; reel < strips.length; reel++) {
                strips[reel] = reelStrips[reel].clone();
            }
            Replacement.performReplacement(strips, schemas[schema], blankSymbolIndex);

            for (int symbol = 0; symbol < symbols.length; symbol++) {
                // The schema's weight times the mean counts so far; k of a kind needs none on reel k + 1.
                double ways = (double) (schemaWeights.get(schema) - (schema == 0 ? 0 : schemaWeights.get(schema - 1)))
                        / schemaWeights.get(schemaWeights.size() - 1);

                for (int reel = 0; reel < strips.length; reel++) {
                    double count = 0;
                    double none = 0;

                    for (int stop = 0; stop < strips[reel].length; stop++) {
                        int matches = WaysEvaluation.countMatches(VisibleWindow.showReel(strips[reel], stop, reelMatrix[reel]), symbols, symbol);
                        count += matches;
                        none += matches == 0 ? 1 : 0;
                    }
                    if (reel > 0) {
                        hits[symbol][reel - 1] += ways * none / strips[reel].length;
                    }
                    ways *= count / strips[reel].length;
                }
                hits[symbol][strips.length - 1] += ways;
            }
        }
        return hits;
    }
}
