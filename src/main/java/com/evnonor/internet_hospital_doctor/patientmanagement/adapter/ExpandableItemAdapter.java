/*
 * Shows a two-level patient list in which group rows expand and collapse to show or hide their
 * patient rows. The constructor maps group rows (type 0) and patient rows (type 1) to their
 * layouts, and convert binds each row from its GroupItem or PatientItem and sets its click
 * handling. Group rows toggle in place and, in single-open mode, first close the others through
 * collapseOthers, which PatientSelectAdapter also uses. Patient rows send whole-row taps to
 * IChildOnClickListener and tv_unregister taps to the base adapter's child-click listener.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientRegistration;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.GroupItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PatientItem;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.RoundCornerTextView;

import java.util.List;

/**
 * 患者管理分组列表适配器
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ExpandableItemAdapter";
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;


    /**
     * When true, opening a group first collapses every other expanded group, so only the group
     * just opened is left open.
     */
    private boolean isOnlyExpandOne = false; // 默认情况下，可以同时展开多个组
    private IChildOnClickListener iChildOnClickListener;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);


        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_group_name);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_patient);
    }

    /** Collapses every expanded group but keep, from the last up, and returns keep's position then. */
    static int collapseOthers(BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter, GroupItem keep) {
        // The loop runs backwards because collapsing the group at i removes only the rows after i,
        // so the lower indexes still to visit stay valid. keep's own index can still move, so it
        // is looked up again: with an open group at 0 holding three patients and keep at 4,
        // collapsing row 0 removes rows 1–3 and keep moves to 1.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            MultiItemEntity other = adapter.getData().get(i);
            if (other != keep && other instanceof GroupItem && ((GroupItem) other).isExpanded()) {
                adapter.collapse(i);
            }
        }
        // indexOf gives -1 if keep is not in the data.
        return adapter.getData().indexOf(keep);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final GroupItem groupItem = (GroupItem) item;
                holder.setText(R.id.tv_group_name, groupItem.title)
                        .setImageResource(R.id.iv_arrow, groupItem.isExpanded() ? R.mipmap.icon_management_triangledown : R.mipmap.icon_management_triangleright);
                // A positive alert count replaces the member total. With 5 patients and 2 alerts
                // the row shows 2 in new_user_count; with a null or 0 alert count it shows 5 in
                // tv_user_count.
                if (groupItem.getAlertNum() == null || groupItem.getAlertNum() == 0) {//当值为null时要做判断,否可以崩溃
                    holder.setVisible(R.id.new_user_count, false);
                    holder.setVisible(R.id.tv_user_count, true);
                    holder.setText(R.id.tv_user_count, groupItem.getSubItems().size() + "");
                } else {
                    holder.setVisible(R.id.new_user_count, true);
                    holder.setVisible(R.id.tv_user_count, false);
                    holder.setText(R.id.new_user_count, String.valueOf(groupItem.getAlertNum()));
                }

                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time, not at bind time, because expanding or
                    // collapsing groups above this row moves it.
                    int pos = holder.getAdapterPosition();
                    if (groupItem.isExpanded()) {
                        collapse(pos);
                    } else {
                        if (isOnlyExpandOne) {
                            // pos is replaced with the group's new index because the collapses
                            // above may have shifted it.
                            pos = collapseOthers(this, groupItem);
                        }
                        expand(pos);
                    }
                });


                break;
            case TYPE_LEVEL_1:
                PatientItem patientItem = (PatientItem) item;
                ResPatientRegistration.DataBean registerInfo = (ResPatientRegistration.DataBean) patientItem.getExtend();
                // Taps on tv_unregister go to the base adapter's item-child click listener, not to
                // IChildOnClickListener.
                holder.addOnClickListener(R.id.tv_unregister);
                holder.setText(R.id.tv_user_name, patientItem.getPatient_name())
                        .setText(R.id.tv_age, patientItem.getPatient_age());
                ImageView avatar = holder.getView(R.id.iv_avatar);
                GlideUtils.loadPatientImage(avatar.getContext(), patientItem.getPatient_partrait(), avatar, patientItem.getPatient_gender());

                setGender((ImageView) holder.getView(R.id.iv_gender), patientItem.getPatient_gender());
                TextView tvUnregister = holder.getView(R.id.tv_unregister);
                // The unregister button appears only when the item has no extend info and is not
                // registered. After an SMS has been sent it stays visible but is disabled and
                // greyed.
                if (registerInfo == null && !patientItem.isIs_registered()) {
                    tvUnregister.setVisibility(View.VISIBLE);
                    if (patientItem.isIs_send_sms()) {
                        tvUnregister.setEnabled(false);
                        tvUnregister.setTextColor(tvUnregister.getContext().getResources().getColor(R.color.color_adb3be));
                    } else {
                        tvUnregister.setEnabled(true);
                        tvUnregister.setTextColor(tvUnregister.getContext().getResources().getColor(R.color.color_1773FC));
                    }
                } else {
                    tvUnregister.setVisibility(View.GONE);
                }
                // iv_like is shown only when isIs_attention() is true, and is GONE otherwise.
                holder.setGone(R.id.iv_like, patientItem.isIs_attention());
                holder.itemView.setOnClickListener(v -> {
                    holder.getAdapterPosition();
                    if (null != iChildOnClickListener) {
                        iChildOnClickListener.childClick(patientItem);
                    }
                });

                RoundCornerTextView tvStatus = holder.getView(R.id.tv_status);
                // The status badge depends only on the extend object; without one it is hidden
                // whatever the registration flags say.
                if (registerInfo != null) {
                    tvStatus.setVisibility(View.VISIBLE);
                    //状态（1：未接受；2：已接受；3：已拒绝）
                    if (registerInfo.getStatus() == 1) {
                        tvStatus.setText("接受");
                        tvStatus.setTextColor(Color.WHITE);//0xFFFFFFFF
                        tvStatus.setBgColor(tvStatus.getContext().getResources().getColor(R.color.color_7DC556));
                    } else if (registerInfo.getStatus() == 2) {
                        tvStatus.setText("已接受");
                        tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_ABABAB));
                        tvStatus.setBgColor(Color.TRANSPARENT);
                    } else if (registerInfo.getStatus() == 3) {
                        tvStatus.setText("已拒绝");
                        tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_ABABAB));
                        tvStatus.setBgColor(Color.TRANSPARENT);
                    }
                } else {
                    tvStatus.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * 1 picks icon_home_man_bule, 2 picks icon_home_woman_red, and any other value falls back to
     * the icon used for 1.
     */
    private void setGender(ImageView imageView, int gender) {
        imageView.setImageResource(gender == 1 ? R.mipmap.icon_home_man_bule : (gender==2 ? R.mipmap.icon_home_woman_red : R.mipmap.icon_home_man_bule));
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }

    public void setChildOnClickListener(IChildOnClickListener iChildOnClickListener) {
        this.iChildOnClickListener = iChildOnClickListener;
    }

    public interface IChildOnClickListener {
        void childClick(PatientItem patientItem);
    }
}
