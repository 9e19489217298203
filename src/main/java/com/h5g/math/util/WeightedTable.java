/*
 * Draws an int from one row of values by that row's cumulative weights; drawIndex also serves
 * other callers with any cumulative list.
 */
package com.h5g.math.util;

import java.util.List;
import java.util.Random;

/** Values with cumulative weights, a row per bonus choice. */
public class WeightedTable {

    private int[][] values;
    private List<List<Integer>> weights;

    public void setValues(int[][] values) {
        this.values = values;
    }

    public void setWeights(List<List<Integer>> weights) {
        this.weights = weights;
    }

    /**
     * row selects both the value row and its weight list, so the two must line up.
     */
    public int drawValue(int row, Random rng) {
        return values[row][drawIndex(weights.get(row), rng)];
    }

    /**
     * Draws below the last, total weight and returns the first index whose weight exceeds the
     * draw: with 5, 8, 10, draws 0-4 give 0, 5-7 give 1, 8-9 give 2; the total must be positive or
     * nextInt throws.
     */
    public static int drawIndex(List<Integer> cumulativeWeights, Random rng) {
        int draw = rng.nextInt(cumulativeWeights.get(cumulativeWeights.size() - 1));
        int index = 0;

        while (draw >= cumulativeWeights.get(index)) {
            index++;
        }
        return index;
    }
}
