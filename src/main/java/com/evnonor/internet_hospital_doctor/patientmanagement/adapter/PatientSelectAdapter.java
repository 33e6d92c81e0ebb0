/*
 * Shows the same two-level group and patient list as ExpandableItemAdapter, with a checkbox on
 * each row for choosing who to send to. The constructor registers selector layouts for group rows
 * (type 0) and patient rows (type 1). convert binds names, counts, avatars and each item's
 * isChecked state. Tapping a group row expands or collapses it, using
 * ExpandableItemAdapter.collapseOthers in single-open mode. Checkbox taps reach only the base
 * adapter's item-child click listener, so the caller decides how selection changes.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.GroupItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PatientItem;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

/**
 * 选择发送给某人
 */
public class PatientSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ExpandableItemAdapter";
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;


    private boolean isOnlyExpandOne = false; // 默认情况下，可以同时展开多个组
    private ExpandableItemAdapter.IChildOnClickListener iChildOnClickListener;

    public PatientSelectAdapter(List<MultiItemEntity> data) {
        super(data);


        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_group_name_selector);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_patient_selector);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final GroupItem groupItem = (GroupItem) item;
                holder.setText(R.id.tv_group_name, groupItem.title)
                        .setImageResource(R.id.iv_arrow, groupItem.isExpanded() ? R.mipmap.icon_management_triangledown : R.mipmap.icon_management_triangleright);

                // The group row always shows the number of patients in the group; unlike
                // ExpandableItemAdapter, it has no alert count.
                holder.setText(R.id.tv_user_count, groupItem.getSubItems().size() + "");

                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time because expansions above this row shift
                    // it. In single-open mode collapseOthers returns the group's updated index.
                    int pos = holder.getAdapterPosition();
                    if (groupItem.isExpanded()) {
                        collapse(pos);
                    } else {
                        if (isOnlyExpandOne) {
                            pos = ExpandableItemAdapter.collapseOthers(this, groupItem);
                        }
                        expand(pos);
                    }
                });

                // The box only mirrors the model: on every bind it shows isChecked() again,
                // whatever state a previous tap left it in.
                holder.setChecked(R.id.cb_select,groupItem.isChecked());
                break;
            case TYPE_LEVEL_1:
                PatientItem patientItem = (PatientItem) item;
                holder.setText(R.id.tv_user_name, patientItem.getPatient_name())
                        .setText(R.id.tv_age, patientItem.getPatient_age());
                ImageView avatar = holder.getView(R.id.iv_avatar);
                GlideUtils.loadPatientImage(avatar.getContext(), patientItem.getPatient_partrait(), avatar, patientItem.getPatient_gender());
                setGender((ImageView) holder.getView(R.id.iv_gender), patientItem.getPatient_gender());
                holder.setChecked(R.id.cb_select,patientItem.isChecked());

                break;
        }

        // This runs for both row types, so a cb_select tap in any row reaches the item-child click
        // listener with that row's position.
        holder.addOnClickListener(R.id.cb_select);
    }

    /**
     * Uses the same mapping as ExpandableItemAdapter: 2 picks icon_home_woman_red, and any other
     * value picks icon_home_man_bule.
     */
    private void setGender(ImageView imageView, int gender) {
        imageView.setImageResource(gender == 1 ? R.mipmap.icon_home_man_bule : (gender == 2 ? R.mipmap.icon_home_woman_red : R.mipmap.icon_home_man_bule));
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }

    public void setChildOnClickListener(ExpandableItemAdapter.IChildOnClickListener iChildOnClickListener) {
        this.iChildOnClickListener = iChildOnClickListener;
    }

    public interface IChildOnClickListener {
        void childClick(PatientItem patientItem);
    }
}
