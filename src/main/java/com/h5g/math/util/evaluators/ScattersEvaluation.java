/*
 * Turns the count of bonus symbols in a window into a trigger: the count indexes bonusSpinAwards,
 * and a positive award gives one BonusTriggerOutcome with no win, otherwise an empty list.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.outcome.BonusTriggerOutcome;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.List;

/** Bonus awards, indexed by how many bonus symbols show. */
public class ScattersEvaluation {

    public static List<Outcome> evaluateBonus(byte[][] visibleWindow, String[] symbols, int bonusSymbolType, int[] bonusSpinAwards) {
        // The awards array needs an entry for every count from zero to the window's tile count, or
        // the lookup throws.
        return bonusSpinAwards[VisibleWindow.countSymbolAppearances(visibleWindow, bonusSymbolType)] > 0
                ? List.of(new BonusTriggerOutcome())
                : List.of();
    }
}
