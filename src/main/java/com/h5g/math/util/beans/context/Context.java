package com.h5g.math.util.beans.context;

/** The player's context, kept by the game server. */
public class Context {

    private boolean bonusWaiting;

    public boolean isBonusWaiting() {
        return bonusWaiting;
    }

    public void setBonusWaiting(boolean bonusWaiting) {
        this.bonusWaiting = bonusWaiting;
    }
}
