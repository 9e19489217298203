/*
 * Formats a hits matrix as fixed-width text: one header column per of-a-kind length, then a row
 * per symbol index, each value 14 wide with 8 decimals.
 */
package com.h5g.math.util;

/** Prints arrays for reports. */
public class ArrayHelper {

    public static String prettyPrintHitsTable(double[][] hits) {
        StringBuilder table = new StringBuilder("SYMBOL");

        // Column count comes from row 0, so an empty outer array throws here.
        for (int kind = 1; kind <= hits[0].length; kind++) {
            table.append(String.format("%14s", kind + " OF A KIND"));
        }
        for (int symbol = 0; symbol < hits.length; symbol++) {
            table.append(String.format("\n%6d", symbol));

            for (double hit : hits[symbol]) {
                table.append(String.format("%14.8f", hit));
            }
        }
        return table.append('\n').toString();
    }
}
