/*
 * Each test drives one of the two prescription-template presenters through a recording view in
 * place of a screen, against the backend of the logged-in test account. The template helper builds
 * the request and create submits it through a fresh presenter and view, waiting until either the
 * save callback fires or a toast is recorded, so both outcomes end the wait. The listing test
 * reads the templates back through the list presenter. The refusal test makes a name taken by
 * saving it first within the same test, then submitting it again.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorCreatePrescriptionTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorPrescriptionTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorCreatePrescriptionTemplatePresenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorPrescriptionTemplatePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** Prescription templates: one is created through the create screen's presenter and shows in the template list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PrescriptionTemplateTest extends LoggedInTestBase {

    /**
     * Records only whether the save callback fired; refusal messages land in the inherited toast
     * list, and the other callbacks are ignored.
     */
    static class CreateView extends RecordingView implements DoctorCreatePrescriptionTemplateContract.View {
        boolean saved;

        @Override public void setPrescriptionTemplateData(ResPrescriptionsTemplateDetail.DataBean data) { }
        @Override public void deleteFinish() { }
        @Override public void savePrescriptionTemplateSucceed() { saved = true; }
    }

    /**
     * Holds the last list handed to setListData, so it stays null until the presenter answers,
     * which is what the listing wait polls for.
     */
    static class ListView extends RecordingView implements DoctorPrescriptionTemplateContract.View {
        List<ResPrescriptionsTemplateList.DataBean> list;

        @Override public void setListData(List<ResPrescriptionsTemplateList.DataBean> data) { list = data; }
        @Override public void refreshList() { }
    }

    /**
     * withDrug false leaves the drug list empty rather than null, so the request still carries a
     * list, just with no items; withDrug true adds a single item with drug id 5001 and number 2.
     */
    private static ReqGeneratePrescriptions template(String name, boolean withDrug) {
        ReqGeneratePrescriptions req = new ReqGeneratePrescriptions();
        req.setTemplate_name(name);
        req.setClinical_diagnosis("高血压");
        List<AddDrugsItem> drugs = new ArrayList<>();
        if (withDrug) {
            AddDrugsItem drug = new AddDrugsItem();
            drug.setDrug_id("5001");
            drug.setNumber("2");
            drugs.add(drug);
        }
        req.setDrugs(drugs);
        return req;
    }

    /**
     * Each call gets its own view and presenter, so toasts from one submission never mix with
     * another's.
     */
    private CreateView create(ReqGeneratePrescriptions req) throws InterruptedException {
        CreateView view = new CreateView();
        DoctorCreatePrescriptionTemplatePresenter presenter = new DoctorCreatePrescriptionTemplatePresenter();
        presenter.attachView(view);
        presenter.generatePrescriptionTemplate(req);
        // Waiting on either field means a refused request returns promptly with saved false and
        // its toast recorded, instead of waiting on a save that never comes.
        AppTestSupport.waitFor(() -> view.saved || !view.toasts.isEmpty());
        return view;
    }

    @Test
    public void aCreatedTemplateIsListed() throws Exception {
        assertTrue(create(template("降压常用方", true)).saved);

        ListView view = new ListView();
        DoctorPrescriptionTemplatePresenter presenter = new DoctorPrescriptionTemplatePresenter();
        presenter.attachView(view);
        // The list is requested with 0 and an empty string as its two arguments.
        presenter.getPrescriptionTemplateList(0, "");
        AppTestSupport.waitFor(() -> view.list != null);
        // A count of 1 holds only if the account has no templates besides the one just created.
        assertEquals(1, view.list.size());
        assertEquals("降压常用方", view.list.get(0).getTemplate_name());
    }

    @Test
    public void aTemplateWithoutDrugsOrWithATakenNameIsRefused() throws Exception {
        CreateView noDrug = create(template("空方", false));
        assertFalse(noDrug.saved);
        assertEquals(Collections.singletonList("请添加药品"), noDrug.toasts);

        assertTrue(create(template("同名方", true)).saved);
        // The second submission of the same name is expected to record exactly one toast, the
        // duplicate-name message, and nothing else.
        assertEquals(Collections.singletonList("模板名称已存在"), create(template("同名方", true)).toasts);
    }
}
