package com.obvanex.core.setting;

/** A number kept within min..max on its step. */
public class SliderSetting extends Setting<Double> {
    private final double min;
    private final double max;
    private final double step;

    public SliderSetting(String name, double value, double min, double max, double step) {
        super(name, value);
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public double getMin() { return min; }

    public double getMax() { return max; }

    public double getStep() { return step; }

    @Override
    public void setValue(Double v) {
        double snapped = step > 0 ? min + Math.round((v - min) / step) * step : v;
        super.setValue(Math.max(min, Math.min(max, snapped)));
    }
}
