/*
 * Wires an EducationTotalColumnsModel to its view and adds no logic of its own.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Intent;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.EducationTotalColumnsContract;
import com.evnonor.internet_hospital_doctor.doctor.model.EducationTotalColumnsModel;

public class EducationTotalColumnsPresenter extends BasePresenterImpl<EducationTotalColumnsContract.View, EducationTotalColumnsContract.Model>
    implements EducationTotalColumnsContract.Presenter {

    @Override
    protected EducationTotalColumnsContract.Model createModel() {
        return new EducationTotalColumnsModel();
    }

    @Override
    public void loadData(Intent intent) {
        // The intent is passed unchanged to BasePresenterImpl.loadData, so any handling of it
        // lives in the base presenter.
        super.loadData(intent);
    }
}
