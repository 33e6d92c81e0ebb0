/*
 * Runs the qualification verification flow as four fragment steps in a pager the user cannot
 * swipe. initView reads the isVip and refuse flags from the intent and builds all four fragments
 * with them. initData asks the presenter for the existing detail by qualification id. The
 * presenter's showVerifyDetail callback stores the returned bean and hands it to every fragment.
 * The fragments then move between steps through the toX methods and call saveDraft or submit,
 * which send that shared bean. On success an event asks listeners to refresh, and the activity
 * finishes.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;
import com.evnonor.internet_hospital_doctor.common.util.BaiduOrcUtil;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.doctor.contract.AuthenticationInformationContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AuthenticationInformationPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationInformationActivity extends MVPActivityImpl<AuthenticationInformationContract.Presenter>
        implements AuthenticationInformationContract.View {
    /**
     * Intent extra keys shared by launcher and the reads in initView and initData.
     */
    private final static String KEY_IS_VIP = "IS_VIP";
    private final static String KEY_QUALIFICATIONID = "QUALIFICATIONID";
    private final static String KEY_REFUSE = "KEY_REFUSE";

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    private VerifyIDCardFragment verifyIDCardFragment;
    private VerifyInfoFragment verifyInfoFragment;
    private CertificatesInfoFragment certificatesInfoFragment;
    private PractisingCertFragment practisingCertFragment;

    private boolean isVip;
    private boolean refuse;

    /**
     * Null until showVerifyDetail runs; saveDraft and submit send whatever it holds at that
     * moment.
     */
    private ReqDoctorVerifyBean doctorVerifyInfo;
    /**
     * Only used to load the detail; saving reads the id from UserManager instead.
     */
    private String qualificationId;

    public static void launcher(Context context, boolean isVip, String qualificationId,boolean refuse) {
        Intent intent = new Intent(context, AuthenticationInformationActivity.class);
        intent.putExtra(KEY_IS_VIP, isVip);
        intent.putExtra(KEY_QUALIFICATIONID, qualificationId);
        intent.putExtra(KEY_REFUSE, refuse);
        context.startActivity(intent);
    }

    @Override
    protected AuthenticationInformationContract.Presenter createPresenter() {
        return new AuthenticationInformationPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_authentication_information;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must precede any use of viewPager, which is null until bound.
        ButterKnife.bind(this);
        isVip = getIntent().getBooleanExtra(KEY_IS_VIP, false);
        refuse = getIntent().getBooleanExtra(KEY_REFUSE, false);

        // All four steps get the same two flags, so vip and refusal handling is decided per
        // fragment.
        verifyIDCardFragment = VerifyIDCardFragment.newInstance(isVip,refuse);
        verifyInfoFragment = VerifyInfoFragment.newInstance(isVip,refuse);
        certificatesInfoFragment = CertificatesInfoFragment.newInstance(isVip,refuse);
        practisingCertFragment = PractisingCertFragment.newInstance(isVip,refuse);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(verifyIDCardFragment);
        fragmentList.add(verifyInfoFragment);
        fragmentList.add(certificatesInfoFragment);
        fragmentList.add(practisingCertFragment);

        String[] title = {"1", "2", "3"};
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, title);

        viewPager.setAdapter(adapter);
        // A limit of four keeps every step alive, so entered data survives moving between steps
        // and setDetail can reach all fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // With swiping off, pages change only through the toX methods and onBackPressed.
        viewPager.setNoScroll(true);
        viewPager.setDisableScrollAnimator(true);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Passed on as is; if the extra was not supplied this is null.
        qualificationId = getIntent().getStringExtra(KEY_QUALIFICATIONID);
        mPresenter.getVerifyDetail(qualificationId);
        // Paired with releaseBaiduOrc in onDestroy.
        BaiduOrcUtil.initBaiduOrc();
    }

    /**
     * Page indices 0 to 3 follow the order fragments were added in initView.
     */
    public void toVerifyIDCard() {
        viewPager.setCurrentItem(0);
    }

    public void toVerifyInfo() {
        viewPager.setCurrentItem(1);
    }

    public void toCertificates() {
        viewPager.setCurrentItem(2);
    }

    public void toPractisingCert() {
        viewPager.setCurrentItem(3);
    }

    /**
     * 保存草稿
     */
    public void saveDraft() {
        // A non-empty id in UserManager means a record exists and is updated with isSubmit false;
        // otherwise a new record is created, and that path takes no draft-or-submit flag.
        if(!TextUtils.isEmpty(UserManager.getQualificationId())){
            //提交资料到服务器
            mPresenter.submitVerifyInfo(doctorVerifyInfo, UserManager.getQualificationId(), false);
        }else{
            //创建资质审核
            mPresenter.createVerifyInfo(doctorVerifyInfo);
        }
    }

    /**
     * Same branching as saveDraft, but the update path passes true, which makes submitSucceed show
     * the submission message.
     */
    public void submit() {
        if(!TextUtils.isEmpty(UserManager.getQualificationId())){
            //提交资料到服务器
            mPresenter.submitVerifyInfo(doctorVerifyInfo, UserManager.getQualificationId(), true);
        }else{
            //创建资质审核
            mPresenter.createVerifyInfo(doctorVerifyInfo);
        }

    }

    public void saveAllUserInfo(){
        //提交所有信息
        if(certificatesInfoFragment != null){
            // The null check covers calls made before initView has built the fragments.
            certificatesInfoFragment.submitInfo("0",false);
        }
    }

    /**
     * No null checks, so this must run after initView.
     */
    public void onOccupationChange(boolean isDoctor) {
        verifyInfoFragment.setIsDoctor(isDoctor);
        practisingCertFragment.setIsDoctor(isDoctor);
    }

    /**
     * Back steps the pager back one page and leaves the activity only from page 0; from page 2,
     * three presses go to 1, then 0, then close.
     */
    @Override
    public void onBackPressed() {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            super.onBackPressed();
            return;
        }
        viewPager.setCurrentItem(currentItem - 1);
    }

    @Override
    public void appendPhotoData(ImageItem item, int imageType) {

    }

    @Override
    public void uploadImageSuccessfully(String remoteName, int imageType) {

    }

    @Override
    public void uploadError(int imageType) {

    }

    @Override
    public void submitError(int code, String message) {
        // For code 400001 a toast appears only when the message mentions id_card_number; a 400001
        // with any other message shows nothing.
        if(400001 == code ){
            if(!TextUtils.isEmpty(message) && message.contains("id_card_number")){
                showToast("身份证格式有误，请重新填写");
            }
        }else{
            showToast(message);
        }
    }

    @Override
    public void submitSucceed(boolean isSubmit) {
        if (isSubmit) {
            showToast("审核资料提交成功");
        } else {
            showToast("保存成功");
        }
        // Posted before finish so subscribers to RefreshMineEvent reload while this screen closes.
        EventBus.getDefault().post(new RefreshMineEvent());
        getActivity().finish();
    }

    @Override
    public void showVerifyDetail(ReqDoctorVerifyBean data, boolean refuse) {
        doctorVerifyInfo = data;
        verifyIDCardFragment.setDetail(doctorVerifyInfo,refuse);
        verifyInfoFragment.setDetail(doctorVerifyInfo,refuse);
        certificatesInfoFragment.setDetail(doctorVerifyInfo,refuse);
        practisingCertFragment.setDetail(doctorVerifyInfo,refuse);
        // A profession of 1 counts as doctor; any other value switches both occupation-aware
        // fragments to the non-doctor form.
        onOccupationChange(doctorVerifyInfo.getProfession() == 1);
    }

    @Override
    public void getVerifyDetailError(int retCode, String errorInfo) {
        // Concatenating with an empty string turns a null errorInfo into the text null instead of
        // passing null to showToast.
        showToast("" + errorInfo);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaiduOrcUtil.releaseBaiduOrc();
    }

    @Override
    public void showTitleInfo(List<TitleListBean> list) {

    }

    @Override
    public void setDepartments(ResDeptInfo.Data data) {

    }

    @Override
    public void getDepartmentsError(int retCode, String errorInfo) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void showUserInfo(ResUserCenter.DataBean dataBean) {

    }

    @Override
    public void showUnbindBankCardDialog() {

    }

    @Override
    public void getSingStatusSuccess() {

    }

    @Override
    public void showIdCardUsedDialog() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
