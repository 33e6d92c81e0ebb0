/*
 * Shows each hospital entry's name in one TextView, in one of two modes set by the caller. With a
 * non-empty search key, the name becomes a Spannable from ShaderTextViewUtils.findSearch, given
 * the 1773FC highlight color. Otherwise the plain name is shown, and the row equal to the current
 * hospital gets the highlight color. The setters only store state, so rows change on their next
 * bind.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.Spannable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.common.util.ShaderTextViewUtils;

public class AddHospitalAdapter extends BaseQuickAdapter<ResHospitalList.DataBean, BaseViewHolder> {

    /**
     * A non-empty key takes precedence: while searching, the current-hospital marking is skipped.
     */
    private String mKey;

    private String mHospital;

    public AddHospitalAdapter() {
        super(R.layout.item_add_hospital_layout);
    }

    /**
     * Stores only; no notify call, so visible rows keep their look until rebound.
     */
    public void showSearchKey(String key){
        mKey = key;
    }

    public void setCurrentHospital(String hospital){
        mHospital = hospital;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHospitalList.DataBean item) {
        TextView textView = helper.getView(R.id.tv_hospital_name);
        if(!TextUtils.isEmpty(mKey)) {
            Spannable spannable = ShaderTextViewUtils.findSearch(textView.getContext().getResources().getColor(R.color.color_1773FC),
                    item.getName(), mKey);
            // The default grey is set as the base text color and the span from findSearch is
            // applied on top.
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_575757));
            textView.setText(spannable);
        }else{
            textView.setText(item.getName());
            // Resetting to grey first means a recycled row that showed the current hospital loses
            // the highlight unless it matches again.
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_575757));
            // Exact string equality; a null or empty current hospital marks no row.
            if(!TextUtils.isEmpty(mHospital)&&item.getName().equals(mHospital)) {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_1773FC));
            }
        }
    }
}
