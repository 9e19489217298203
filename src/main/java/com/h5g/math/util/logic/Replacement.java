/*
 * Picks and applies a blank-tile replacement: a schema of one symbol per reel is drawn by
 * cumulative weight or taken from a gaffe for a bonus spin, then every blank tile in a window is
 * overwritten in place with its reel's schema symbol.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Gaffe;

import java.util.ArrayList;
import java.util.Random;

/** Blank tiles become the schema's symbol for their reel. */
public class Replacement {

    public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, ArrayList<Integer> schemaWeights) {
        // Returns the schema row itself, shared with schemas.
        return schemas[WeightedTable.drawIndex(schemaWeights, rng)];
    }

    public static byte[] gaffeBonusReplacement(Gaffe gaffe, int spin, Random rng, int numberOfReels, byte[][] schemas, ArrayList<Integer> schemaWeights) {
        // Falls back to a random draw once spin passes the gaffe's rows or when none were given.
        return (gaffe.getBonusReplacements() != null && spin < gaffe.getBonusReplacements().length)
                ? gaffe.getBonusReplacements()[spin]
                : randomReplacement(rng, numberOfReels, schemas, schemaWeights);
    }

    /**
     * Changes the window passed in; replacement needs an entry per reel: blank 5 with schema [3,
     * 4, 1] turns reel 0's [5, 2, 5] into [3, 2, 3].
     */
    public static void performReplacement(byte[][] reels, byte[] replacement, int blankSymbolIndex) {
        for (int reel = 0; reel < reels.length; reel++) {
            for (int i = 0; i < reels[reel].length; i++) {
                if (reels[reel][i] == blankSymbolIndex) {
                    reels[reel][i] = replacement[reel];
                }
            }
        }
    }
}
