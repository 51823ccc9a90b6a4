// Stand-in for MPAndroidChart, which the registry does not serve: the settings of one axis that LineChart reads when it draws.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true, drawAxisLine = true, drawLabels = true;
    protected int labelCount = 6;
    protected boolean forceLabels;
    protected ValueFormatter formatter;
    protected float granularity = 1f;
    protected boolean granularityEnabled;
    protected Float axisMinimum;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }
    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }

    public void setValueFormatter(ValueFormatter f) { formatter = f; }
    public ValueFormatter getValueFormatter() { return formatter != null ? formatter : new ValueFormatter() { }; }

    public void setGranularity(float g) { granularity = g; granularityEnabled = true; }
    public float getGranularity() { return granularity; }
    public boolean isGranularityEnabled() { return granularityEnabled; }

    /**
     * LineChart in this stub applies this only to the left y axis, while the library also honours
     * it on the x and right axes.
     */
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public Float getAxisMinimumOrNull() { return axisMinimum; }
}
