package com.obvanex.util;

import java.util.concurrent.ThreadLocalRandom;

/** Random timings and offsets so clicks and aim do not follow a fixed pattern. */
public final class Humanizer {
    private Humanizer() {}

    /** A whole number of ms drawn evenly from min..max (both included; the bounds may come in either order). */
    public static long randomDelay(long min, long max) {
        long lo = Math.min(min, max), hi = Math.max(min, max);
        return lo == hi ? lo : ThreadLocalRandom.current().nextLong(lo, hi + 1);
    }

    /** A value drawn evenly from a (included) to b (excluded); a when they are equal. */
    public static double uniform(double a, double b) {
        if (a == b) return a;
        return Math.min(a, b) + ThreadLocalRandom.current().nextDouble() * Math.abs(b - a);
    }

    /**
     * Normally spread around the middle of a..b (a sixth of the span as
     * deviation, so nearly all draws fall inside); never outside a..b.
     */
    public static double gaussianBetween(double a, double b) {
        double lo = Math.min(a, b), hi = Math.max(a, b);
        double v = (lo + hi) / 2.0 + ThreadLocalRandom.current().nextGaussian() * (hi - lo) / 6.0;
        return Math.max(lo, Math.min(hi, v));
    }

    /** The ms to the next click: 1000/cps varied by up to jitterPct percent either way (at least 1). */
    public static long randomizedCPS(double cps, double jitterPct) {
        double base = 1000.0 / Math.max(0.1, cps);
        double j = Math.max(0.0, jitterPct) / 100.0;
        return Math.max(1L, Math.round(base * (1.0 + uniform(-j, j))));
    }
}
