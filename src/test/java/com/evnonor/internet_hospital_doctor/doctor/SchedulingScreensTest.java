/*
 * Drives the scheduling, attendance and working-hours screens the way a doctor reaches them,
 * checking the test server's store for account 1001, which the arrangement queries and the
 * inserted order use. Slots are submitted either through the week screen, using page, slotRow,
 * pickTime and typeSources, or directly with submit through AddSchedulingMode to seed data. dialog
 * returns the confirm dialog's views, and loaded reads the WebView's last URL, which is how the
 * schedule page is told to refresh. Helpers call idle or pastTapGuard between steps because pages
 * receive data after a delay and taps are not taken again at once. All dates come from the real
 * clock, so which page is today's depends on the weekday the tests run.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.idle;
import static testsupport.AppTestSupport.open;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.pastTapGuard;
import static testsupport.AppTestSupport.text;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.global.DoctorSchedulingActivity;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.doctor.model.AddSchedulingMode;
import com.evnonor.internet_hospital_doctor.doctor.view.AddSchedulingActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AddSchedulingFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.AttendanceTimeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AttendanceTimeRecordActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DetailsOfTheTimePeriodActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorServerActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.WorkingHoursDetailsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.WorkingHoursRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/**
 * The scheduling screens (the schedule page, adding and copying a week's slots, week paging), clocking in and out with
 * its record, and the working-hours record, day and slot screens, opened as their callers open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SchedulingScreensTest extends LoggedInTestBase {

    /**
     * Read once per test instance, so today and monday stay consistent through a test even across
     * midnight.
     */
    private final LocalDate today = LocalDate.now();
    /**
     * getValue runs from 1 for Monday to 7 for Sunday, so a Thursday (4) goes back 3 days and a
     * Monday goes back none.
     */
    private final LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);

    /**
     * Dates are matched as the ISO text LocalDate.toString gives, such as 2024-05-06 form, against
     * arrange_date as stored.
     */
    private List<JSONObject> arranged(LocalDate day) {
        return server.store().where("doctor_arrangements",
                r -> r.getLongValue("_account_id") == 1001 && day.toString().equals(r.getString("arrange_date")));
    }

    /** A day's slot as the app submits it. */
    private static void submit(LocalDate day, String start, String end, String sources) {
        // Builds one day holding exactly one slot, as the week screen would submit it; source
        // counts are strings throughout.
        ReqWeekInfo.ReqTimeSlots slot = new ReqWeekInfo.ReqTimeSlots();
        slot.setStart(start);
        slot.setEnd(end);
        slot.setSource_num(sources);
        ReqWeekInfo.ReqArrangeList list = new ReqWeekInfo.ReqArrangeList();
        list.setArrange_date(day.toString());
        list.setTime_slot(Collections.singletonList(slot));
        ReqWeekInfo info = new ReqWeekInfo();
        info.setArrange_list(Collections.singletonList(list));
        // Element 0 of the array from call is expected to be the text ok for an accepted
        // submission.
        assertEquals("ok", AppTestSupport.call(new AddSchedulingMode().submitArrangement(info, day.toString()))[0]);
    }

    /** The shown day page of the week screen for that day, once the week's days are handed to it. */
    private static AddSchedulingFragment page(FragmentActivity a, LocalDate day) {
        // A one-element array lets the polling lambda hand back the fragment it found.
        AddSchedulingFragment[] page = new AddSchedulingFragment[1];
        waitFor("the page of " + day, () -> {
            pastTapGuard(); // the week reaches its pages half a second after it arrives
            for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Only fragments still attached, with a view and showing this date, count; if
                // several match, the last in fragment order wins.
                if (f instanceof AddSchedulingFragment && !f.isDetached() && f.getView() != null
                        && day.toString().equals(((AddSchedulingFragment) f).getCurrentDate())) page[0] = (AddSchedulingFragment) f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    private static View slotRow(AddSchedulingFragment page, int i) {
        // The row list is looked up on the page's own view, since each day page has its own
        // rv_time.
        RecyclerView rv = page.getView().findViewById(R.id.rv_time);
        waitFor("slot row " + i, () -> {
            // Idling on each poll lets the RecyclerView lay out a newly added row before its
            // holder is looked for.
            idle();
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        // The holder is fetched again rather than kept, because rows can be rebound between calls.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Turns the picker's hour and minute wheels and confirms. */
    private static void pickTime(Activity a, int hour, int minute) {
        // The picker is searched for under the activity's content view, so it must be shown inside
        // the activity's window.
        ViewGroup content = a.findViewById(android.R.id.content);
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        TextView[] confirm = new TextView[1];
        find(content, wheels, confirm);
        // Exactly two wheels are expected, hour then minute, in the order the search meets them.
        assertEquals(2, wheels.size());
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        confirm[0].performClick();
        idle();
    }

    /**
     * The NumberPicker test comes before the ViewGroup one, so a wheel's own children are never
     * searched and cannot add a stray TextView; if several 确定 labels exist, the last one found is
     * kept.
     */
    private static void find(View v, List<NumberPicker> wheels, TextView[] confirm) {
        if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) confirm[0] = (TextView) v;
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), wheels, confirm);
    }

    /** Adds a slot on the page and fills it in as the doctor does. */
    private static void addSlot(Activity a, AddSchedulingFragment page, int row, int from, int to, String sources) {
        pastTapGuard();
        // The new row is expected at position row, for example 0 on an empty page.
        page.getView().findViewById(R.id.tv_add_time).performClick();
        slotRow(page, row).findViewById(R.id.tv_start_time).performClick();
        // Minutes are always 0, so from 8 and to 12 give the 08:00 and 12:00 the submission test
        // checks.
        pickTime(a, from, 0);
        slotRow(page, row).findViewById(R.id.tv_end_time).performClick();
        pickTime(a, to, 0);
        typeSources(page, row, sources);
    }

    /** Types the number of sources when the row has shown its own for a while, as a doctor does. */
    private static void typeSources(AddSchedulingFragment page, int row, String sources) {
        try {
            Thread.sleep(600); // the count is read half a second after typing pauses
        } catch (InterruptedException e) {
            // An interrupt becomes an assertion failure, so callers need not declare
            // InterruptedException.
            throw new AssertionError(e);
        }
        idle();
        ((TextView) slotRow(page, row).findViewById(R.id.et_num)).setText(sources);
        waitFor("the source count", () -> sources.equals(page.getCurrentAdapterData().get(row).getSource_num()));
    }

    private static View dialog(FragmentActivity a) {
        // The dialog fragment is found by its DialogConfirm tag; the idle lets its dialog and
        // window be created before they are read.
        waitFor("the dialog", () -> a.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        idle();
        // The decor view is returned so callers can find btn_positive, btn_negative or tv_content
        // in it.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DialogConfirm")).getDialog().getWindow().getDecorView();
    }

    private static String loaded(Activity a) {
        com.tencent.smtt.sdk.WebView web = a.findViewById(R.id.webView);
        // The X5 WebView wraps a platform WebView, which getView returns, and Robolectric's shadow
        // of that inner view reports the last loaded URL.
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void addingFromTheSchedulePageSubmitsTodaysSlot() {
        DoctorSchedulingActivity schedule = open(DoctorSchedulingActivity.class, new Intent());
        click(schedule, R.id.tv_head_right_text);
        // The add button's started intent is opened as the week screen, as the schedule page would
        // launch it.
        AddSchedulingActivity a = open(AddSchedulingActivity.class, nextStarted(schedule));
        assertEquals("添加排班", textOf(a.getWindow().getDecorView(), R.id.tv_title));
        AddSchedulingFragment page = page(a, today);
        // The pager opens on today's position, the weekday value minus 1: a Wednesday, value 3,
        // gives position 2.
        assertEquals(today.getDayOfWeek().getValue() - 1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());

        addSlot(a, page, 0, 8, 12, "10");
        click(a, R.id.tv_head_right_text);
        // Confirming the submit dialog sends the week; the screen finishing is the sign that the
        // submission completed.
        dialog(a).findViewById(R.id.btn_positive).performClick();
        waitFor("the submission", () -> a.isFinishing());
        assertEquals("本周排班提交成功", toast());
        // The first stored arrangement for today and its first slot are read back as the app sent
        // them.
        JSONObject slot = arranged(today).get(0).getJSONArray("time_slot").getJSONObject(0);
        assertEquals("08:00", slot.getString("start"));
        assertEquals("12:00", slot.getString("end"));
        assertEquals("10", slot.getString("source_num"));
        pastTapGuard(); // the schedule page asks its page for the hours again
        // With no search dates picked, the refresh passes empty start and end values.
        assertEquals("javascript:appPageUpdate({query:'start=&end='})", loaded(schedule));
    }

    @Test
    public void aWeekLinkOfTheSchedulePageShowsThatWeeksSlots() {
        // A slot is seeded for next week's Monday before the schedule page opens.
        submit(monday.plusDays(7), "14:00", "17:30", "6");
        DoctorSchedulingActivity schedule = open(DoctorSchedulingActivity.class, new Intent());
        // The initial page is the arrangements route with a numeric r parameter.
        assertTrue(loaded(schedule).matches(".*#/doctorApp/pages/arrangements\\?r=\\d+"));
        com.tencent.smtt.sdk.WebView web = schedule.findViewById(R.id.webView);
        // Calling the client directly with an edoctorarrange link plays the page's week link;
        // weekFirstDay is next Monday's date.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "edoctorarrange://arrange?weekFirstDay=" + monday.plusDays(7));
        AddSchedulingActivity a = open(AddSchedulingActivity.class, nextStarted(schedule));
        // Opened from a week link, the title reads 排班详情 rather than the 添加排班 of the add button.
        assertEquals("排班详情", textOf(a.getWindow().getDecorView(), R.id.tv_title));
        AddSchedulingFragment page = page(a, monday.plusDays(7));
        // The seeded slot shows on next Monday's page with its start, end and source count.
        assertEquals("14:00", textOf(slotRow(page, 0), R.id.tv_start_time));
        assertEquals("17:30", textOf(slotRow(page, 0), R.id.tv_end_time));
        assertEquals("6", textOf(slotRow(page, 0), R.id.et_num));
    }

    /** The week screen as the schedule page's add button opens it. */
    private AddSchedulingActivity openThisWeek() {
        DoctorSchedulingActivity schedule = open(DoctorSchedulingActivity.class, new Intent());
        click(schedule, R.id.tv_head_right_text);
        return open(AddSchedulingActivity.class, nextStarted(schedule));
    }

    @Test
    public void copyingLastWeekFillsThisWeeksPagesToSubmit() {
        // Seeds last week's Monday so that copying has one slot to place on this week's Monday.
        submit(monday.minusDays(7), "09:00", "11:00", "4");
        AddSchedulingActivity a = openThisWeek();
        // This week's Monday page starts empty, so any slot seen afterwards came from the copy.
        assertTrue(page(a, monday).getCurrentAdapterData().isEmpty());
        click(a, R.id.st_copy);
        dialog(a).findViewById(R.id.btn_positive).performClick();
        // page is called again on every poll, so a replaced page fragment is picked up.
        waitFor("the copied slot", () -> !page(a, monday).getCurrentAdapterData().isEmpty());
        assertEquals("09:00", textOf(slotRow(page(a, monday), 0), R.id.tv_start_time));
        click(a, R.id.tv_head_right_text);
        dialog(a).findViewById(R.id.btn_positive).performClick();
        waitFor("the submission", () -> a.isFinishing());
        // After submitting, this week's Monday holds the copied end time, 11:00.
        assertEquals("11:00", arranged(monday).get(0).getJSONArray("time_slot").getJSONObject(0).getString("end"));
    }

    @Test
    public void aWeekIsCheckedBeforeSubmittingAndPagesAtMostThreeWeeksOn() {
        AddSchedulingActivity a = openThisWeek();
        AddSchedulingFragment page = page(a, today);
        click(a, R.id.st_copy);
        // With no slot submitted for last week in this test, the copy is refused with a toast
        // rather than a dialog.
        waitFor("the copy", () -> "上周暂无排班可复制".equals(toast()));

        // A blank row makes the week incomplete, so submitting is refused before any count check.
        page.getView().findViewById(R.id.tv_add_time).performClick();
        click(a, R.id.tv_head_right_text);
        assertEquals("排班信息不完整，请补充后再提交", toast());
        slotRow(page, 0).findViewById(R.id.tv_start_time).performClick();
        pickTime(a, 8, 0);
        slotRow(page, 0).findViewById(R.id.tv_end_time).performClick();
        pickTime(a, 9, 0);
        // A complete row with 0 sources is refused in its own right, and nothing reaches the
        // store.
        typeSources(page, 0, "0");
        click(a, R.id.tv_head_right_text);
        assertEquals("号源数量不能为0", toast());
        assertTrue(arranged(today).isEmpty());

        // the unsaved slot: moving on asks first; leaving it unsaved shows next week's days
        click(a, R.id.tv_next_week);
        assertEquals("本周排班已修改但未提交，是否提交？", textOf(dialog(a), R.id.tv_content));
        // The negative button leaves the week unsubmitted and still moves on, so next Monday's
        // page shows empty.
        dialog(a).findViewById(R.id.btn_negative).performClick();
        assertTrue(page(a, monday.plusDays(7)).getCurrentAdapterData().isEmpty());
        click(a, R.id.tv_next_week);
        page(a, monday.plusDays(14)); // each week's answer in before the next is asked
        click(a, R.id.tv_next_week);
        page(a, monday.plusDays(21));
        click(a, R.id.tv_next_week);
        // From this week the pager reaches monday plus 21 days, three weeks on; a fourth step
        // forward is refused.
        assertEquals("最多只能排到第四周", toast());
        click(a, R.id.tv_previous_week);
        page(a, monday.plusDays(14));
        // The this-week button returns to the current week from two weeks on; today's page is
        // empty because the slot was never submitted.
        click(a, R.id.tv_week);
        assertTrue(page(a, today).getCurrentAdapterData().isEmpty());
        click(a, R.id.iv_back); // a week still open to change: leaving asks whether to submit it
        dialog(a).findViewById(R.id.btn_negative).performClick();
        idle(); // lets ButterKnife take taps again
        assertTrue(a.isFinishing());
    }

    @Test
    public void clockingInFromTheWorkbenchRunsTheClockAndShowsInTheRecord() {
        // The workbench fragment is hosted in a test activity so its attendance entry can be
        // clicked.
        AppTestSupport.Host home = AppTestSupport.host(new StudioFragment());
        click(home, R.id.img_to_attendance);
        AttendanceTimeActivity a = open(AttendanceTimeActivity.class, nextStarted(home));
        View root = a.getWindow().getDecorView();
        waitFor("the status", () -> a.getSupportFragmentManager().getFragments().isEmpty()); // its loading dialog gone
        assertEquals("签到", textOf(root, R.id.text_attendance_sign_status));
        // Before clocking in, the status reads 签到 and the time line says there was no clock-in
        // today.
        assertEquals("今日暂未签到", textOf(root, R.id.attendance_sign_time));
        click(a, R.id.iv_edit);
        assertEquals(19, nextStarted(a).getIntExtra("type", 0)); // the attendance rules page

        click(a, R.id.img_attendance_sign);
        // A successful clock-in turns the button's status to 签退.
        waitFor("clocking in", () -> "签退".equals(textOf(root, R.id.text_attendance_sign_status)));
        assertEquals("签到成功", toast());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500)); // two ticks, 1 s apart
        String clock = textOf(root, R.id.attendance_sign_time);
        // 2.5 seconds of looper time gives at least two ticks, so seconds from 02 to 09 are
        // accepted to allow for extra elapsed time.
        assertTrue(clock, clock.matches("今日已在线0小时0分0[2-9]秒"));
        // The clock-in is stored as exactly one doctor_visits row with visit_type 1; clock-out
        // below adds one with type 2.
        assertEquals(1, server.store().where("doctor_visits", r -> r.getIntValue("visit_type") == 1).size());

        click(a, R.id.attendance_sign_record);
        AttendanceTimeRecordActivity record = open(AttendanceTimeRecordActivity.class, nextStarted(a));
        waitFor("the record", () -> text(record.getWindow().getDecorView()).contains("上班签到"));
        // While still clocked in, the record shows -- as the clock-out time.
        assertTrue(text(record.getWindow().getDecorView()).contains("签退时间\n--"));

        click(a, R.id.img_attendance_sign);
        waitFor("clocking out", () -> "签到".equals(textOf(root, R.id.text_attendance_sign_status)));
        assertEquals("签退成功", toast());
        assertEquals(1, server.store().where("doctor_visits", r -> r.getIntValue("visit_type") == 2).size());
    }

    @Test
    public void clockingInWithoutAConsultationServiceOffersToOpenOne() {
        // Every service of account 1001 is switched off in the store before the screen loads its
        // status.
        for (JSONObject s : server.store().where("doctor_services", r -> r.getLongValue("_account_id") == 1001)) s.put("is_on", false);
        AttendanceTimeActivity a = open(AttendanceTimeActivity.class, new Intent());
        waitFor("the status", () -> a.getSupportFragmentManager().getFragments().isEmpty()); // its loading dialog gone
        click(a, R.id.img_attendance_sign);
        waitFor("the tip", () -> a.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm") != null);
        idle();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm")).getDialog()
                .findViewById(R.id.btn_positive).performClick();
        idle(); // lets ButterKnife take taps again
        assertEquals(DoctorServerActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // No visit row is stored, so the refused clock-in left no trace.
        assertTrue(server.store().where("doctor_visits", r -> true).isEmpty());
    }

    @Test
    public void workingHoursListTheArrangedDaysDownToTheirSlotsPatients() {
        // Yesterday's 08:00 to 12:00 slot is 4 hours and tomorrow's 14:00 to 16:30 is 2.5, the
        // totals checked below.
        LocalDate yesterday = today.minusDays(1), tomorrow = today.plusDays(1);
        submit(yesterday, "08:00", "12:00", "10");
        submit(tomorrow, "14:00", "16:30", "5");
        JSONObject order = new JSONObject();
        order.put("doctor_id", 1001);
        order.put("patient_id", 201);
        order.put("status", 5);
        order.put("create_time", yesterday + " 09:30:00");
        // A status 5 order at 09:30 yesterday falls inside yesterday's slot, which gives the slot
        // screen a patient to list.
        server.store().insert("orders", order);

        WorkingHoursRecordActivity a = open(WorkingHoursRecordActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        RecyclerView days = a.findViewById(R.id.rv_eroom_orders);
        // The wait needs 4 confirmed hours, from yesterday's slot, and two day rows before the
        // other figures are read.
        waitFor("the days", () -> "4".equals(textOf(root, R.id.tv_confirmed_hour)) && days.getAdapter().getItemCount() == 2);
        assertEquals("2.5", textOf(root, R.id.tv_be_confirm_hour));
        idle();
        // Row 0 is tomorrow's 2.5 pending hours, so the later day is listed first.
        View first = days.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("当天排班工时：2.5小时", textOf(first, R.id.tv_hours));
        assertEquals("待确认", textOf(first, R.id.tv_status));
        // Scrolling brings row 1 into layout so its holder exists.
        days.scrollToPosition(1);
        pastTapGuard();
        View second = days.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("排班日期：" + yesterday, textOf(second, R.id.tv_date));
        assertEquals("已确认", textOf(second, R.id.tv_status));

        pastTapGuard();
        second.performClick();
        WorkingHoursDetailsActivity day = open(WorkingHoursDetailsActivity.class, nextStarted(a));
        assertEquals("日期：" + yesterday, textOf(day.getWindow().getDecorView(), R.id.tv_current_date));
        // The day screen repeats yesterday's 4 hours and its 10 sources.
        assertEquals("当天排班工时：4 小时  号源数：10", textOf(day.getWindow().getDecorView(), R.id.tv_working_source_num));
        RecyclerView slots = day.findViewById(R.id.rv_working_hours);
        idle();
        assertEquals("08:00-12:00  号源数：10", textOf(slots.findViewHolderForAdapterPosition(0).itemView, R.id.tv_date_source));

        // Tapping the slot row opens its detail screen for that one time range.
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailsOfTheTimePeriodActivity slot = open(DetailsOfTheTimePeriodActivity.class, nextStarted(day));
        View detail = slot.getWindow().getDecorView();
        // The wait ends once the patient from the inserted order is shown in the slot's text.
        waitFor("the slot", () -> text(detail).contains("王芳"));
        assertEquals("日期:  " + yesterday + "  08:00-12:00\n号源:  10", textOf(detail, R.id.tv_head_info));
        assertEquals("56", textOf(detail, R.id.tv_list_age));
    }

    @Test
    public void dateSearchesNeedBothEndsAndAnUnknownSlotIsRefused() {
        // Only tomorrow has a slot, so one day row is listed before any search.
        submit(today.plusDays(1), "08:00", "10:00", "3");
        WorkingHoursRecordActivity a = open(WorkingHoursRecordActivity.class, new Intent());
        RecyclerView days = a.findViewById(R.id.rv_eroom_orders);
        waitFor("the days", () -> days.getAdapter().getItemCount() == 1);
        // the date pickers write the chosen days into these labels
        type(a, R.id.tv_start_date, today.toString());
        click(a, R.id.st_search);
        // Only a start date given: the end date is asked for first.
        assertEquals("请选择结束时间", toast());
        type(a, R.id.tv_start_date, "");
        type(a, R.id.tv_end_date, today.toString());
        click(a, R.id.st_search);
        assertEquals("请选择开始时间", toast());
        // A week back to today leaves tomorrow's slot outside the range, so the search finds
        // nothing and the empty label replaces the list.
        type(a, R.id.tv_start_date, today.minusDays(7).toString());
        click(a, R.id.st_search);
        waitFor("the empty search", () -> "暂无该日期排班".equals(toast()));
        assertEquals(View.GONE, days.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty_txt).getVisibility());
        // Moving the end a week ahead brings tomorrow into range, and the list shows its one day
        // again.
        type(a, R.id.tv_end_date, today.plusDays(7).toString());
        click(a, R.id.st_search);
        waitFor("the found day", () -> days.getVisibility() == View.VISIBLE && days.getAdapter().getItemCount() == 1);

        DoctorSchedulingActivity schedule = open(DoctorSchedulingActivity.class, new Intent());
        click(schedule, R.id.st_search);
        // With neither date given, the schedule page asks for the start first.
        assertEquals("请选择开始时间", toast());
        type(schedule, R.id.tv_start_date, today.toString());
        click(schedule, R.id.st_search);
        assertEquals("请选择结束时间", toast());
        type(schedule, R.id.tv_end_date, today.plusDays(7).toString());
        click(schedule, R.id.st_search);
        // Both dates are passed to the page's JavaScript refresh as start and end.
        assertEquals("javascript:appPageUpdate({query:'start=" + today + "&end=" + today.plusDays(7) + "'})", loaded(schedule));

        // The launcher is called with a slot id the store has no slot for, and the detail screen
        // is expected to refuse it with a toast.
        DetailsOfTheTimePeriodActivity.launcher(a, "999-0");
        open(DetailsOfTheTimePeriodActivity.class, nextStarted(a));
        waitFor("the refusal", () -> "时段不存在".equals(toast()));
    }
}
