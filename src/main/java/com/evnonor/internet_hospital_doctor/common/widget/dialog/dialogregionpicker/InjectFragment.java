/*
 * Loads the region list over the network for DialogRegionPicker, using a headless fragment added
 * to the calling activity so the request follows that activity's lifecycle. injectIfNeededIn finds
 * or adds the fragment. subscribeLoadCityList shows a loading dialog, fetches on the io scheduler,
 * caches a non-empty result as JSON in a static field and hands the list to the callback on the
 * main thread. onDestroy disposes any request still running.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCityListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述: 省市区加载
 */
public class InjectFragment extends Fragment {
    /**
     * The fully qualified class name serves as the tag, so the lookup finds the instance already
     * added to this activity.
     */
    private static final String INJECT_FRAGMENT_TAG = "com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker.InjectFragment";

    /**
     * 获取已添加的fragment，没有则创建
     */
    public static InjectFragment injectIfNeededIn(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        InjectFragment injectFragment = (InjectFragment) manager.findFragmentByTag(INJECT_FRAGMENT_TAG);
        if (injectFragment == null) {
            injectFragment = new InjectFragment();
            manager.beginTransaction().add(injectFragment, INJECT_FRAGMENT_TAG).commit();
            // Running the commit at once attaches the fragment before it is returned, so
            // getActivity() is set when subscribeLoadCityList is called right after.
            manager.executePendingTransactions();
        }
        return injectFragment;
    }

    MVPModel model;
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * 加载省市区数据
     */
    public synchronized void subscribeLoadCityList(final RequestCityDataCallback callback) {
        // The host activity must implement IBaseView, or the cast on the next line fails.
        if (getActivity() == null || callback == null) {
            return;
        }
        ((IBaseView) getActivity()).showLoadingTextDialog(R.string.text_loading,15000000L);
        if (model == null) {
            model = new MVPModel();
        }
        // The map step runs on the io thread, so the cache is written before onSuccess runs on the
        // main thread.
        model.getCommonService().getCityList(3,null,null)
                .map(new Function<ResCityListBean, ResCityListBean>() {
                    @Override
                    public ResCityListBean apply(ResCityListBean cityBean) throws Exception {
                        // An empty or missing list is not cached, so parseCityJson keeps returning
                        // null and a later picker fetches again.
                        if (cityBean.getData()!=null && cityBean.getData().size()>0){
                            saveCityJson(cityBean.getData());
                        }
                        return cityBean;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Each subscription is added to the composite so onDestroy can cancel a
                        // request whose activity is gone.
                        InjectFragment.this.disposable.add(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResCityListBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // A result can arrive after the fragment detaches. With no host there is
                        // no loading dialog to hide and nowhere to show a toast.
                        if (getActivity() == null) {
                            return;
                        }
                        ((IBaseView) getActivity()).hideLoadingTextDialog();
                        ((IBaseView) getActivity()).showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResCityListBean data, int status, String msg) {
                        if (getActivity() == null) {
                            return;
                        }
                        ((IBaseView) getActivity()).hideLoadingTextDialog();
                        // The list goes to the callback as received, even when it was too empty to
                        // cache.
                        callback.onSucceed(data.getData());
                    }
                });
    }

    public static void saveCityJson(List<ResCityListBean.DataBean> data) {
        Constants.CYTY_JSON_TEMP = JSON.toJSONString(data);
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    public interface RequestCityDataCallback {
        void onSucceed(List<ResCityListBean.DataBean> data);
    }
}
