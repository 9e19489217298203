package com.h5g.math.util.beans.outcome;

/** Something a spin produced, with its win. */
public class Outcome {

    private long win;

    public long getWin() {
        return win;
    }

    public void setWin(long win) {
        this.win = win;
    }
}
