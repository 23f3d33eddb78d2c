/*
 * Runs the environmental monitoring screen through one Robolectric flow: it loads the weather
 * stations, switches between the hours, day and month series, steps through stations with the next
 * button, switches to the water stations and then presses back. Each interaction goes through
 * click, so pending work and posted UI updates have finished before anything is checked.
 * assertStation compares the station header and values line. assertSeries checks which tab is
 * selected, the period label, the list rows and the chart points against the same expected rows.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravevel.TestSupport;
import com.dravevel.scenic.mlsx.R;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentalMonitoringTest {

    /**
     * Built inside the test method so the helpers can read its public views after login has
     * happened.
     */
    private EnvironmentalMonitoringActivity screen;

    @Before
    public void setUp() throws Exception {
        // The backend and the login come before the activity is built, because the screen loads
        // its data while it is created.
        TestSupport.backend();
        TestSupport.loginAs("leader", "123456");
    }

    /** Stations by type with their latest values, series by hours, day and month, next wraps, back. */
    @Test
    public void stationsShowLatestValuesAndEachSeries() {
        // setup() takes the activity through create, start and resume, and waitIdle lets the first
        // loads finish before any text is read.
        screen = Robolectric.buildActivity(EnvironmentalMonitoringActivity.class).setup().get();
        TestSupport.waitIdle();
        assertStation("东门气象站  2026-12-17 09:00", "温度 0℃  PM2.5 41μg/m³");
        assertSeries(screen.tvHours, "2026-12-17", "08:00 35.0", "09:00 41.0");
        click(screen.tvDay);
        assertSeries(screen.tvDay, "2026-12", "16日 30.0", "17日 38.0");
        click(screen.tvMonth);
        assertSeries(screen.tvMonth, "2026", "11月 22.0", "12月 35.3");

        // After next, the month tab stays selected and the series reloads for the second station,
        // which has a single month row.
        click(screen.mNextTv);
        assertStation("山顶气象站  2026-12-17 10:00", "温度 -4℃  PM2.5 15μg/m³");
        assertSeries(screen.tvMonth, "2026", "12月 13.5");
        // A second next brings back the first station, so stepping wraps around after the second
        // weather station.
        click(screen.mNextTv);
        assertStation("东门气象站  2026-12-17 09:00", "温度 0℃  PM2.5 41μg/m³");

        click(screen.mWaterStationTv);
        assertTrue(screen.mWaterStationTv.isSelected() && !screen.mWeatherStationTv.isSelected());
        assertStation("湖心水质站  2026-12-17 10:00", "水温 5℃  溶解氧 7.8mg/L");
        // The month tab stays selected across the change of station type, while the values line
        // and the unit label follow the water station.
        assertSeries(screen.tvMonth, "2026", "12月 8.1");
        assertEquals("溶解氧(mg/L)", screen.tvUnit.getText().toString());
        click(screen.headerBackIV);
        assertTrue(screen.isFinishing());
    }

    private void click(View view) {
        // performClick runs the listener at once, waitIdle waits for the work it started, and
        // idling the main looper then applies any UI updates posted back to it.
        view.performClick();
        TestSupport.waitIdle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStation(String realTime, String values) {
        assertEquals(realTime, screen.mWeatherRealTimeTv.getText().toString());
        assertEquals(values, screen.mPMTextTv.getText().toString());
    }

    private void assertSeries(TextView chosen, String period, String... rows) {
        for (TextView tab : new TextView[]{screen.tvHours, screen.tvDay, screen.tvMonth}) {
            // Each of the three tabs must be selected exactly when it is the chosen one, so only
            // one can be selected.
            assertEquals(tab == chosen, tab.isSelected());
        }
        assertEquals(period, screen.mDayTv.getText().toString());
        // A RecyclerView creates its row views only after measure and layout; without these two
        // calls getChildCount stays 0 and every row list would be empty.
        screen.rvData.measure(0, 0);
        screen.rvData.layout(0, 0, 480, 800);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < screen.rvData.getChildCount(); i++) {
            View row = screen.rvData.getChildAt(i);
            // Each row is joined as "time value", the same form as the expected strings.
            shown.add(((TextView) row.findViewById(R.id.tv_env_time)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_env_value)).getText());
        }
        assertEquals(Arrays.asList(rows), shown);
        List<Entry> points = screen.lineChart.getData().getDataSetByIndex(0).getValues();
        assertEquals(rows.length, points.size());
        for (int i = 0; i < rows.length; i++) {
            // Point i must sit at x = i with y parsed from the text after the space, so "09:00
            // 41.0" expects 41.0 at x = 1, within 0.001.
            assertEquals(i, points.get(i).getX(), 0);
            assertEquals(Float.parseFloat(rows[i].split(" ")[1]), points.get(i).getY(), 0.001);
        }
    }
}
