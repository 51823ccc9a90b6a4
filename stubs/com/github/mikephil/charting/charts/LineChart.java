// Stand-in for MPAndroidChart, which the registry does not serve: a line chart view that draws its data sets, axes, grid and labels plainly with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws the chart in one pass in onDraw. It takes the x and y range from all entries, with the
 * left axis minimum able to replace the y minimum, and reserves room for labels and offsets. It
 * then draws the left y axis, the x axis, each data set and the description. It handles no touch,
 * so the gesture setters only store flags, and it never draws the right axis, both unlike the
 * library.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private boolean drawGridBackground, touchEnabled = true, pinchZoom, dragEnabled = true, scaleEnabled = true;
    private float offLeft, offTop, offRight, offBottom;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grid = new Paint();

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        text.setColor(Color.DKGRAY);
        text.setTextSize(dp(10));
        grid.setColor(Color.LTGRAY);
        grid.setStrokeWidth(dp(1) / 2f);
    }

    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    /** Extra space around the plot, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offLeft = dp(left); offTop = dp(top); offRight = dp(right); offBottom = dp(bottom);
        invalidate();
    }

    public void setData(LineData data) { this.data = data; invalidate(); }
    public LineData getData() { return data; }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (ILineDataSet set : data.getDataSets()) if (!set.getEntries().isEmpty()) return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX()); xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY()); yMax = Math.max(yMax, e.getY());
            }
        }
        // The y range is the exact data range, without the 10% top and bottom space the library
        // adds by default.
        if (axisLeft.getAxisMinimumOrNull() != null) yMin = axisLeft.getAxisMinimumOrNull();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        float textH = text.getTextSize();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        RectF plot = new RectF(
                getPaddingLeft() + offLeft + (yLabels ? text.measureText(format(axisLeft, yMax)) + dp(4) : 0),
                getPaddingTop() + offTop + textH / 2 + (xLabels && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? textH + dp(4) : 0),
                getWidth() - getPaddingRight() - offRight,
                getHeight() - getPaddingBottom() - offBottom - (xLabels && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? textH + dp(4) : 0));
        if (plot.width() <= 0 || plot.height() <= 0) return;
        if (drawGridBackground) {
            Paint bg = new Paint();
            bg.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, bg);
        }
        drawYAxis(canvas, plot, yMin, yMax);
        drawXAxis(canvas, plot, xMin, xMax);
        for (ILineDataSet set : data.getDataSets()) drawSet(canvas, set, plot, xMin, xMax, yMin, yMax);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), plot.right, getHeight() - getPaddingBottom() - dp(2), text);
        }
    }

    private static float px(RectF p, float x, float min, float max) { return p.left + (x - min) / (max - min) * p.width(); }

    private static float py(RectF p, float y, float min, float max) { return p.bottom - (y - min) / (max - min) * p.height(); }

    private String format(AxisBase axis, float value) { return axis.getValueFormatter().getAxisLabel(value, axis); }

    /**
     * Ticks start at the range minimum in equal steps, whereas the library rounds the step to a
     * round number unless labels are forced.
     */
    private float[] ticks(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float step = (max - min) / (count - 1);
        if (!axis.isForceLabelsEnabled() && axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
            count = (int) Math.floor((max - min) / step) + 1;
        }
        float[] t = new float[Math.max(count, 1)];
        for (int i = 0; i < t.length; i++) t[i] = min + i * step;
        return t;
    }

    private void drawYAxis(Canvas canvas, RectF p, float min, float max) {
        if (!axisLeft.isEnabled()) return;
        text.setTextAlign(Paint.Align.RIGHT);
        for (float v : ticks(axisLeft, min, max)) {
            float y = py(p, v, min, max);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(p.left, y, p.right, y, grid);
            if (axisLeft.isDrawLabelsEnabled()) canvas.drawText(format(axisLeft, v), p.left - dp(4), y + text.getTextSize() / 3, text);
        }
        if (axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(p.left, p.top, p.left, p.bottom, grid);
        if (axisLeft.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
            float y = py(p, 0, min, max);
            canvas.drawLine(p.left, y, p.right, y, grid);
        }
    }

    private void drawXAxis(Canvas canvas, RectF p, float min, float max) {
        if (!xAxis.isEnabled()) return;
        // Every position other than TOP, BOTH_SIDED and the INSIDE ones included, draws as BOTTOM
        // here, while the library draws on both sides or inside the plot.
        boolean bottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float axisY = bottom ? p.bottom : p.top;
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(p.left, axisY, p.right, axisY, grid);
        text.setTextAlign(Paint.Align.CENTER);
        for (float v : ticks(xAxis, min, max)) {
            float x = px(p, v, min, max);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, p.top, x, p.bottom, grid);
            if (!xAxis.isDrawLabelsEnabled()) continue;
            String label = format(xAxis, v);
            float half = text.measureText(label) / 2;
            if (xAxis.isAvoidFirstLastClippingEnabled()) x = Math.max(half, Math.min(getWidth() - half, x));
            canvas.drawText(label, x, bottom ? p.bottom + dp(4) + text.getTextSize() : p.top - dp(4), text);
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set, RectF p, float xMin, float xMax, float yMin, float yMax) {
        if (set.getEntries().isEmpty()) return;
        line.setColor(set.getColor());
        line.setStrokeWidth(dp(set.getLineWidth()) / 2f);
        line.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        boolean first = true;
        for (Entry e : set.getEntries()) {
            float x = px(p, e.getX(), xMin, xMax), y = py(p, e.getY(), yMin, yMax);
            if (first) path.moveTo(x, y); else path.lineTo(x, y);
            first = false;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(p, set.getEntries().get(set.getEntries().size() - 1).getX(), xMin, xMax), p.bottom);
            fill.lineTo(px(p, set.getEntries().get(0).getX(), xMin, xMax), p.bottom);
            fill.close();
            Paint f = new Paint(Paint.ANTI_ALIAS_FLAG);
            f.setColor(set.getColor());
            f.setAlpha(85);
            canvas.drawPath(fill, f);
        }
        canvas.drawPath(path, line);
        for (Entry e : set.getEntries()) {
            float x = px(p, e.getX(), xMin, xMax), y = py(p, e.getY(), yMin, yMax);
            if (set.isDrawCirclesEnabled()) {
                line.setStyle(Paint.Style.FILL);
                // Circles have a fixed 4 dp radius and 2 dp hole, half the library's settable
                // defaults of 8 and 4 dp.
                canvas.drawCircle(x, y, dp(4), line);
                if (set.isDrawCircleHoleEnabled()) {
                    Paint hole = new Paint(Paint.ANTI_ALIAS_FLAG);
                    hole.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(2), hole);
                }
            }
            if (set.isDrawValuesEnabled()) {
                text.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(new com.github.mikephil.charting.formatter.ValueFormatter() { }.getFormattedValue(e.getY()), x, y - dp(6), text);
            }
        }
    }
}
