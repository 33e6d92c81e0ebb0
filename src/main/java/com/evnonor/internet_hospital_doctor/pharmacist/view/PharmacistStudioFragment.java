/*
 * Drives the pharmacist studio home screen: it loads banner slides, content columns, system
 * notices, patient statistics and activity pop-ups through StudioPresenter, and renders each
 * result in its StudioContract.View callback. initData fires five presenter requests. Selecting a
 * tab then asks for that column's content, which arrives in setListData. Pull-to-refresh and a
 * sticky statistics event re-run these requests. ButterKnife binds the view fields in onCreateView
 * and unbinds them in onDestroyView, so those fields are only usable in between. Several entry
 * buttons first check the user's qualification and show a certification dialog if it is missing.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshStudioStatisticsEvent;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ActivityBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.OssConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRotation;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResStudioStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.TabLayoutUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.ActivityPopDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.KnowledgeMultiListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.StudioContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.StudioPresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.AttendanceTimeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorMyAnswerActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.EducationTotalColumnsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MineFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ShareHealthActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ShareKnowledgeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveBroadcastListActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientManagementActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class PharmacistStudioFragment extends MVPCompatFragmentImpl<StudioPresenter>
        implements StudioContract.View, OnRefreshListener {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayoutMine;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind
     * on it.
     */
    Unbinder unbinder;
    @BindView(R.id.vg_action)
    View vgAction;
    @BindView(R.id.message_divider)
    View messageDivider;
    @BindView(R.id.banner_home)
    MZBannerView bannerHome;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_to_attendance)
    ImageView imgToAttendance;
    private KnowledgeMultiListAdapter adapter;
    /**
     * Host activity callback, set in onAttach only when the context implements the interface and
     * cleared in onDetach; the click handler null-checks it before use.
     */
    private StudioFragment.OnFragmentInteractionListener mListener;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.vg_title)
    RelativeLayout vgTitle;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.vf_notice)
    ViewFlipper vfNotice;
    @BindView(R.id.vg_notice)
    ViewGroup vgNotice;
    @BindView(R.id.tv_num_of_patient)
    TextView tvNumOfPatient;
    @BindView(R.id.vg_title_bottom)
    RelativeLayout vgTitleBottom;
    @BindView(R.id.tv_doctor_title_bottom)
    TextView tvDoctorTitleBottom;

    /**
     * Columns from the presenter plus a "hot content" entry inserted at index 0, so tab position N
     * maps to element N. It stays null until setColumnData runs and is also handed to
     * EducationTotalColumnsActivity.
     */
    ArrayList<ResColumnList.DataBean> columnList = null;
    /**
     * Slides currently shown in the banner; the page click listener reads from it by page
     * position.
     */
    private List<ResRotation.DataBean> bannerData;
    /**
     * Notice titles in the order their TextViews were added to vfNotice; each TextView's id is its
     * index here, which is how a click finds its title.
     */
    private List<String> mNotices = new ArrayList<>();
    /**
     * Last absolute app bar offset handled by the offset listener, kept so repeated callbacks with
     * an unchanged offset are skipped.
     */
    private int mAppBarOffset = 0;

    public PharmacistStudioFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     * @return A new instance of fragment PharmacistStudioFragment.
     */
    public static PharmacistStudioFragment newInstance() {
        return new PharmacistStudioFragment();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The five requests are independent; each answer arrives in its own view callback, and
        // onRefresh calls this method again to reload everything.
        mPresenter.getCarouselFigures();
        mPresenter.getColumnList("15577201033590001017331");
        mPresenter.getMessage();
        mPresenter.getStatistics();
        mPresenter.getPop();
    }

    /**
     * "Show more" footer appended after the content list; tapping it opens ShareKnowledgeActivity.
     */
    private View mFooterView;

    @Override
    protected void initView() {
        ResLoginBean.DataBean userInfo = UserManager.get().getUserInfo();
        // With no stored user info, nothing below is set up: no refresh, tab, banner-click, list
        // or app bar listeners, and no adapter.
        if(userInfo == null) {
            return;
        }

        refreshLayoutMine.setOnRefreshListener(this);
        // Banner pages auto-advance every 3000 ms.
        bannerHome.setDelayedTime(3000);
        messageDivider.setVisibility(View.GONE);
        vgAction.setVisibility(View.GONE);

        // Both titles read the user's name followed by the clinic suffix; the offset listener
        // below cross-fades the expanded and the collapsed one.
        tvDoctorTitle.setText(userInfo.getName() + "药师诊室");
        tvDoctorTitleBottom.setText(userInfo.getName() + "药师诊室");

        bannerHome.setIndicatorRes(R.drawable.shape_banner_no_select_indicator, R.drawable.shape_banner_select_indicator);
        // Raises the indicator dots by giving their RelativeLayout parent a 10 dp bottom margin,
        // converted to pixels for the screen density by dip2px.
        RelativeLayout indicatorParent = (RelativeLayout) bannerHome.getIndicatorContainer().getParent();
        ((RelativeLayout.LayoutParams)indicatorParent.getLayoutParams()).setMargins(0, 0, 0, DeviceUtil.dip2px(bannerHome.getContext(), 10));
        bannerHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Banner clicks do nothing until the user is qualified and slides have loaded.
                if(UserManager.isIsQualification() && bannerData != null && bannerData.size() > 0) {
                    ResRotation.DataBean bean = bannerData.get(position);
                    String url = "";
                    if(bean.has_detail()) {
                        String webUrl = App.getH5BaseUrl() + "#/doctorApp/pages/poster/detail?id=" + bean.getId();
                        try {
                            url = "ih://doctor/web?url=" + URLEncoder.encode(webUrl, "utf-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Otherwise the slide's own jump URL is used, and a null or empty one
                        // makes the click a no-op. URLs starting with "http" are encoded and
                        // wrapped in the same web deep link; any other string is parsed unchanged.
                        url= bean.getJump_url();
                        if(url == null || "".equals(url)) {
                            return;
                        }

                        try {
                            if(url.startsWith("http")) {
                                url = URLEncoder.encode(url, "UTF-8");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if(url.startsWith("http")) {
                            url = "ih://doctor/web?url=" + url;
                        }
                    }


                    Uri uri = Uri.parse(url);

                    if (uri == null) {
                        return;
                    }

                    // The click is reported for statistics before the launch is attempted, so it
                    // is counted even when no activity can open the URI.
                    mPresenter.statisticsRotation(bean.getId());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // Resolving the intent first avoids ActivityNotFoundException; when nothing
                    // matches, the click is dropped silently.
                    List<ResolveInfo> resolveInfos = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    boolean intentSafe = resolveInfos != null && resolveInfos.size() > 0;
                    if (intentSafe) {
                        startActivity(intent);
                    }
                }

            }
        });

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes columnList directly. This holds because setColumnData adds
                // one tab per element, in list order. The chosen column's content is delivered to
                // setListData.
                mPresenter.getContentList(columnList.get(tab.getPosition()).getUid());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The empty view shows while the list has no data; fixed size is off because item heights
        // vary.
        adapter = new KnowledgeMultiListAdapter(getActivity());
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data, null, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(decoration);



        mFooterView = getLayoutInflater().inflate(R.layout.footer_view_show_more, null, false);
        mFooterView.setOnClickListener(v -> ShareKnowledgeActivity.launcher(getContext()));
        adapter.setFooterView(mFooterView);
        // The cast assumes the adapter holds ResMediaContentListBean items; each tap opens the
        // article web view through jump2DetailPage.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResMediaContentListBean.DataBean item = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
                jump2DetailPage(getActivity(), item);
            }
        });

        // Fade the top title out and the bottom title in as the app bar collapses
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            // The offset is 0 when fully expanded and goes negative as the bar collapses; taking
            // the absolute value turns it into a scrolled distance.
            verticalOffset = Math.abs(verticalOffset);
            if (mAppBarOffset == verticalOffset) {
                return;
            }
            // Fade distance in pixels. At offset 235 the top title and background sit at alpha
            // (470-235)/470 = 0.5 and the bottom title at 235/470 = 0.5.
            int scrollHeight = 470;
            if(verticalOffset < scrollHeight) {
                vgTitle.setAlpha((float)(scrollHeight - verticalOffset) / scrollHeight);
                ivTopBg.setAlpha((float)(scrollHeight - verticalOffset) / scrollHeight);
                vgTitleBottom.setAlpha((float)verticalOffset / scrollHeight);
            } else if(verticalOffset != 0){
                mAppBarOffset = scrollHeight;
                // At 470 px or more, the state is clamped to fully collapsed: top title and
                // background hidden, bottom title opaque.
                vgTitle.setAlpha(0);
                ivTopBg.setAlpha(0);
                vgTitleBottom.setAlpha(1);
            }

            mAppBarOffset = verticalOffset;

        });
    }

    /**
     * Nothing is loaded lazily; all requests start in initData.
     */
    @Override
    protected void lazyLoadData() { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unless the host implements this listener, the online reception and AI diagnosis buttons
        // do nothing.
        if (context instanceof StudioFragment.OnFragmentInteractionListener) {
            mListener = (StudioFragment.OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected StudioPresenter createPresenter() {
        return new StudioPresenter();
    }

    /**
     * Returns true when qualified. Otherwise it shows the certification dialog as a side effect
     * and returns false, so callers just skip their action.
     */
    private boolean hasQualification() {
        if(!UserManager.isIsQualification()) {
            showUserCertificationDialog();
            return false;
        }

        return true;
    }

    /**
     * Dialog saying identity verification is incomplete; only the right button has an action here,
     * and it opens the authentication flow through MineFragment.goAuthentication.
     */
    private void showUserCertificationDialog(){
        new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("您的个人资料尚未通过审核，请\n尽快完成身份认证。")
                .positiveMenuText("前往认证")
                .negativeMenuText("暂不认证")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        MineFragment.goAuthentication(getActivity(), 0);
                    }})
                .build().show(getFragmentManager(), "showUserCertificationDialog");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_work_pharmacist;
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this fragment into EventBus, which is how
        // RefreshStudioStatisticsEvent reaches redDotShowChange.
        return true;
    }

    /**
     * One handler for all studio buttons; ids with no case in the switch below are ignored.
     */
    @OnClick({R.id.vg_online_reception, R.id.img_to_attendance, R.id.iv_knowledge_more, R.id.vg_ai_diagnose,
            R.id.vg_consult, R.id.vg_patient_manage, R.id.vg_share_knowledge, R.id.vg_share_health,
            R.id.iv_studio_publish,  R.id.vg_live ,R.id.iv_my_code, 2131297120})

    public void onViewClicked(View view) {
        // Taps that CheckDoubleClick flags as a fast repeat are dropped before any navigation.
        if(CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

            switch (view.getId()) {
                // Online reception reaches the host with no qualification check, while AI
                // diagnosis below calls the same listener only for qualified users.
                case R.id.vg_online_reception:
                        if (null != mListener) {
                            mListener.onFragmentInteraction();
                        }

                    break;
                case R.id.img_to_attendance:
                    AttendanceTimeActivity.launcher(getContext());
                    break;
                case R.id.vg_ai_diagnose:
                    if (hasQualification()) {
                        if (null != mListener) {
                            mListener.onFragmentInteraction();
                        }
                    }

                    break;
                case R.id.vg_consult:
                    if (hasQualification()) {
                        startActivity(new Intent(getActivity(), DoctorMyAnswerActivity.class));
                    }
                    break;
                case R.id.vg_patient_manage:
                    if (hasQualification()) {
                        PatientManagementActivity.launcher(getContext());
                    }
                    break;
                case R.id.vg_live:
                    if (hasQualification()) {

                        LiveBroadcastListActivity.launcher(getContext());
                    }
                    break;
                case R.id.vg_share_knowledge:

                        ShareKnowledgeActivity.launcher(getContext());
                    break;
                case R.id.vg_share_health:
                        ShareHealthActivity.launcher(getContext());
                    break;
                case R.id.iv_studio_publish:
                    HealthKnowledgeActivity.launcher(getContext());

                    break;
                case R.id.iv_knowledge_more:
                    // Works only once the columns have loaded. It passes the full list and the
                    // selected tab position, and onActivityResult selects the tab index sent back.
                    if (null != columnList) {
                        Intent intent = new Intent(getActivity(), EducationTotalColumnsActivity.class);
                        intent.putExtra("extra_column_list", columnList);
                        intent.putExtra("extra_column_id", tabLayout.getSelectedTabPosition());
                        startActivityForResult(intent, REQ_CODE_COLUMN);
                    }
                    break;

                case R.id.iv_my_code://二维码
                    startActivity(new Intent(getActivity(), QRCodeActivity.class));
                    break;
            }

    }
    /**
     * Request code that onActivityResult matches to recognise the column picker's result.
     */
    private final int REQ_CODE_COLUMN = 203;
    @Override
    public void showRequestError(int errorType, String message) {
        // Errors with an empty message are not shown.
        if (!TextUtils.isEmpty(message)) showToast(message);
    }

    @Override
    public void checkUpdateResult(ApkUpdateInfo info) {
    }

    @Override
    public void setUserInfo(ResUserCenter res) { }

    @Override
    public void setOssConfig(OssConfigBean data) { }

    @Override
    public void setActivityData(ActivityBean bean) { }

    @Override
    public void showCarouselFigures(ResRotation data) {
        // A null or empty response keeps the current slides. The banner is paused while its pages
        // are swapped and restarted afterwards, so autoplay resumes on the new pages.
        if(data != null && data.getData() != null && !data.getData().isEmpty()) {
            bannerData = data.getData();
            bannerHome.pause();
            bannerHome.setPages(data.getData(), new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            bannerHome.start();
        }
    }

    @Override
    public void setColumnData(List<ResColumnList.DataBean> list) {
        // The cast requires the presenter to pass an ArrayList; that same list is kept and
        // modified below.
        columnList = (ArrayList<ResColumnList.DataBean>) list;

        // Tabs are rebuilt from scratch so a refresh does not duplicate them. columnList is
        // assigned and the hot entry inserted before any tab is added, because adding the first
        // tab to an empty TabLayout selects it, and the listener then reads columnList.get(0) and
        // requests uid "0".
        tabLayout.removeAllTabs();
        ResColumnList.DataBean hotBean = new ResColumnList.DataBean();
        hotBean.setUid("0");
        hotBean.setName_cn("热门内容");
        columnList.add(0, hotBean);

        for (int i = 0; i < columnList.size(); i++){
            ResColumnList.DataBean bean = columnList.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(bean.getName_cn());
            tabLayout.addTab(tab);
        }

        TabLayoutUtils.setTabWidth(tabLayout, 32);

    }

    @Override
    public void setListData(List<ResMediaContentListBean.DataBean> list) {
        // replaceData swaps the whole list, so each tab switch shows only that column's items.
        adapter.replaceData(list);
    }

    @Override
    public void setLoadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void showMessage(List<ResMessage.DataBean> list) {
        // Old notices are cleared first, so each call shows exactly the latest list.
        mNotices.clear();
        vfNotice.removeAllViews();
        if (list != null && list.size() != 0) {
            vgNotice.setVisibility(View.VISIBLE);
            // With notices present, the divider is shown only for the doctor user type; an empty
            // or null list hides the notice area, makes the divider invisible and skips the
            // flipper setup.
            if(Constants.KEY_USER_TYPE_DOCTOR == UserManager.get().getUserType()) {
                messageDivider.setVisibility(View.VISIBLE);
            }
        } else {
            vgNotice.setVisibility(View.GONE);
            messageDivider.setVisibility(View.INVISIBLE);
            return;
        }
        int i = 0;
        for(ResMessage.DataBean message : list) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(13);
            tv.setLines(1);
            tv.setText(message.getTitle());
            // The id is the notice's index: the third notice gets id 2, and its click looks up
            // mNotices.get(2).
            tv.setId(i);
            tv.setOnClickListener(mNoticeClickListener);
            vfNotice.addView(tv);
            mNotices.add(message.getTitle());
            i++;
        }

        vfNotice.setInAnimation(getContext(), R.anim.push_up_in);
        vfNotice.setOutAnimation(getContext(), R.anim.push_up_out);
        // Each notice stays up for 5000 ms before sliding up to the next.
        vfNotice.setFlipInterval(5000);
        vfNotice.startFlipping();
    }

    @Override
    public void showStatisticsNum(ResStudioStatistics.DataBean data) {
        // A zero count hides the patient badge instead of showing "0".
        if (data.getCount_num() != 0) {
            tvNumOfPatient.setVisibility(View.VISIBLE);
            tvNumOfPatient.setText(String.valueOf(data.getCount_num()));
        } else {
            tvNumOfPatient.setVisibility(View.GONE);
        }
    }

    @Override
    public void showActivityPop(List<ResActivityPop.DataBean> list) {
        ResActivityPop.DataBean activityData = null;
        // The first activity with non-empty pop-up text is chosen; later ones are ignored for this
        // call.
        for(ResActivityPop.DataBean bean : list) {
            if(TextUtils.isEmpty(bean.getTask_info().getPop_up())) {
                continue;
            }

            activityData = bean;
            break;
        }

        if(activityData != null) {
            SharedPreferences preferences = getActivity().getSharedPreferences("preference", 0);
            String ids = preferences.getString("pop_ids", "");
            // Shown pop-ups are remembered as "#<task id>-<doctor id>" keys appended to a single
            // "pop_ids" string. If "pop_ids" is "#7-3" and the key is "#7-3", nothing is shown;
            // for "#8-3" the dialog appears and the string becomes "#7-3#8-3".
            String current_id = "#" + activityData.getActive_task_id() + "-" + UserManager.get().getDoctorId();
            if(!ids.contains(current_id)) {
                ActivityPopDialog activityPopDialog = new ActivityPopDialog();
                activityPopDialog.setPopData(activityData);
                activityPopDialog.show(getFragmentManager(), "ActivityPopDialog");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("pop_ids", ids + current_id);
                // commit writes synchronously, so the key is saved before this method returns.
                editor.commit();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are released and must not be touched.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-runs all five requests and ends the refresh animation at once, without waiting for
        // the responses.
        initData(null);
        refreshLayout.finishRefresh();
    }

    /**
     * Static so other screens can open an article the same way; the activity receives the H5 URL,
     * the title and the whole item.
     */
    public static void jump2DetailPage(Context context, ResMediaContentListBean.DataBean item) {
        Intent intent = new Intent(context, ArticleWebViewActivity.class);
        intent.putExtra("url",  item.getH5_url());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("extra_article_entity", item);
        context.startActivity(intent);
    }

    View.OnClickListener mNoticeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view id set in showMessage is the index of this notice's title in mNotices.
            String msg = mNotices.get(v.getId());
            new CommonDialogConfirm.Builder()
                    .title("系统消息")
                    .content(msg)
                    .positiveMenuText("确认").build().show(getFragmentManager(), "DialogConfirm");
        }
    };

    /**
     * Banner page holder; inner so createView can use the fragment's layout inflater. onBind loads
     * the slide's image into the view made by createView.
     */
    public class BannerViewHolder implements MZViewHolder<ResRotation.DataBean> {

        private NiceImageView mImageView;
        private Context c;

        @Override
        public View createView(Context context) {
            c = context;
            // 返回页面布局
            View view = getLayoutInflater().inflate(R.layout.layout_banner_item, null, false);
            mImageView = view.findViewById(R.id.iv_pic);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ResRotation.DataBean data) {
            GlideUtils.loadBannerImage(context, data.getImage(), mImageView);
        }
    }

    /**
     * Because it is sticky, the most recent event posted before registration is also delivered;
     * each event re-requests the statistics, which refreshes the patient badge.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void redDotShowChange(RefreshStudioStatisticsEvent event) {
        mPresenter.getStatistics();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while the fragment is paused and restarts in onResume.
        bannerHome.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerHome.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ResLoginBean.DataBean userInfo = UserManager.get().getUserInfo();
        // The attendance shortcut shows only for users whose info has is_visit set.
        if(userInfo != null && userInfo.isIs_visit()) {
            imgToAttendance.setVisibility(View.VISIBLE);
        } else {
            imgToAttendance.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reselects the tab chosen in the column screen, defaulting to index 0, the hot tab. A
        // change of tab triggers onTabSelected and reloads content; reselecting the current tab
        // only calls onTabReselected, which does nothing.
        if(resultCode == getActivity().RESULT_OK && requestCode == REQ_CODE_COLUMN && data != null) {
            int selectedColumnId = data.getIntExtra("result_selected_column_id", 0);
            tabLayout.getTabAt(selectedColumnId).select();
        }
    }
}
