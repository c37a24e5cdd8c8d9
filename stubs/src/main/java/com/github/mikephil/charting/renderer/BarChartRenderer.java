// Stand-in for MPAndroidChart's BarChartRenderer: draws the bars, the grid and the x labels of a BarChart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {

    protected final BarChart chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0xFFCCCCCC);
    }

    /** Maps x (in axis units, bars 1 apart) and y to pixels inside the content area. */
    protected RectF barRect(BarData data, BarEntry entry) {
        RectF content = viewPortHandler.getContentRect();
        float xMin = data.getXMin() - 0.5f;
        float xRange = data.getXMax() + 0.5f - xMin;
        float yMax = data.getYMax() <= 0f ? 1f : data.getYMax();
        float unit = content.width() / xRange;
        float centre = content.left + (entry.getX() - xMin) * unit;
        float half = data.getBarWidth() * unit / 2f;
        float top = content.bottom - content.height() * entry.getY() / yMax * animator.getPhaseY();
        return new RectF(centre - half, Math.min(top, content.bottom), centre + half, content.bottom);
    }

    public void drawData(Canvas canvas) {
        BarData data = chart.getBarData();
        if (data == null) return;
        drawGrid(canvas, chart.getAxisLeft());
        for (IBarDataSet set : data.getDataSets()) {
            barPaint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) canvas.drawRect(barRect(data, entry), barPaint);
        }
        drawXLabels(canvas, data);
    }

    protected void drawGrid(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        gridPaint.setPathEffect(axis.getGridDashPathEffect());
        int lines = axis.getLabelCount();
        for (int i = 0; i < lines; i++) {
            float y = content.bottom - content.height() * i / (lines - 1);
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
    }

    protected void drawXLabels(Canvas canvas, BarData data) {
        XAxis axis = chart.getXAxis();
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || data.getDataSets().isEmpty()) return;
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, axis.getTextSize(),
                chart.getResources().getDisplayMetrics()));
        RectF content = viewPortHandler.getContentRect();
        float y = axis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + labelPaint.getTextSize() : content.top - labelPaint.descent();
        for (BarEntry entry : data.getDataSets().get(0).getEntries()) {
            String label = axis.getValueFormatter().getAxisLabel(entry.getX(), axis);
            if (label != null && !label.isEmpty()) canvas.drawText(label, barRect(data, entry).centerX(), y, labelPaint);
        }
    }
}
