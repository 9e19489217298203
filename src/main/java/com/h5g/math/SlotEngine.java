/*
 * Base for a game engine: a subclass answers base and bonus spins, builds the player context and
 * produces a text report through calculate, using the strips, symbol names and rng held here.
 */
package com.h5g.math;

import com.h5g.math.util.beans.context.Context;

import java.util.Random;

/** A slot game: its jobs, reel strips, symbols (WILD substitutes) and rng. */
public abstract class SlotEngine {

    private byte[][] reelStrips;
    private byte[][] bonusReelStrips;
    private String[] symbols;
    /**
     * One shared Random per engine; stop and schema draws all take from it.
     */
    private Random rng = new Random();

    public abstract EngineResponse doSpin(EngineRequest request);

    public abstract EngineResponse doBonusSpin(EngineRequest request);

    public abstract Context createContext();

    public abstract String calculate();

    public byte[][] getReelStrips() {
        return reelStrips;
    }

    public byte[][] getBonusReelStrips() {
        return bonusReelStrips;
    }

    public String[] getSymbols() {
        return symbols;
    }

    public Random getRng() {
        return rng;
    }

    public int getNumberOfReels() {
        return reelStrips.length;
    }

    /**
     * Ways wins count at most one match per reel from the left, so the longest of-a-kind equals
     * the reel count.
     */
    public int getMaxOfAKind() {
        return reelStrips.length;
    }

    public int getNumberOfSymbols() {
        return symbols.length;
    }
}
