package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;

/**
 * Saved addresses: consignee, phone and full address, an edit icon and, when choosing an
 * address (type 2), a check box on the row marked this_use. The address the caller had chosen
 * before (selectedItemId) is marked when it shows up, as long as no row is marked yet.
 */
public class AddressBookAdapter extends BaseQuickAdapter<ResAddressListBean.DataBean, BaseViewHolder> {

    private final int mActiveType;
    private int mSelectedItemId = -1;

    public AddressBookAdapter(Context context, int activeType) {
        super(R.layout.item_address_book);
        mActiveType = activeType;
    }

    public void setSelectedItemId(int selectedItemId) {
        mSelectedItemId = selectedItemId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResAddressListBean.DataBean item) {
        if (mSelectedItemId != -1 && item.getId() == mSelectedItemId) {
            boolean anyMarked = false;
            for (ResAddressListBean.DataBean d : getData()) {
                anyMarked |= d.isThis_use();
            }
            item.setThis_use(!anyMarked || item.isThis_use());
            mSelectedItemId = -1;
        }
        helper.setText(R.id.tv_name, item.getConsignee());
        helper.setText(R.id.tv_phone, item.getPhone_num());
        helper.setText(R.id.tv_address, join(item.getProvince(), item.getCity(), item.getDistrict())
                + " " + (item.getAddress() == null ? "" : item.getAddress()));
        helper.setChecked(R.id.cb_check, item.isThis_use());
        helper.getView(R.id.cb_check).setVisibility(mActiveType == 2 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.cb_check);
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p);
            }
        }
        return sb.toString();
    }
}
