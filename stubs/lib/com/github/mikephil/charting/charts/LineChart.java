// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private LineData data;
    private String noDataText = "No chart data available.";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * d);
        paint.setTextSize(12 * d);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    /**
     * onDraw draws only each data set's connecting lines and point circles in its colour, scaled
     * to the view, with no axes, grid, legend or description, unlike MPAndroidChart, which draws
     * those by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : data.getDataSetByIndex(i).getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            paint.setColor(0xFF333333);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float pad = paint.getTextSize();
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float sx = maxX > minX ? w / (maxX - minX) : 0, sy = maxY > minY ? h / (maxY - minY) : 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            paint.setColor(set.getColor());
            float px = 0, py = 0;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getValues().get(j);
                float x = pad + (sx == 0 ? w / 2 : (e.getX() - minX) * sx);
                float y = pad + (sy == 0 ? h / 2 : h - (e.getY() - minY) * sy);
                if (j > 0) canvas.drawLine(px, py, x, y, paint);
                canvas.drawCircle(x, y, paint.getStrokeWidth() * 1.5f, paint);
                px = x;
                py = y;
            }
        }
    }
}
