package com.h5g.math.util.beans.outcome;

/** The social jackpot was hit. */
public class JackpotOutcome extends Outcome {
}
