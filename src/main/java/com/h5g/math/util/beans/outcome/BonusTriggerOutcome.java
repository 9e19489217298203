package com.h5g.math.util.beans.outcome;

/** The bonus was triggered. */
public class BonusTriggerOutcome extends Outcome {
}
