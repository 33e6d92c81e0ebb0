/*
 * Checks the doctor's income data by calling IncomePresenter directly and reading what it hands to
 * a recording view. load builds a fresh presenter and view for each call, so no state carries over
 * between months, and waits until either the data or a toast arrives. The expected numbers are the
 * backend's seeded income records for this doctor.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.IncomeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.IncomePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** Income: the month's points and the settled/unsettled totals load from the backend through IncomePresenter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class IncomeTest extends LoggedInTestBase {

    /**
     * Keeps the income data the presenter delivers; null means nothing arrived.
     */
    static class View extends RecordingView implements IncomeContract.View {
        IncomeBean.DataBean income;

        @Override
        public void showIncomeInfo(IncomeBean.DataBean dataBean) {
            income = dataBean;
        }
    }

    private IncomeBean.DataBean load(String month) throws InterruptedException {
        View view = new View();
        IncomePresenter presenter = new IncomePresenter();
        presenter.attachView(view);
        // A null month asks for the latest month the backend has; a month string asks for that
        // month.
        presenter.getIncomeInfo(month);
        // Waiting on a toast as well keeps a refused request from hanging the wait; load then
        // returns null and the caller's first getter fails.
        AppTestSupport.waitFor(() -> view.income != null || !view.toasts.isEmpty());
        return view.income;
    }

    @Test
    public void latestMonthLoadsWithItsPointsAndTotals() throws Exception {
        IncomeBean.DataBean data = load(null);
        assertEquals("2024-04", data.getSome().getMonth());
        assertEquals(42, data.getSome().getTask_integral());
        // The month's task points (42) and all points (120) are separate fields of the same entry.
        assertEquals(120, data.getSome().getIntegral_all());
        assertEquals("1260.00", data.getAll().getNot_settlement_income());
        // The settlement list holds twelve entries.
        assertEquals(12, data.getSettlement_list().size());
    }

    @Test
    public void anEarlierMonthCanBeAskedFor() throws Exception {
        // The earlier month carries its own task points, 30, not the latest month's 42.
        assertEquals(30, load("2024-03").getSome().getTask_integral());
    }
}
