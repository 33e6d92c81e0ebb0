/*
 * Lets a doctor view and edit the weekly schedule one week at a time, with one
 * AddSchedulingFragment per weekday in a pager that cannot be swiped, and a seven-column day strip
 * above it that selects the page. Each week's data is loaded through the presenter and arrives in
 * showWeekDetail, which rebuilds the fragments and the strip from the reply. The prev, this-week
 * and next buttons move weekCount, which counts weeks ahead of the current one and is capped at
 * three. While isEditor is set, each move first asks whether to submit the edits. checkAllData
 * checks every day's fragment and then submits, or asks first.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.WeekBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.WeekAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddSchedulingContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddSchedulingPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日程安排
 */

public class AddSchedulingActivity extends MVPActivityImpl<AddSchedulingPresenter> implements AddSchedulingContract.View {
    private static final String TAG="AddSchedulingActivity";
    private static final String KEY_WEEK_ID="week_id";
    private static final String MULTIPLE_MODE="multiple_mode";
    /**
     * These key strings are passed unchanged as the last argument of mPresenter.submitArrangement.
     * They tell which move the submit was made for: save, this week, previous week, next week or
     * submit.
     */
    public static final String KEY_CURRENT_WEEK="current_week";
    public static final String KEY_PREVIOUS_WEEK="previous_week";
    public static final String KEY_NEXT_WEEK="ext_week";
    public static final String KEY_SAVE_CURRENT_WEEK="save_current_week";
    public static final String KEY_SUBMIT_WEEK="submit_week";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_next_week)
    TextView tvNextWeek;
    @BindView(R.id.tv_previous_week)
    TextView tvPreviousWeek;
    @BindView(R.id.cl_week)
    ConstraintLayout clWeek;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.st_copy)
    SuperTextView stCopy;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.view_lien2)
    View viewLien2;

    /**
     * Weeks ahead of the current week. It is 0 on the current week, goes up in
     * updateNextWeekStatus, goes down in switchToPreviousWeek, and is reset to 0 in
     * switchCurrentWeek.
     */
    private int weekCount=0;
    private List<Fragment> fragmentList=new ArrayList<>();
    /**
     * mDraft starts true and is never reassigned in this class, so every "mDraft&&isEditor" check
     * here follows isEditor alone.
     */
    private boolean mDraft =true;
    /**
     * Highest weekCount reachable by the next-week button. Clicking next at 3 only shows a toast.
     */
    private static final int KEY_MAX_WEEK=3;
    /**
     * True when the shown week holds edits that would need submitting. It is set from the primary
     * flag in showWeekDetail and by updateIsEditor, and cleared in each entry callback.
     */
    private boolean isEditor=false;
    /**
     * Holds the reply's is_commit flag. Back shows the submit dialog only while it is true, and
     * since it starts true, back before any reply also shows the dialog.
     */
    private boolean history=true;
    private WeekAdapter weekAdapter;
    private ViewPagerAdapter viewPagerAdapter;
    private boolean multiple;
    /**
     * Set once from the launch extra. displayWeekErrorDialog reloads this id, not the week
     * currently shown.
     */
    private String selectWeekId;


    /**
     * Server error codes compared in copyWeekDetailError and submitArrangementError. The first
     * gets its own toast, and the second opens the reload dialog.
     */
    private static final int KEY_WEEK_INFO_EMPTY = 400415;
    private static final int KEY_WEEK_INFO_ERROR = 400464;
    /**
     * Week id given at launch. showWeekDetail selects the day whose date equals it, and
     * switchCurrentWeek reloads it.
     */
    private String extWeek;

    /**
     * Starts this screen with a week id and a flag. When the flag is true, the week-switch row is
     * shown and the add title is used; otherwise the detail title is used.
     */
    public static void launcher(Context context,String result,boolean multiple){
        Intent intent=new Intent(context,AddSchedulingActivity.class);
        intent.putExtra(KEY_WEEK_ID,result);
        intent.putExtra(MULTIPLE_MODE,multiple);
        context.startActivity(intent);
    }

    @Override
    protected AddSchedulingPresenter createPresenter() {
        return new AddSchedulingPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        initFragment();
        configBaseView();
        configWeekData();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing extra leaves extWeek null, so no day matches it in showWeekDetail and the
        // first day is selected.
        extWeek=intent.getStringExtra(KEY_WEEK_ID);
        multiple=intent.getBooleanExtra(MULTIPLE_MODE,false);
        selectWeekId=extWeek;
        // view_week is looked up here rather than bound, and its visibility depends on the
        // multiple flag.
        View viewWeek=findViewById(R.id.view_week);
        if (multiple) {
            viewWeek.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.add_scheduling_title));
        }else {
            tvTitle.setText(getResources().getString(R.string.add_scheduling_detail));
            viewWeek.setVisibility(View.GONE);
        }
        tvHeadRightText.setText(getResources().getString(R.string.lebel_submit));
        // The first load uses the launch id. Nothing in the pager is filled until the detail data
        // is shown.
        requestWeekDetail(selectWeekId);
    }

    private void requestWeekDetail(String selectWeekId) {
        // Every week-detail load in this class goes through this method, always with the same
        // fixed first argument.
        mPresenter.getWeekDetail("0",selectWeekId);
    }


    /**
     * Exactly seven pages, one per weekday, in the same order as the day strip. checkAllData and
     * showWeekDetail cast each entry to AddSchedulingFragment and match it by index.
     * showWeekDetail calls this again, so each reply gets fresh fragments.
     */
    private void initFragment(){
        fragmentList.clear();
        Fragment fragment1= new AddSchedulingFragment();
        Fragment fragment2= new AddSchedulingFragment();
        Fragment fragment3= new AddSchedulingFragment();
        Fragment fragment4= new AddSchedulingFragment();
        Fragment fragment5= new AddSchedulingFragment();
        Fragment fragment6= new AddSchedulingFragment();
        Fragment fragment7= new AddSchedulingFragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
        fragmentList.add(fragment6);
        fragmentList.add(fragment7);
    }

    private void configWeekData() {
        // Seven columns put one week of WeekBean items on a single row. A position in the strip is
        // the same index as the pager page.
        rvWeek.setLayoutManager(new GridLayoutManager(this,7));
        weekAdapter=new WeekAdapter();
        rvWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener((adapter, view, position) -> {
            updateWeekSelectStatus(position);
        });
    }

    /**
     * Clears every select flag, marks one, and turns the pager to the same index. The position
     * must lie within the adapter's data, for example 0 to 6 for a full week.
     */
    private void updateWeekSelectStatus(int position) {
        List<WeekBean>  data=weekAdapter.getData();
        for (WeekBean bean:data){
            bean.select=false;
        }
        data.get(position).select=true;
        weekAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position);
    }

    private void configBaseView() {
        tvHeadRightText.setVisibility(View.VISIBLE);
        tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
        tvWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
    }

    /**
     * 展示当前周
     */
    private void showCurrentWeek(){
        // Rebuilds the strip from today's date, not from extWeek. The detail request made in
        // switchCurrentWeek then replaces the strip with the reply's first_date.
        List<WeekBean> weekBeans=getCurrentWeek(new Date());
        weekAdapter.setNewData(weekBeans);
    }

    /**
     * 展示下一周
     */
    private String showNextWeek(){
        // Takes the last shown day, gets the date DateFormatUtils.getNextDay returns for it, and
        // shows the week containing that date. It returns that date as a string. It returns an
        // empty string when the strip is empty or the date fails to parse, and actionNextWeek then
        // does nothing.
        String nextWeekStr="";
        List<WeekBean> weekBeans=weekAdapter.getData();
        if (!weekBeans.isEmpty()){
            WeekBean weekBean=weekBeans.get(weekBeans.size()-1);
            SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date=dateFormat.parse(weekBean.currentDate);
                Date nextWeek=DateFormatUtils.getNextDay(date);
                List<WeekBean> nextWeekListByDate=getCurrentWeek(nextWeek);
                weekAdapter.setNewData(nextWeekListByDate);
                nextWeekStr=DateFormatUtils.getStringDate(nextWeek);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return nextWeekStr;
    }

    /**
     * 展示上一周
     */
    private List<WeekBean> showPreviousWeek() {
        List<WeekBean> previousWeekBeans=new ArrayList<>();
        List<WeekBean> currentWeekBeans=weekAdapter.getData();
        // Reads the first shown day. The strip must not be empty here.
        String currentWeekStr=currentWeekBeans.get(0).currentDate;
        Date setCurrentWeek=DateFormatUtils.getDataByString(currentWeekStr);
        // A date that cannot be parsed skips both the strip update and the request, but
        // switchToPreviousWeek still lowers weekCount.
        if (setCurrentWeek!=null){
            // One day before the first shown day falls in the previous week. The strip shows that
            // week, and its Monday is requested.
            Date oldWeek= DateUtil.getDateBefore(setCurrentWeek,1);
            List<WeekBean> oldWeekBeans=getCurrentWeek(oldWeek);
            weekAdapter.setNewData(oldWeekBeans);
           //通知接口
            Date mondayDate=DateFormatUtils.getThisWeekMonday(oldWeek);
           String monday=DateFormatUtils.getStringDate(mondayDate);
           requestWeekDetail(monday);
        }
        return previousWeekBeans;
    }

    /**
     * Turns a date into the week string from DateFormatUtils.getCurrentWeek and expands it into
     * day items. A parse failure yields an empty list.
     */
    private List<WeekBean> getCurrentWeek(Date date){
        List<WeekBean> weekBeans=new ArrayList<>();
        String week=DateFormatUtils.getCurrentWeek(date);
        try {
            weekBeans=DateFormatUtils.getWeekListByDate(week);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weekBeans;
    }


    /**
     * 检查当前周状态
     */
    private void checkWeekStatus(){
        // For example, weekCount 0 disables previous; 2 enables previous and the this-week button
        // with next in blue; above 3 disables the this-week button and greys next. Only the
        // previous button's enabled state changes on every path.
        if (weekCount==0){
            tvPreviousWeek.setEnabled(false);
            tvPreviousWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
            tvPreviousWeek.setTextColor(ContextCompat.getColor(this,R.color.color_adb3be));
            tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
            tvWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
        }else {
            tvPreviousWeek.setEnabled(true);
            if (weekCount<=KEY_MAX_WEEK){
                tvNextWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
                tvNextWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
                tvWeek.setEnabled(true);
            }else {
                //置灰
                tvWeek.setEnabled(false);
                tvNextWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
                tvNextWeek.setTextColor(ContextCompat.getColor(this,R.color.color_adb3be));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text, R.id.tv_week, R.id.tv_next_week, R.id.tv_previous_week,R.id.st_copy})
    public void onClick(View view){
        // Clicks that CheckDoubleClick reports as too quick are dropped, so a second dialog or
        // request is not started by a double tap.
        if (CheckDoubleClick.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_head_right_text:
                // The header button validates all days, then asks before submitting with the save
                // key.
                checkAllData(true,KEY_SAVE_CURRENT_WEEK);
                break;
            case R.id.tv_week:
                //查询当前周预览方法
                displayCurrentWeekDialog();
                break;
            case R.id.tv_next_week:
                // At the cap nothing moves. Otherwise, unsaved edits first show the submit prompt,
                // and without edits the screen moves on at once.
                if (weekCount==KEY_MAX_WEEK){
                    showToast(R.string.add_scheduling_maximum_deadline);
                }else {
                    if (mDraft&&isEditor){
                        showCheckNextWeekDialog();
                    }else{
                        actionNextWeek();
                    }
                }
                break;
            case R.id.tv_previous_week:
                //查询前一周数据
                displayPreviousWeekDialog();
                break;
            case R.id.st_copy:
                //复制数据
                requestCopy();
                break;
            default:
                break;
        }
    }


    /**
     * Lowers weekCount only when it is at least 1, then restyles the three buttons.
     * checkWeekStatus runs last and overrides the previous button's look at weekCount 0.
     */
    private void switchToPreviousWeek(){
        if (weekCount>=1){
            showPreviousWeek();
            weekCount--;
        }
        tvPreviousWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
        tvPreviousWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
        tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
        tvNextWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvNextWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
        checkWeekStatus();
    }

    /**
     * The strip is rebuilt for today, while the request reloads extWeek. checkWeekStatus runs
     * before the next-week button is set grey, so the grey look holds even though it painted next
     * blue.
     */
    private void switchCurrentWeek(){
        showCurrentWeek();
        weekCount=0;
        checkWeekStatus();
        tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
        tvWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
        tvNextWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvNextWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
        requestWeekDetail(extWeek);
    }

    /**
     * 复制当前周最前的值
     */
    private void requestCopy(){
        // Sends the first shown day's date to the copy request. An empty strip sends nothing.
        List<WeekBean> weekBeans=weekAdapter.getData();
        if (!weekBeans.isEmpty()){
            WeekBean weekBean=weekBeans.get(0);
            mPresenter.copyArrangements(weekBean.currentDate);
        }

    }

    private void displayCurrentWeekDialog(){
        // Already on the current week, so there is nothing to switch.
        if(weekCount==0){
            return;
        }
        // Right submits with the this-week key; left drops the edits and switches right away.
        if (mDraft&&isEditor){
            new CommonDialogConfirm.Builder().title(getResources().getString(R.string.dialog_scheduling_save_title))
                    .content(getResources().getString(R.string.dialog_submit_scheduling_content))
                    .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                    .positiveMenuText(getResources().getString(R.string.dialog_submit_scheduling_submit)).outsideCancelable(true)
                    .callback(new BaseDialogFragment.BaseDialogCallback(){

                        @Override
                        public void buttonRight(View view) {
                            super.buttonRight(view);
                            checkAllData(false,KEY_CURRENT_WEEK);
                        }

                        @Override
                        public void buttonLeft(View view) {
                            super.buttonLeft(view);
                            switchCurrentWeek();
                        }
                    }).build().show(getSupportFragmentManager(),"DialogConfirm");
        }else {
            switchCurrentWeek();
        }
    }

    private void displayPreviousWeekDialog(){
        // Same prompt as for this week, but the previous-week key is sent and left goes back a
        // week without saving.
        if (mDraft&&isEditor){
            new CommonDialogConfirm.Builder().title(getResources().getString(R.string.dialog_scheduling_save_title))
                    .content(getResources().getString(R.string.dialog_submit_scheduling_content))
                    .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                    .positiveMenuText(getResources().getString(R.string.dialog_submit_scheduling_submit)).outsideCancelable(true)
                    .callback(new BaseDialogFragment.BaseDialogCallback(){

                        @Override
                        public void buttonRight(View view) {
                            super.buttonRight(view);
                            checkAllData(false,KEY_PREVIOUS_WEEK);
                        }

                        @Override
                        public void buttonLeft(View view) {
                            super.buttonLeft(view);
                            switchToPreviousWeek();
                        }
                    }).build().show(getSupportFragmentManager(),"DialogConfirm");
        }else {
            switchToPreviousWeek();
        }
    }

    /**
     * Only called when edits are pending. Right submits with the next-week key; left moves on
     * without saving.
     */
    private void showCheckNextWeekDialog(){
        new CommonDialogConfirm.Builder().title(getResources().getString(R.string.dialog_scheduling_save_title))
                .content(getResources().getString(R.string.dialog_submit_scheduling_content))
                .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                .positiveMenuText(getResources().getString(R.string.dialog_submit_scheduling_submit)).outsideCancelable(true)
                .callback(new BaseDialogFragment.BaseDialogCallback(){

                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        checkAllData(false,KEY_NEXT_WEEK);
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        actionNextWeek();
                    }
                }).build().show(getSupportFragmentManager(),"DialogConfirm");
    }

    /**
     * Shows copied data only after the user confirms. Cancelling leaves the current pages as they
     * are.
     */
    private void copyWeekDetailDialog(ResWeekDetail.DataBean dataBean){
        new CommonDialogConfirm.Builder().title(getResources().getString(R.string.dialog_copy_scheduling_title))
                .content(getResources().getString(R.string.dialog_copy_scheduling_content))
                .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                .positiveMenuText(getResources().getString(R.string.dialog_right_label)).callback(new BaseDialogFragment.BaseDialogCallback(){

                    @Override
                    public void buttonRight(View view) {
                        // Passing true marks the copied week as edited, so a later move shows the
                        // submit prompt.
                        super.buttonRight(view);
                        //复制当前周数据
                        showWeekDetail(dataBean,true);
                    }
                }).build().show(getSupportFragmentManager(),"DialogConfirm");
    }



    /**
     * weekCount and the buttons are updated only when a next date was found, so a failed parse
     * leaves them as they were.
     */
    private void actionNextWeek() {
        String nextWeekStr=showNextWeek();
        if (!TextUtils.isEmpty(nextWeekStr)){
            requestWeekDetail(nextWeekStr);
            updateNextWeekStatus();
        }
    }

    private void updateNextWeekStatus(){
        // Used both by the next-week button and by entryNextWeek after a submit. It only raises
        // the count; the cap is checked in onClick.
        weekCount++;
        tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
        tvPreviousWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvPreviousWeek.setTextColor(ContextCompat.getColor(this,R.color.color_1773FC));
        checkWeekStatus();
    }

    /**
     * 排班详情
     * @param errorCode
     * @param msg
     */
    @Override
    public void getWeekDetailError(int errorCode, String msg) {
        // An empty message shows nothing, and the current pages stay as they were.
        if (!TextUtils.isEmpty(msg)){
            showToast(msg);
        }
    }

    @Override
    public void showWeekDetail(ResWeekDetail.DataBean dataBean, boolean primary) {
        // The primary flag becomes the edit state even when dataBean is null.
        isEditor=primary;
        if (dataBean!=null){
            // is_commit sets both the back behaviour and whether the header submit button shows.
            history=dataBean.isIs_commit();
            //展示数据
            initFragment();
            tvHeadRightText.setVisibility(dataBean.isIs_commit()?View.VISIBLE:View.GONE);
            stCopy.setVisibility(dataBean.isIs_copy()?View.VISIBLE:View.GONE);
            //处理当前周的
            String first_date=dataBean.getFirst_date();
            // Without first_date the method returns before the pager is rebuilt, so the old
            // adapter keeps the fragments replaced by initFragment above.
            if (TextUtils.isEmpty(first_date)){
                showToast("周日期为空");
                return;
            }
            // Stays 0 when extWeek is not a day of this week, so the first day is selected. For
            // example, if extWeek equals the fourth day's date, i is 3 and the pager opens on page
            // 3.
            int currentWeek=0;
            try {
                List<WeekBean> currentWeekBeans=DateFormatUtils.getWeekListByDate(first_date);
                weekAdapter.setNewData(currentWeekBeans);
                for (int i=0;i<currentWeekBeans.size();i++){
                    if (TextUtils.equals(extWeek,currentWeekBeans.get(i).currentDate)){
                        currentWeek=i;
                        break;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // One title for each of the seven fragments, as the adapter constructor takes both
            // arrays.
            String titles[]={"0","0","0","0","0","0","0"};
            viewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
            viewPager.setAdapter(viewPagerAdapter);
            // A limit of 7 keeps all seven pages alive, so checkAllData can read every day's
            // fragment and not only the visible one.
            viewPager.setOffscreenPageLimit(7);
            viewPager.setNoScroll(true);
            viewPager.setDisableScrollAnimator(false);
            // Copied into a final local because the value is used after the try block.
            final int currentSelectIndex=currentWeek;
            updateWeekSelectStatus(currentSelectIndex);
            // The pages are filled 500 ms later through the pager's message queue. Entry i of
            // arrange_list goes to fragment i, so the list must follow the same day order and hold
            // no more than seven entries.
            viewPager.postDelayed(() -> {
                for (int i=0;i<dataBean.getArrange_list().size();i++){
                    ResWeekDetail.ArrangeList arrangeList=dataBean.getArrange_list().get(i);
                    ((AddSchedulingFragment) fragmentList.get(i)).setArrangeList(arrangeList.getArrange_date(),arrangeList);
                }
            },500);
        }else {
            showToast(R.string.global_request_error);
        }
        hideLoadingTextDialog();
    }

    @Override
    public void submitArrangementError(int errorCode, String msg) {
        // Only the info-error code opens the reload dialog. Other errors show the message if there
        // is one.
        if (KEY_WEEK_INFO_ERROR==errorCode){
            displayWeekErrorDialog();
        }else{
            if (!TextUtils.isEmpty(msg)){
                showToast(msg);
            }
        }
    }

    @Override
    public void copyWeekDetailError(int errorCode, String msg) {
        // Unlike submitArrangementError, other codes show msg even if it is empty.
        if (KEY_WEEK_INFO_EMPTY==errorCode){
            showToast(R.string.add_scheduling_week_empty);
        }else if (KEY_WEEK_INFO_ERROR==errorCode){
            displayWeekErrorDialog();
        }else {
            showToast(msg);
        }
    }

    /**
     * It cannot be dismissed by touching outside. Its only action reloads the launch week, which
     * throws away what is shown.
     */
    private void displayWeekErrorDialog(){
        new CommonDialogConfirm.Builder().title(getResources().getString(R.string.dialog_scheduling_save_title))
                .content(getResources().getString(R.string.dialog_scheduling_info_error))
                .positiveMenuText(getResources().getString(R.string.dialog_right_label)).outsideCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View view) {
                        requestWeekDetail(selectWeekId);
                    }

                    @Override
                    public void buttonLeft(View view) {
                    }
                }).build().show(getSupportFragmentManager(),"DialogConfirm");
    }

    @Override
    public void requestCopySucceed(ResWeekDetail.DataBean dataBean) {
        //数据请求成功去处理
        copyWeekDetailDialog(dataBean);
    }

    @Override
    public void entryNextWeek(ResWeekDetail resWeekDetail) {
        // After a submit, edits count as saved. Nothing happens beyond that when the reply or its
        // data is null.
        isEditor=false;
        if (resWeekDetail!=null&&resWeekDetail.getData()!=null){
            updateNextWeekStatus();
            // Requests the Monday of the week after the reply's first_date. The strip is rebuilt
            // when that detail arrives in showWeekDetail.
            requestWeekDetail(DateFormatUtils.getStringDate(DateFormatUtils.getNextWeekMonday(DateFormatUtils.getDataByString(resWeekDetail.getData().getFirst_date()))));
        }
    }

    @Override
    public void entryCurrentWeek() {
        // Clears the edit flag before switching, so the switch itself asks nothing more.
        isEditor=false;
        switchCurrentWeek();
    }

    @Override
    public void entryPreviousWeek() {
        // Clears the edit flag, then steps back one week as the previous button does.
        isEditor=false;
        switchToPreviousWeek();
    }

    /**
     * 全部信息是否完整
     */
    public void checkAllData(boolean draft,String entryNextOrMeterCurrentWeek){
        //1.循环判断各个页面数据是否正常
        for (int i=0;i<fragmentList.size();i++){
            // The first incomplete day stops everything with a toast; nothing is built or sent.
            AddSchedulingFragment addSchedulingFragment= (AddSchedulingFragment) fragmentList.get(i);
            if (!addSchedulingFragment.checkDataIsComplete()){
                showToast(R.string.add_scheduling_invalid);
                return;
            }
        }
        // is_draft is set true on both paths. The draft argument only chooses between confirming
        // first and submitting at once.
        ReqWeekInfo reqWeekInfo=new ReqWeekInfo();
        List<ReqWeekInfo.ReqArrangeList>  reqArrangeLists=new ArrayList<>();
        //2.获取数据
        reqWeekInfo.is_draft =true;
        // Builds one request entry per fragment in page order, copying start, end and source_num
        // of every slot in the adapter.
        for (int i=0;i<fragmentList.size();i++){
            AddSchedulingFragment addSchedulingFragment= (AddSchedulingFragment) fragmentList.get(i);
            ReqWeekInfo.ReqArrangeList arrangeList=new ReqWeekInfo.ReqArrangeList();
            String currentDate=addSchedulingFragment.getCurrentDate();
            // A day with no date aborts the submit, even if earlier days were valid.
            if (TextUtils.isEmpty(currentDate)){
                showToast("数据异常，没有找到日期");
                return;
            }
            arrangeList.setArrange_date(currentDate);
            //处理时间
            List<ResWeekDetail.TimeSlot> timeSlots=addSchedulingFragment.getCurrentAdapterData();
            List<ReqWeekInfo.ReqTimeSlots> reqTimeSlots=new ArrayList<>();
            for (ResWeekDetail.TimeSlot timeSlot:timeSlots){
                ReqWeekInfo.ReqTimeSlots reqTimeSlot=new ReqWeekInfo.ReqTimeSlots();
                reqTimeSlot.setStart(timeSlot.getStart());
                reqTimeSlot.setEnd(timeSlot.getEnd());
                reqTimeSlot.setSource_num(timeSlot.getSource_num());
                reqTimeSlots.add(reqTimeSlot);
            }
            arrangeList.setTime_slot(reqTimeSlots);
            reqArrangeLists.add(arrangeList);
        }
        //3检查源数量
       List<ReqWeekInfo.ReqTimeSlots> timeSlotsTotal=new ArrayList<>();
        // All days' slots are pooled so that one zero source count anywhere stops the submit with
        // a toast.
        for (ReqWeekInfo.ReqArrangeList arrangeList:reqArrangeLists){
            timeSlotsTotal.addAll(arrangeList.getTime_slot());
        }
        for (ReqWeekInfo.ReqTimeSlots reqTimeSlots:timeSlotsTotal){
            int sourceNum=Integer.valueOf(reqTimeSlots.getSource_num());
            if (sourceNum==0){
                showToast(R.string.add_scheduling_source_zero);
                return;
            }
        }

        // With draft true the user confirms first. With false, as from the week-switch prompts or
        // back, the request goes out at once.
        if (draft){
            displaySubmitDialog(reqWeekInfo,reqArrangeLists,entryNextOrMeterCurrentWeek);
        }else {
            reqWeekInfo.setArrange_list(reqArrangeLists);
            // The first day's date goes with the request. This list always has seven entries here,
            // because there are seven fragments.
            mPresenter.submitArrangement(reqWeekInfo,reqArrangeLists.get(0).getArrange_date(),entryNextOrMeterCurrentWeek);
        }
    }

    private void displaySubmitDialog(ReqWeekInfo reqWeekInfo,List<ReqWeekInfo.ReqArrangeList> reqArrangeLists,String entryNextOrMeterCurrentWeek){
        new CommonDialogConfirm.Builder().title(getResources().getString(R.string.dialog_scheduling_save_title))
                .content(getResources().getString(R.string.dialog_submit_scheduling))
                .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                .positiveMenuText(getResources().getString(R.string.dialog_right_label)).outsideCancelable(true)
                .callback(new BaseDialogFragment.BaseDialogCallback(){

                    @Override
                    public void buttonRight(View view) {
                        // The arrange list is attached only when confirmed; cancelling sends
                        // nothing, and the checks will run again on the next try.
                        reqWeekInfo.setArrange_list(reqArrangeLists);
                        mPresenter.submitArrangement(reqWeekInfo,reqArrangeLists.get(0).getArrange_date(),entryNextOrMeterCurrentWeek);
                    }

                    @Override
                    public void buttonLeft(View view) {
                    }
                }).build().show(getSupportFragmentManager(),"DialogConfirm");
    }

    /**
     * Public so that code outside this class can mark the shown week as edited.
     */
    public void updateIsEditor() {
        isEditor=true;
    }

    /**
     * Exposes the root layout bound from ll_root.
     */
    public RelativeLayout getRootView(){
        return llRoot;
    }

    @Override
    public void onBackPressed() {
        // When the shown week's is_commit is false, the screen closes without asking.
        if (!history){
            finish();
            return;
        }

        new CommonDialogConfirm.Builder().title(getResources().getString(R.string.dialog_scheduling_save_title))
                .content(getResources().getString(R.string.dialog_submit_scheduling_content))
                .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                .positiveMenuText(getResources().getString(R.string.dialog_submit_scheduling_submit)).outsideCancelable(true)
                .callback(new BaseDialogFragment.BaseDialogCallback(){

                    @Override
                    public void buttonRight(View view) {
                        // Right submits with the save key. If the checks fail, a toast is shown
                        // and the screen stays open.
                        checkAllData(false,KEY_SAVE_CURRENT_WEEK);
                    }

                    @Override
                    public void buttonLeft(View view) {
                        // Left closes the screen without submitting. The default back handling is
                        // never called in this method.
                        finish();
                    }
                }).build().show(getSupportFragmentManager(),"DialogConfirm");

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_scheduling;
    }
}
