/*
 * Draws the work-point and income screens from one list of IntegralAdapterBean items, each
 * choosing one of nine layouts through getItemType. convert casts items to the bean class that
 * matches their type, so a type must only be returned by that class; types 1, 2 and 7 take display
 * text from the item's toString. Types 4 and 9 are static layouts with nothing bound. Types 7 and
 * 8 register child clicks on the statement icon and the task button, which reach the owner through
 * the base adapter's child-click listener.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegralTask;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotSettlement;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSettledIncome;

import java.util.List;

/**
 * 类名：工分明细适配器
 */

public class IntegralDetailAdapter extends BaseMultiItemQuickAdapter<IntegralDetailAdapter.IntegralAdapterBean, BaseViewHolder> {
    private static final int ITEM_INTEGRAL_DETAIL_TITLE = 1;//工分列表标题
    private static final int ITEM_INTEGRAL_DETAIL = 2;//工分列表内容
    private static final int ITEM_INCOME_UNSETTLEMENT = 3;//总收入页面：未结算收入
    private static final int ITEM_INCOME_UNSETTLEMENT_DESCRIPTION = 4;//总收入页面：未结算收入描述
    private static final int ITEM_INCOME_SETTLE_TITLE=5;//总收入页面：已结算收入标题
    private static final int ITEM_INCOME_SETTLE=6;//总收入页面：已结算收入列表
    private static final int ITEM_INTEGRAL_UNFINISHED_SETTLE =7;//本月工分
    private static final int ITEM_INTEGRAL_RECORD= 8;//本月工分
    private static final int ITEM_DIVIDING_LINE= 9;//分割线


    /**
     * Marker text for a detail row with no work points earned; a detail row whose toString equals
     * it shows only this text.
     */
    public static final String NOT_OBTAINED = "未获得工分";

