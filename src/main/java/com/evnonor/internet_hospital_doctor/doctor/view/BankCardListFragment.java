/*
 * Shows the doctor's bank cards in a vertical list and lets one be unbound after a confirm dialog.
 * The host MyBankCardActivity passes cards in through setBankCardList. It receives the delete
 * request with the card id and calls afterDelete once the removal has gone through. The fragment
 * remembers which row was picked between those two calls, and when the last card is removed it
 * asks the host to open the add-card flow.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCard;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.BankCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class BankCardListFragment extends Fragment {


	Unbinder unbinder;

	/**
	 * Backing list handed to the adapter once in initView; it is changed in place, never replaced,
	 * so the adapter keeps working on the same object.
	 */
	List<ResBankCard.DataBean> mCards = new ArrayList<>();
	private BankCardAdapter mAdapter;

	@BindView(R.id.rv_bank_card)
	RecyclerView rvBankCard;
	private String[] mButtonItems = new String[]{
			"解除绑定",
			"取消"
	};
	/**
	 * Row picked in the confirm dialog; afterDelete removes this index, so it must still match
	 * mCards when the host calls back.
	 */
	private int mDeletePosition;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bank_card_list, container,false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	/**
	 * Runs from onActivityCreated, so mAdapter is null before then and setBankCardList must not be
	 * called earlier.
	 */
	private void initView() {
		mAdapter = new BankCardAdapter();
		rvBankCard.setLayoutManager(new LinearLayoutManager(getContext()));
		rvBankCard.setAdapter(mAdapter);

		mAdapter.setNewData(mCards);
		mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			if(view.getId() == R.id.tv_delete){
				CommonDialogConfirm build = new CommonDialogConfirm.Builder()
						.title("删除银行卡")
						.content("是否删除该银行卡")
						.positiveMenuText("确认")
						.negativeMenuText("取消")
						.callback(new BaseDialogFragment.BaseDialogCallback() {
							@Override
							public void buttonRight(View view) {
								super.buttonLeft(view);
								// The position comes from the tapped row, e.g. tapping delete on
								// the third row stores 2.
								mDeletePosition = position;
								deleteBankCard();
							}
						}).build();
				build
						.show(getFragmentManager(), "showConfirmDialog");
			}
		});


	}

	/**
	 * Replaces the contents rather than the list object, so the reference the adapter holds stays
	 * valid; an empty input leaves an empty list.
	 */
	public void setBankCardList(List<ResBankCard.DataBean> list) {
		this.mCards.clear();
		this.mCards.addAll(list);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Casts the host activity, so the fragment works only inside MyBankCardActivity; the card id
	 * is read from the remembered row.
	 */
	private void deleteBankCard() {
		((MyBankCardActivity)getActivity()).deleteBankCard(mCards.get(mDeletePosition).getId());

	}


	public void afterDelete() {
		mCards.remove(mDeletePosition);
		// With one card left, removing it empties the list, so the host switches to adding a card
		// instead of refreshing the adapter.
		if(mCards.size() == 0){
			((MyBankCardActivity)getActivity()).toAddBankCard();
		}else {
			mAdapter.notifyDataSetChanged();

		}
	}
}
