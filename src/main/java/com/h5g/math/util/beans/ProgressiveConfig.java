package com.h5g.math.util.beans;

/**
 * The social jackpot's value, held by the game server.
 */
public class ProgressiveConfig {

    private long value;

    public ProgressiveConfig(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