    public IntegralDetailAdapter(List<IntegralAdapterBean> data) {
        super(data);
        addItemType(ITEM_INTEGRAL_DETAIL_TITLE, R.layout.list_item_integral_detail_title);
        addItemType(ITEM_INTEGRAL_DETAIL, R.layout.list_item_integral_detail);
        addItemType(ITEM_INCOME_UNSETTLEMENT, R.layout.list_item_income_unsettlement);
        addItemType(ITEM_INCOME_UNSETTLEMENT_DESCRIPTION, R.layout.list_item_income_unsettlement_description);
        addItemType(ITEM_INCOME_SETTLE_TITLE,R.layout.list_item_income_settled_title);
        addItemType(ITEM_INCOME_SETTLE,R.layout.list_item_income_settled);
        addItemType(ITEM_INTEGRAL_UNFINISHED_SETTLE, R.layout.list_item_integral_unfinished);
        addItemType(ITEM_INTEGRAL_RECORD, R.layout.list_item_integral_record);
        addItemType(ITEM_DIVIDING_LINE, R.layout.list_item_integral_dividing_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralAdapterBean item) {
        Log.e("TAG", "-----" + helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case ITEM_INTEGRAL_DETAIL_TITLE: {
                TextView tvSubTitle = helper.itemView.findViewById(R.id.sub_title);
                // A comma splits the text into title and subtitle: "Mar,Total 12" gives title
                // "Mar" and subtitle "Total 12". The -1 limit keeps empty parts, so "Mar," still
                // has a second element and shows an empty subtitle; text after a second comma is
                // dropped.
                if (item.toString().contains(",")) {
                    String[] contents = item.toString().split(",", -1);
                    helper.setText(R.id.tv_title, contents[0]);
                    helper.setText(R.id.sub_title, contents[1]);
                    tvSubTitle.setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.tv_title, item.toString());
                    tvSubTitle.setVisibility(View.GONE);
                }
                break;
            }
            case ITEM_INTEGRAL_DETAIL:
                String s = item.toString();
                Log.e("ITEM_INTEGRAL_DETAIL--------", item.toString());
                if (NOT_OBTAINED.equals(s)) {
                    helper.setText(R.id.tv_content, NOT_OBTAINED);
                } else {
                    helper.setText(R.id.tv_content, item.toString());
                    // Earned rows show "+N工分". An integral of exactly "0" also shows the 患者取消订单
                    // note, and any other value hides it; setGone(id, true) makes a view visible.
                    helper.setText(R.id.tv_integral_increase,"+" + item.getIntegral() + "工分");
                    if(item.getIntegral().equals("0")){
                        helper.setGone(R.id.tv_desc_integral,true);
                        helper.setText(R.id.tv_desc_integral,"患者取消订单");
                    }else {
                        helper.setGone(R.id.tv_desc_integral,false);
                    }
                }
                break;
            case ITEM_INCOME_UNSETTLEMENT:
                ResNotSettlement.DataBean notSettlement = (ResNotSettlement.DataBean) item;
                helper.setText(R.id.tv_month, notSettlement.getShow_month());
                helper.setText(R.id.tv_income,notSettlement.getIncome());
                // With no expected settlement date, both the forecast label and the date line are
                // hidden.
                if (TextUtils.isEmpty(notSettlement.getExpect_settlement_date())) {
                    helper.setGone(R.id.tv_forecast,false).setGone(R.id.tv_content,false);
                }else {
                    helper.setGone(R.id.tv_forecast,true).setGone(R.id.tv_content,true);
                    helper.setText(R.id.tv_content,"预结算日期："+notSettlement.getExpect_settlement_date());
                }
                break;
            case ITEM_INCOME_UNSETTLEMENT_DESCRIPTION:
                break;
            case ITEM_INCOME_SETTLE_TITLE:
                ResSettledIncome.DataBean settled =(ResSettledIncome.DataBean)item;
                helper.setText(R.id.tv_time,settled.getShow_month()).setText(R.id.tv_value,"总收入(元)："+settled.getAll_income());
                break;
            case ITEM_INCOME_SETTLE:
                ResSettledIncome.DataBean.IncomeListBean incomeListBean =(ResSettledIncome.DataBean.IncomeListBean) item;
                // History rows put the month number into the 历史未结算转入 pattern; other rows show it
                // before 月收入(元).
                helper.setText(R.id.tv_month_title,incomeListBean.isIs_history()?String.format("历史未结算转入 —%s月收入(元)",incomeListBean.getMonth_num()):incomeListBean.getMonth_num()+"月收入(元)")
                        .setText(R.id.tv_content,"结算日期："+incomeListBean.getSettlement_date())
                        .setText(R.id.tv_integral_increase,"+"+incomeListBean.getIncome());
                break;
            case ITEM_INTEGRAL_UNFINISHED_SETTLE: {
                    ResIntegralTask.DataBean bean = (ResIntegralTask.DataBean) item;
                    helper.setText(R.id.tv_task_all, bean.getMonth_total_integral());//本月总工分
                    helper.setText(R.id.tv_content, item.toString());
                    helper.setText(R.id.tv_task_unfinished, "本月未完成工分："+bean.getMonth_unfinished_integral());//未完成工分
                    // The unfinished total is parsed as a float. Zero hides the go-to-task button
                    // and greys the text; any other value shows the button and colors the text
                    // red. A null or non-numeric value makes parseFloat throw.
                    boolean isgone=Float.parseFloat(bean.getMonth_unfinished_integral()) == 0;//本月未完成0，则去任务按钮
                    helper.setGone(R.id.tv_task_do,!isgone);
                    helper.setTextColor(R.id.tv_task_unfinished,mContext.getResources().getColor(isgone?R.color.color_7b7b7b:R.color.color_ff746e));

                    helper.addOnClickListener(R.id.iv_task_statement);
                    helper.addOnClickListener(R.id.tv_task_do);

                }
                break;
            case ITEM_INTEGRAL_RECORD: {
                ResIntegralTask.DataBean bean = (ResIntegralTask.DataBean) item;
                helper.setText(R.id.tv_task_all, bean.getMonth_total_integral());//本月总工分
                // Type 8 applies the same button and color rule as type 7, and fills four string
                // resources with the month's task points, the history unfinished points, the
                // completed points and the month's unfinished points.
                helper.setText(R.id.text_record_month, mContext.getString(R.string.text_integral_record_month, bean.getMonth_task_integral()));
                helper.setText(R.id.text_record_cumulative, mContext.getString(R.string.text_integral_record_cumulative, bean.getHistory_unfinished_integral()));
                helper.setText(R.id.text_record_finish, mContext.getString(R.string.text_integral_record_finish, bean.getIntegral_completed()));
                helper.setText(R.id.tv_task_unfinished, mContext.getString(R.string.text_integral_record_incomplete, bean.getMonth_unfinished_integral()));
                boolean isgone = Float.parseFloat(bean.getMonth_unfinished_integral()) == 0;//本月未完成0，则去任务按钮
                helper.setGone(R.id.tv_task_do, !isgone);
                helper.setTextColor(R.id.tv_task_unfinished, mContext.getResources().getColor(isgone ? R.color.color_7b7b7b : R.color.color_ff746e));
                helper.addOnClickListener(R.id.iv_task_statement);
                helper.addOnClickListener(R.id.tv_task_do);
            }
            break;
            case ITEM_DIVIDING_LINE:
                break;
        }
    }

    /**
     * 分割线
     */
    public static class IntegralDividingLine extends IntegralDetailAdapter.IntegralAdapterBean{

        /**
         * A dividing-line item carries no points, so getIntegral returns an empty string, and its
         * type 9 maps to a layout that convert leaves untouched.
         */
        @Override
        public String getIntegral() {
            return "";
        }

        @Override
        public int getItemType() {
            return ITEM_DIVIDING_LINE;
        }
    }

    /**
     * Base for every row in this adapter: getItemType from MultiItemEntity picks the layout,
     * getIntegral supplies the point value that detail rows show, and subclasses supply display
     * text through toString.
     */
    public static abstract class IntegralAdapterBean  implements MultiItemEntity {
        public abstract String getIntegral();
    }

}
