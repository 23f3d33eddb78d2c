package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dravevel.TestSupport;
import com.dravevel.scenic.mlsx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class DutyTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    /** My duty month by user type, a tapped day's duties, the month picker, the leader's switch. */
    @Test
    public void dutyRosterShowsMyDutyDaysAndTheDutiesOfATappedDay() {
        // Only the login's effect matters here; the screen it started is not used.
        TestSupport.loginAs("staff", "123456");
        DutyActivity duty = Robolectric.buildActivity(DutyActivity.class).setup().get();
        TestSupport.waitIdle();
        // A staff user sees the plain roster, not the leader's header.
        assertEquals(View.VISIBLE, duty.findViewById(R.id.normalRL).getVisibility());
        assertEquals(View.GONE, duty.findViewById(R.id.leaderRL).getVisibility());
        assertEquals("我的值班安排", text(duty.findViewById(R.id.headerTitleTV)));

        // staff is on duty on Tuesdays and Fridays: columns 2 and 5 of a grid from Sunday
        Calendar c = Calendar.getInstance();
        // Counts this month's Tuesdays and Fridays; a 31-day month starting on a Tuesday has 5
        // Tuesdays and 4 Fridays, so 9.
        int expected = 0;
        for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            int dow = c.get(Calendar.DAY_OF_WEEK);
            if (dow == Calendar.TUESDAY || dow == Calendar.FRIDAY) expected++;
        }
        ViewGroup cc = duty.findViewById(R.id.dutyCC);
        List<Integer> marked = marked(cc);
        assertEquals(expected, marked.size());
        // Positions come from a Sunday-first grid, so column 2 is Tuesday and column 5 is Friday.
        for (int p : marked) assertTrue(p % 7 == 2 || p % 7 == 5);

        cell(cc, marked.get(0)).performClick();
        TestSupport.waitIdle();
        // The tapped cell becomes the selected one, and its duties load below the calendar.
        assertTrue(cell(cc, marked.get(0)).isSelected());
        assertEquals(View.VISIBLE, duty.findViewById(R.id.ll_duty_list).getVisibility());
        ListView list = duty.findViewById(R.id.duty_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("李晓红  综合办公室\n白班 08:00-17:00  13800000002", text(list.getAdapter().getView(0, null, list)));

        cell(cc, 7).performClick(); // a Sunday: nobody is on duty
        TestSupport.waitIdle();
        // Position 7 starts the second row, a Sunday; a day with no duty hides the duty list.
        assertEquals(View.GONE, duty.findViewById(R.id.ll_duty_list).getVisibility());

        duty.findViewById(R.id.headerRightIV2).performClick();
        assertEquals(View.VISIBLE, duty.findViewById(R.id.calendarLL).getVisibility());
        // The picked month takes effect only on okTV, which then reloads the calendar for May
        // 2024.
        pick(duty, 2024, 5);
        shadowOf(Looper.getMainLooper()).idle();
        duty.findViewById(R.id.okTV).performClick();
        TestSupport.waitIdle();
        assertEquals(View.GONE, duty.findViewById(R.id.calendarLL).getVisibility());
        assertEquals("2024年05月", text(cc.getChildAt(0)));
        // May 2024 begins at position 3 (Wednesday 1 May), so position 5 is Friday 3 May and 33 is
        // Friday 31 May.
        assertEquals(Arrays.asList(5, 9, 12, 16, 19, 23, 26, 30, 33), marked(cc));
        duty.findViewById(R.id.headerRightIV2).performClick();
        pick(duty, 2024, 9);
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel drops the September pick; tapping a day afterwards keeps May on screen.
        duty.findViewById(R.id.cancelTV).performClick();
        cell(cc, 5).performClick();
        TestSupport.waitIdle();
        assertEquals("2024年05月", text(cc.getChildAt(0)));
        assertEquals(Arrays.asList(5, 9, 12, 16, 19, 23, 26, 30, 33), marked(cc));

        // Logging in as leader replaces the staff session for the screen built next.
        TestSupport.loginAs("leader", "123456");
        DutyActivity lead = Robolectric.buildActivity(DutyActivity.class).setup().get();
        TestSupport.waitIdle();
        assertEquals(View.GONE, lead.findViewById(R.id.normalRL).getVisibility());
        assertEquals("我的值班安排", text(lead.findViewById(R.id.headerTitleTV2)));
        // The leader's title opens a drop-down; item 1 starts the staff duty screen and finishes
        // this one.
        lead.findViewById(R.id.headerTitleTV2).performClick();
        ListView dropDown = lead.findViewById(R.id.dropDownLV);
        assertEquals(View.VISIBLE, dropDown.getVisibility());
        dropDown.performItemClick(null, 1, 1);
        assertEquals(EmployeeDutyActivity.class.getName(), shadowOf(lead).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lead.isFinishing());
        // Drains the work posted by the finishing screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** May 2024 starts on a Wednesday: the grid starts on Sunday 28 April, only May's Mondays and Thursdays are marked. */
    @Test
    public void calendarOfAMonthStartingMidWeekMarksOnlyThatMonthsDutyDays() {
        TestSupport.loginAs("staff", "123456");
        // personId and dutyDate open the May 2024 of p1 instead of the current month.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DutyActivity.class)
                .putExtra("personId", "p1").putExtra("dutyDate", "2024-05");
        DutyActivity duty = Robolectric.buildActivity(DutyActivity.class, intent).setup().get();
        TestSupport.waitIdle();
        ViewGroup cc = duty.findViewById(R.id.dutyCC);
        // Five week rows of seven cells: Sunday 28 April at 0, 1 May at 3, 31 May at 33 and 1 June
        // at 34.
        assertEquals(5, cc.getChildCount() - 2);
        assertEquals("28", text(cell(cc, 0)));
        assertEquals("1", text(cell(cc, 3)));
        assertEquals("1", text(cell(cc, 34)));
        // Position 4 is Thursday 2 May and 8 is Monday 6 May; Monday 29 April at position 1
        // carries no mark.
        assertEquals(Arrays.asList(4, 8, 11, 15, 18, 22, 25, 29, 32), marked(cc));

        cell(cc, 8).performClick();
        TestSupport.waitIdle();
        assertTrue(cell(cc, 8).isSelected());
        assertEquals("2024年05月", text(cc.getChildAt(0)));
        // Monday 6 May lists two duties.
        assertEquals(2, ((ListView) duty.findViewById(R.id.duty_list)).getAdapter().getCount());
    }

    /** All members, narrowed by department and position; tapping a member opens their month. */
    @Test
    public void staffDutyFiltersMembersAndOpensAMembersMonth() {
        TestSupport.loginAs("leader", "123456");
        EmployeeDutyActivity staff = Robolectric.buildActivity(EmployeeDutyActivity.class).setup().get();
        TestSupport.waitIdle();
        // Keys come sorted by the TreeMap in members, not in list order.
        assertEquals("[安保部/张巡山, 安保部/赵守林, 管理办公室/王景明, 综合办公室/李晓红, 综合办公室/陈文静]",
                members(staff).keySet().toString());

        // Position can't be chosen before a department: a toast appears and the list stays hidden.
        staff.findViewById(R.id.positionTV).performClick();
        assertEquals("请先选择部门", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, staff.findViewById(R.id.positionLV).getVisibility());

        choose(staff, R.id.departmentTV, R.id.departmentLV, 3);
        assertEquals("安保部", text(staff.findViewById(R.id.departmentTV)));
        assertEquals("[安保部/张巡山, 安保部/赵守林]", members(staff).keySet().toString());
        // Choosing department item 3 also fills the position list, with 4 entries.
        assertEquals(4, ((ListView) staff.findViewById(R.id.positionLV)).getAdapter().getCount());

        choose(staff, R.id.positionTV, R.id.positionLV, 2);
        assertEquals("[安保部/赵守林]", members(staff).keySet().toString());
        choose(staff, R.id.positionTV, R.id.positionLV, 3);
        // Position item 3 flips mViewAnimator to its child 1.
        assertEquals(1, ((ViewAnimator) staff.findViewById(R.id.mViewAnimator)).getDisplayedChild());

        choose(staff, R.id.departmentTV, R.id.departmentLV, 2);
        // Changing the department resets the position label and narrows the members to that
        // department.
        assertEquals("职位", text(staff.findViewById(R.id.positionTV)));
        assertEquals("[综合办公室/李晓红, 综合办公室/陈文静]", members(staff).keySet().toString());

        // The month picked here is passed on as dutyDate when a member is opened.
        staff.findViewById(R.id.headerRightIV2).performClick();
        pick(staff, 2024, 5);
        shadowOf(Looper.getMainLooper()).idle();
        staff.findViewById(R.id.okTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        members(staff).get("综合办公室/李晓红").performClick();
        Intent next = shadowOf(staff).getNextStartedActivity();
        assertEquals(DutyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("personId"));
        assertEquals("李晓红", next.getStringExtra("name"));
        assertEquals("13800000002", next.getStringExtra("phone"));
        assertEquals("2024-05", next.getStringExtra("dutyDate"));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static View cell(ViewGroup calendar, int position) {
        // Children 0 and 1 are the title and weekday row, so week rows start at child 2; position
        // 34 is child 6, column 6.
        return ((ViewGroup) calendar.getChildAt(2 + position / 7)).getChildAt(position % 7);
    }

    private static List<Integer> marked(ViewGroup calendar) {
        List<Integer> marked = new ArrayList<>();
        // Treats every week row as holding seven cells.
        for (int i = 0; i < (calendar.getChildCount() - 2) * 7; i++) {
            if (text(cell(calendar, i)).endsWith("值")) marked.add(i);
        }
        return marked;
    }

    private static void pick(Activity activity, int year, int month) {
        ViewGroup wheels = activity.findViewById(R.id.pickDatePV);
        int[] values = {year, month};
        for (int i = 0; i < 2; i++) {
            // Only the first two wheels, year and month; the day wheel keeps its value.
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            wheel.setValue(values[i]);
            // NumberPicker.setValue does not notify its listener, so the change is reported by
            // hand, as a wheel turn would report it.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, values[i]);
        }
    }

    private static void choose(Activity activity, int label, int list, int item) {
        // Runs pending main-looper work before the label is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(label).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(list).getVisibility());
        ((ListView) activity.findViewById(list)).performItemClick(null, item, item);
        TestSupport.waitIdle();
        assertEquals(View.GONE, activity.findViewById(list).getVisibility());
    }

    /** The member rows shown, by "group/name". */
    private static Map<String, View> members(Activity activity) {
        ListView list = activity.findViewById(R.id.departmentMemberLV);
        Map<String, View> rows = new TreeMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View section = list.getAdapter().getView(i, null, list);
            ViewGroup members = section.findViewById(R.id.membersLL);
            for (int j = 0; j < members.getChildCount(); j++) {
                View row = members.getChildAt(j);
                // The key is the group label, a slash and the row text up to its first space; rows
                // with the same key overwrite each other.
                rows.put(text(section.findViewById(R.id.groupTV)) + "/" + text(row).split(" ")[0], row);
            }
        }
        return rows;
    }
}
