/*
 * Shows certification review records. The status string is parsed and passed to getStatusText,
 * which sets the color of the status label and line, the icon and the label text. The review-time
 * line is always filled, and its visibility depends on whether the status is exactly "1".
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;

public class VerifyListAdapter extends BaseQuickAdapter<ResVerifyList.DataBean, BaseViewHolder> {
    public VerifyListAdapter() {
        super(R.layout.item_certificates_record_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResVerifyList.DataBean item) {
        TextView tv_status_text = helper.getView(R.id.tv_prescription_status);;
        View view_line = helper.getView(R.id.line_prescription_status);
        ImageView iv_status = helper.getView(R.id.iv_prescription_status);;
        // Integer.valueOf throws if the status is null or not a number.
        getStatusText(Integer.valueOf(item.getStatus()),tv_status_text,view_line,iv_status);
        helper.setText(R.id.tv_status_desc, "审核时间：" +   item.getLicence_time());
        // The check compares the raw string, so a value like " 1" or "01" counts as not equal to
        // "1".
        helper.setGone(R.id.tv_status_desc, !"1".equals(item.getStatus()));

    }
    /**
     * Code 1 uses color_FDBF49 with "待审核", 2 uses color_00d092 with "已通过", and 3 uses color_ff736e
     * with "未通过". Any other code reuses the status-3 color and icon.
     */
    private void getStatusText(int status, TextView tv_status_text,View view_line, ImageView iv_status) {
        String statusText = "";
        switch (status){

            case 1:

                tv_status_text.setTextColor(tv_status_text.getContext().getResources().getColor(R.color.color_FDBF49));
                view_line.setBackgroundColor(view_line.getContext().getResources().getColor(R.color.color_FDBF49));
                iv_status.setImageResource(R.mipmap.icon_prescription_becheck);
                statusText = "待审核";

                break;

            case 2:
                tv_status_text.setTextColor(tv_status_text.getContext().getResources().getColor(R.color.color_00d092));
                view_line.setBackgroundColor(view_line.getContext().getResources().getColor(R.color.color_00d092));
                iv_status.setImageResource(R.mipmap.icon_prescription_passed);
                statusText = "已通过";
                break;
            case 3:
                tv_status_text.setTextColor(tv_status_text.getContext().getResources().getColor(R.color.color_ff736e));
                view_line.setBackgroundColor(view_line.getContext().getResources().getColor(R.color.color_ff736e));
                iv_status.setImageResource(R.mipmap.icon_prescription_notpass);
                statusText = "未通过";
                break;
            default:
                tv_status_text.setTextColor(tv_status_text.getContext().getResources().getColor(R.color.color_ff736e));
                view_line.setBackgroundColor(view_line.getContext().getResources().getColor(R.color.color_ff736e));
                iv_status.setImageResource(R.mipmap.icon_prescription_notpass);
                break;

        }

        // The text is set once after the switch; the default branch leaves statusText as "", so an
        // unknown code shows a blank label.
        tv_status_text.setText(statusText);


    }

}
