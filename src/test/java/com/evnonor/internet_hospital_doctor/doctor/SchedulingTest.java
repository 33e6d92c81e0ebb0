/*
 * Exercises the weekly scheduling flow by building a one-day, one-slot draft week request and
 * submitting it through a fresh presenter bound to a recording view. Each submit blocks until
 * either the current-week callback or an error message arrives. The tests then read the week back
 * through a second presenter and check that a zero source count and a reversed slot are refused.
 * They also call the day page's completeness check directly. Assertions read the recording view's
 * fields rather than any UI.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddSchedulingContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddSchedulingPresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.AddSchedulingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** Scheduling: a week's time slots are submitted through AddSchedulingPresenter and read back; bad slots are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SchedulingTest extends LoggedInTestBase {

    /**
     * Records only the callbacks the assertions use: the loaded week, the last message from any of
     * the three error callbacks, and whether the current-week callback fired. The other callbacks
     * do nothing, so waiting on them would never end.
     */
    static class View extends RecordingView implements AddSchedulingContract.View {
        ResWeekDetail.DataBean week;
        String error;
        /**
         * Set only by entryCurrentWeek, which submit treats as the success signal.
         */
        boolean current;

        @Override public void showWeekDetail(ResWeekDetail.DataBean data, boolean isCurrentWeek) { week = data; }
        @Override public void entryPreviousWeek() { }
        @Override public void entryNextWeek(ResWeekDetail resWeekDetail) { }
        @Override public void entryCurrentWeek() { current = true; }
        @Override public void getWeekDetailError(int code, String msg) { error = msg; }
        @Override public void submitArrangementError(int code, String msg) { error = msg; }
        @Override public void copyWeekDetailError(int code, String msg) { error = msg; }
        @Override public void requestCopySucceed(ResWeekDetail.DataBean data) { }
    }

    /**
     * Builds a request holding exactly one day with exactly one slot. The source count stays a
     * string, so a test can pass a value such as zero unchanged.
     */
    private static ReqWeekInfo week(String date, String start, String end, String sources) {
        ReqWeekInfo.ReqTimeSlots slot = new ReqWeekInfo.ReqTimeSlots();
        slot.setStart(start);
        slot.setEnd(end);
        slot.setSource_num(sources);
        ReqWeekInfo.ReqArrangeList day = new ReqWeekInfo.ReqArrangeList();
        day.setArrange_date(date);
        day.setTime_slot(Collections.singletonList(slot));
        ReqWeekInfo info = new ReqWeekInfo();
        info.is_draft = true;
        info.setArrange_list(Collections.singletonList(day));
        return info;
    }

    /**
     * Each call makes a new view and presenter, so an error left by an earlier submit cannot
     * satisfy the next wait. The wait ends on success or on any error, and the caller checks which
     * one happened.
     */
    private View submit(ReqWeekInfo info) throws InterruptedException {
        View view = new View();
        AddSchedulingPresenter presenter = new AddSchedulingPresenter();
        presenter.attachView(view);
        presenter.submitArrangement(info, "2024-05-06", "current_week");
        AppTestSupport.waitFor(() -> view.current || view.error != null);
        return view;
    }

    @Test
    public void submittedSlotsComeBackInTheWeek() throws Exception {
        // A valid slot has its start before its end and a positive source count, so no error is
        // expected and exactly one toast is recorded.
        View view = submit(week("2024-05-07", "08:00", "12:00", "10"));
        assertNull(view.error);
        assertEquals(Collections.singletonList("本周排班提交成功"), view.toasts);

        // A second presenter and view read the week back, separate from the ones that submitted
        // it.
        View again = new View();
        AddSchedulingPresenter presenter = new AddSchedulingPresenter();
        presenter.attachView(again);
        presenter.getWeekDetail("0", "2024-05-06");
        AppTestSupport.waitFor(() -> again.week != null || again.error != null);
        // Index 1 is expected to be the submitted day, which is the day after the start date
        // passed to getWeekDetail.
        ResWeekDetail.ArrangeList tuesday = again.week.getArrange_list().get(1);
        assertEquals("2024-05-07", tuesday.getArrange_date());
        assertEquals("08:00", tuesday.getTime_slot().get(0).getStart());
        assertEquals("10", tuesday.getTime_slot().get(0).getSource_num());
    }

    @Test
    public void slotsWithoutSourcesOrEndingBeforeTheyStartAreRefused() throws Exception {
        // Two separate submits each carry a single fault: a zero source count, then an end before
        // the start. Because the messages are compared exactly, changing the presenter's text
        // breaks these assertions.
        assertEquals("号源数量需大于0", submit(week("2024-05-07", "08:00", "12:00", "0")).error);
        assertEquals("结束时间需晚于开始时间", submit(week("2024-05-07", "12:00", "08:00", "5")).error);
    }

    @Test
    public void aDayPageIsCompleteOnlyWithOrderedTimesAndASourceCount() {
        // The fragment is never attached to an activity; setArrangeList and checkDataIsComplete
        // are called on it directly.
        AddSchedulingFragment page = new AddSchedulingFragment();
        ResWeekDetail.TimeSlot slot = new ResWeekDetail.TimeSlot();
        slot.setStart("09:00");
        slot.setEnd("11:00");
        slot.setSource_num("6");
        // The test later edits this same slot object in place and expects each following check to
        // see the change without calling setArrangeList again.
        List<ResWeekDetail.TimeSlot> slots = new ArrayList<>(Collections.singletonList(slot));
        ResWeekDetail.ArrangeList day = new ResWeekDetail.ArrangeList();
        day.setTime_slot(slots);
        page.setArrangeList("2024-05-08", day);
        assertEquals("2024-05-08", page.getCurrentDate());
        assertTrue(page.checkDataIsComplete());
        // An empty source count alone is enough to make the page incomplete.
        slot.setSource_num("");
        assertFalse(page.checkDataIsComplete());
        // Restoring the count leaves the times as the only fault for the next check: the end is
        // before the start, 08:00 against 09:00.
        slot.setSource_num("6");
        slot.setEnd("08:00");
        assertFalse(page.checkDataIsComplete());
    }
}
