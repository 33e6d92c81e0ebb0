/*
 * Lists prescription templates or draft prescriptions with one layout. convert writes the title
 * and diagnosis and picks the action button text from comeType, type and the collect flag. It
 * shows the clinic time only when one is present, then rebuilds drugs_ll with one inflated row per
 * drug of the first drugs_info group. The button and the whole item are registered as child-click
 * targets. Drug rows are inflated through the Activity's LayoutInflater, so the context passed in
 * must be an Activity.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;

public class PrescriptionMultiListAdapter extends BaseMultiItemQuickAdapter<ResPrescriptionsTemplateList.DataBean, BaseViewHolder> {

    /**
     * convert casts this to Activity, so any other Context fails with a ClassCastException once a
     * row with drugs is bound.
     */
    private Context mContext;
    private int comeType; // 0 我的药方模板列表调过来  1 处方草稿箱过来
    private int type;//1 普通处方模板 2专家处方模板 3接诊医生处方模板 4常用处方模板
    /**
     * 处方模板列表
     */
    public static final int TEMPLATE_LIST = 1;

    /**
     * comeType and type stay fixed for the life of the adapter, and every row's title prefix and
     * button text depend on them.
     */
    public PrescriptionMultiListAdapter(Context context, int comeType, int type) {
        super(null);
        this.mContext = context;
        this.comeType = comeType;
        this.type = type;
        addItemType(TEMPLATE_LIST, R.layout.item_template_list);


    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionsTemplateList.DataBean dataBean) {
        switch (helper.getItemViewType()) {
            case TEMPLATE_LIST:

                // Type 3 puts "就诊人: " before the template name; every other type uses "处方模板名称: ".
                helper.setText(R.id.template_title, ((type == 3) ? "就诊人: " : "处方模板名称: ") + dataBean.getTemplate_name())
                        .setText(R.id.template_content, "诊断:" + dataBean.getClinical_diagnosis());
                helper.addOnClickListener(R.id.template_btn);
                TextView tv_time = helper.itemView.findViewById(R.id.template_time);
                TextView tv_template_btn = helper.itemView.findViewById(R.id.template_btn);

                helper.addOnClickListener(R.id.item_template_list);

                // The button text is changed only when comeType is 0; for other sources it keeps
                // the layout's text. With comeType 0, type 0 shows "编辑", and other types show the
                // collect state.
                if (comeType == 0) {
                    if (type == 0) {
                        tv_template_btn.setText("编辑");
                    } else {
                        if (dataBean.isIs_collect()) {
                            tv_template_btn.setText("已收藏");
                        } else {
                            tv_template_btn.setText("收藏处方");
                        }

                    }
                }

                // A null or empty clinic time hides the row, and the visibility is set in both
                // branches so recycled rows stay correct.
                if (TextUtils.isEmpty(dataBean.getClinic_time())) {

                    tv_time.setVisibility(View.GONE);

                } else {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText("就诊时间：" + dataBean.getClinic_time());

                }


                LinearLayout drugsLl = helper.itemView.findViewById(R.id.drugs_ll);

                // Recycled rows keep the previous item's drug views, so without this clear they
                // would pile up on each bind.
                drugsLl.removeAllViews();

                if (dataBean.getDrugs_info() != null && dataBean.getDrugs_info().size() > 0) {

                    // Only group 0 of drugs_info is shown. Its drug list must be non-null whenever
                    // drugs_info has entries.
                    int drugSize = dataBean.getDrugs_info().get(0).getDrugs().size();
                    for (int i = 0; i < drugSize; i++) {

                        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_drugs_layout, null);

                        TextView tv_name = view.findViewById(R.id.tv_name);
                        TextView tv_specification = view.findViewById(R.id.tv_specification);
                        TextView tv_num = view.findViewById(R.id.tv_num);
                        LinearLayout edit_ll = view.findViewById(R.id.edit_ll);
                        TextView tv_usage = view.findViewById(R.id.tv_usage);
                        // This list is read-only, so the edit controls in each drug row are
                        // hidden.
                        edit_ll.setVisibility(View.GONE);
                        AddDrugsItem addDrugsItem = dataBean.getDrugs_info().get(0).getDrugs().get(i);


                        // The number prefix appears only when there is more than one drug, and it
                        // counts from 1. Two drugs read "1.A" and "2.B".
                        if (drugSize > 1) {
                            tv_name.setText((i + 1) + "." + addDrugsItem.getName());
                        } else {
                            tv_name.setText(addDrugsItem.getName());
                        }

                        tv_num.setText("x" + addDrugsItem.getDose_total());
                        tv_usage.setText("用法:" + addDrugsItem.getUsage_format());
                        tv_specification.setText(addDrugsItem.getSpecifications());

                        // The tag records the parent row's layout position at bind time, not the
                        // drug index.
                        view.setTag(helper.getLayoutPosition());

                        drugsLl.addView(view);


                    }

                }


                break;


            default:
                break;
        }


    }


}
