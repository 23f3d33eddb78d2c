// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served: only the members this app calls.
package com.github.mikephil.charting.data;

public class LineData {
    private final LineDataSet[] sets;

    public LineData(LineDataSet... sets) {
        this.sets = sets;
    }

    public int getDataSetCount() {
        return sets.length;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return sets[index];
    }
}
