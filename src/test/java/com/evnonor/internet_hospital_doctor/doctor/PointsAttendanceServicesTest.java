/*
 * Tests points, attendance, doctor services and collections by calling the app's presenters
 * directly, with no screens. Each test attaches a small view built on RecordingView, which records
 * error messages in its toasts list. It then calls a presenter method and waits until either the
 * success field is set or a toast arrives. After that it asserts on the data the presenter handed
 * to the view. switchService is shared by two tests: it saves a service setting and removes the
 * usual success toast, so an empty toasts list means the save raised no error.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegral;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceRecordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.doctor.contract.AttendanceTimeContract;
import com.evnonor.internet_hospital_doctor.doctor.contract.AttendanceTimeRecordContract;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorServerContract;
import com.evnonor.internet_hospital_doctor.doctor.contract.IntegralContract;
import com.evnonor.internet_hospital_doctor.doctor.contract.MyCollectionContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AttendanceTimePresenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AttendanceTimeRecordPresenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorServerPresenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.IntegralPresenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MyCollectionPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** Points list, attendance (clock in, then the record) and switching a doctor service, through the app's presenters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PointsAttendanceServicesTest extends LoggedInTestBase {

    /**
     * Keeps only the points bean; error callbacks add their message to toasts so the waits see a
     * failure.
     */
    static class PointsView extends RecordingView implements IntegralContract.View {
        ResIntegral.DataBean points;

        @Override public void showIntegral(ResIntegral.DataBean dataBean, int pageIndex, int totalPage) { points = dataBean; }
        @Override public void setIntegralLoadMoreFail() { }
        @Override public void showIntegralNetErrorView(int errcode, String errmsg) { toasts.add(errmsg); }
        @Override public void showIncomeInfo(IncomeBean.DataBean dataBean) { }
    }

    /**
     * status is a Boolean so it stays null until the backend answers; tip records that the
     * presenter asked for the tip dialog instead of confirming.
     */
    static class ClockView extends RecordingView implements AttendanceTimeContract.View {
        Boolean status;
        boolean tip;

        @Override public void getAttendanceStatus(ReqAttendanceBean.DataBean result) { status = result.getVisit_status(); }
        @Override public void changeStatus(boolean onduty) { status = onduty; }
        @Override public void showTipDialog() { tip = true; }
    }

    /**
     * Holds the attendance record list exactly as the presenter passes it.
     */
    static class RecordView extends RecordingView implements AttendanceTimeRecordContract.View {
        List<ReqAttendanceRecordBean.DataBean> records;

        @Override public void setListData(List<ReqAttendanceRecordBean.DataBean> dataBeans) { records = dataBeans; }
    }

    /**
     * Captures the services list from showDoctorServer; the other callbacks are not needed by
     * these tests and do nothing.
     */
    static class ServerView extends RecordingView implements DoctorServerContract.View {
        List<ResDoctorServer.DataBean> services;

        @Override public void showDoctorServer(List<ResDoctorServer.DataBean> data) { services = data; }
        @Override public void getDoctorServerError() { }
        @Override public void showCertificationDialog() { }
        @Override public void showPrescriptionOn(boolean b) { }
        @Override public void showCAPasswordWrong(boolean isWrong) { }
    }

    /**
     * deleted is set by afterDelete, so a test can wait on the delete completing.
     */
    static class CollectionView extends RecordingView implements MyCollectionContract.View {
        List<ResMediaContentListBean.DataBean> list;
        boolean deleted;

        @Override public void showList(int pageIndex, List<ResMediaContentListBean.DataBean> data, int totalPage) { list = data; }
        @Override public void afterDelete() { deleted = true; }
    }

    @Test
    public void pointsListLoadsNewestMonthFirst() throws Exception {
        PointsView view = new PointsView();
        IntegralPresenter presenter = new IntegralPresenter();
        presenter.attachView(view);
        presenter.getIntegral();
        // Stops waiting on either outcome; after an error toast points stays null and the next
        // assertion fails.
        AppTestSupport.waitFor(() -> view.points != null || !view.toasts.isEmpty());
        assertEquals(2, view.points.getInfo().size());
        assertEquals("2024-04", view.points.getInfo().get(0).getMonth());
        // The newest month's points are 120, compared with a tolerance of 0.01.
        assertEquals(120f, view.points.getInfo().get(0).getMonth_integral(), 0.01f);
        assertEquals(1, view.points.getInfo().get(0).getStatus());
    }

    @Test
    public void clockingInAndOutIsListedInOrder() throws Exception {
        ClockView clock = new ClockView();
        AttendanceTimePresenter presenter = new AttendanceTimePresenter();
        presenter.attachView(clock);
        // postAttendance(1) signs in and reports success by toast; 2 signs out.
        presenter.postAttendance(1);
        AppTestSupport.waitFor(() -> !clock.toasts.isEmpty() || clock.tip);
        assertEquals("签到成功", clock.toasts.get(0));
        // After a successful sign-in the view's status holds false.
        assertFalse(clock.status);
        presenter.postAttendance(2);
        // Waits for a second toast, since the first one is still in the list.
        AppTestSupport.waitFor(() -> clock.toasts.size() > 1);
        assertEquals("签退成功", clock.toasts.get(1));

        // the record screen reads them oldest first: each sign-in followed by its sign-out
        RecordView list = new RecordView();
        AttendanceTimeRecordPresenter records = new AttendanceTimeRecordPresenter();
        records.attachView(list);
        records.getAttendanceRecord();
        AppTestSupport.waitFor(() -> list.records != null || !list.toasts.isEmpty());
        assertEquals(2, list.records.size());
        assertEquals("上班签到", list.records.get(0).getType_show());
        // The second record is the sign-out made with postAttendance(2).
        assertEquals(2, list.records.get(1).getVisit_type());
    }

    @Test
    public void clockingInWithoutAConsultationServiceAsksToOpenOne() throws Exception {
        // With the text consultation service switched off, clocking in answers through
        // showTipDialog instead of a toast.
        ServerView off = switchService("text_diagnose", false, "20");
        assertTrue(off.toasts.isEmpty());
        ClockView clock = new ClockView();
        AttendanceTimePresenter presenter = new AttendanceTimePresenter();
        presenter.attachView(clock);
        presenter.postAttendance(1);
        AppTestSupport.waitFor(() -> !clock.toasts.isEmpty() || clock.tip);
        assertTrue(clock.tip);
    }

    @Test
    public void aServiceSwitchedOnStaysOn() throws Exception {
        ServerView saved = switchService("video_diagnose", true, "60");
        assertTrue(saved.toasts.isEmpty());

        ServerView again = new ServerView();
        DoctorServerPresenter presenter = new DoctorServerPresenter();
        presenter.attachView(again);
        // Reloading with "" reads the saved settings back.
        presenter.getDoctorServer("");
        AppTestSupport.waitFor(() -> again.services != null || !again.toasts.isEmpty());
        ResDoctorServer.DataBean video = null;
        // The last entry named video_diagnose wins; if none is listed, video stays null and the
        // next line fails.
        for (ResDoctorServer.DataBean s : again.services) if ("video_diagnose".equals(s.getService())) video = s;
        assertTrue(video.isIs_on());
        // The saved price "60" comes back formatted with two decimals.
        assertEquals("60.00", video.getPrice());
    }

    /** Saves through changeDoctorServerWithoutEsign (service_set), which answers with the whole list. */
    private ServerView switchService(String service, boolean on, String price) throws InterruptedException {
        // Builds the change request from the three arguments; the presenter answers with the full
        // services list.
        ReqChangeDoctorServer req = new ReqChangeDoctorServer();
        req.setService(service);
        req.setIs_on(on);
        req.setPrice(price);
        ServerView view = new ServerView();
        DoctorServerPresenter presenter = new DoctorServerPresenter();
        presenter.attachView(view);
        presenter.changeDoctorServerWithoutEsign(req);
        // Waits for the list or an error toast, whichever arrives first.
        AppTestSupport.waitFor(() -> view.services != null || !view.toasts.isEmpty());
        // List.remove(Object) drops one save_succeed message, so a caller's toasts.isEmpty() means
        // no error was shown.
        if (view.services != null) view.toasts.remove(view.getContext().getString(
                com.evnonor.internet_hospital_doctor.R.string.save_succeed));
        return view;
    }

    @Test
    public void aCollectedArticleListsAndCanBeRemoved() throws Exception {
        CollectionView view = new CollectionView();
        MyCollectionPresenter presenter = new MyCollectionPresenter();
        presenter.attachView(view);
        // The first list load has to contain at least one item, since the test reads item 0.
        presenter.getList(1, 1);
        AppTestSupport.waitFor(() -> view.list != null || !view.toasts.isEmpty());
        assertEquals("高血压患者的日常饮食", view.list.get(0).getTitle());

        // Deletes by a list of ids, here just the first article's.
        presenter.delete(Collections.singletonList(view.list.get(0).getId()));
        AppTestSupport.waitFor(() -> view.deleted || !view.toasts.isEmpty());
        // Clearing list makes the next wait see the fresh answer and not the list from before the
        // delete.
        view.list = null;
        presenter.getList(1, 1);
        AppTestSupport.waitFor(() -> view.list != null || !view.toasts.isEmpty());
        // After the only article is removed, the reloaded list is empty.
        assertTrue(view.list.isEmpty());
    }
}
