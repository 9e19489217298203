/*
 * Static helpers over the bonus-waiting flag: a new context starts with none waiting, a trigger
 * sets the flag but a non-trigger never clears it, and claiming clears it.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.context.Context;

/** Keeps in the context whether a bonus is waiting. */
public class Memory {

    public static Context createNewFlagContextForBonus() {
        return new Context();
    }

    public static void updateFlagContextForBonusTriggered(Context context, boolean bonusTriggered) {
        context.setBonusWaiting(context.isBonusWaiting() || bonusTriggered);
    }

    public static void updateFlagContextForBonusClaimed(Context context) {
        context.setBonusWaiting(false);
    }
}
