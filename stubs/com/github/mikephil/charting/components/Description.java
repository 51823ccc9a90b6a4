// Stand-in for MPAndroidChart, which the registry does not serve: the chart's description label (drawn only when enabled and non-empty).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
