/*
 * Lets a doctor send one message to several chosen patients at once, as a text, an article card or
 * both. The user picks patients and an article in separate screens opened for a result, and
 * onActivityResult stores those picks in mPatients and mArticle. The send button in the header
 * checks the inputs and then walks mPatients, posting team messages through the NetEase IM
 * MsgService to each patient's IM group. The activity closes after the sends are queued.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.session.extension.ArticleAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PatientItem;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;

import java.util.List;

public class MassMessagingActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell a returning patient picker from a returning
     * article picker.
     */
    private final int REQUEST_CODE_PATIENT = 1;
    private final int REQUEST_CODE_ARTICLE = 2;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_summary_count)
    TextView tvSummaryCount;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_article)
    TextView tvArticle;

    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled only from the patient picker result; stays null until a selection comes back with
     * RESULT_OK.
     */
    private List<PatientItem> mPatients;
    /**
     * The chosen article, or null when none is chosen or the picker returned without one; a
     * non-null value adds an article card to each send.
     */
    private ResMediaContentListBean.DataBean mArticle;

    public static void launcher(Context context) {
        Intent intent = new Intent(context, MassMessagingActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mass_messaging;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tvTitle.setText("消息群发");
        tvHeadRightText.setText("发送");
        tvHeadRightText.setVisibility(View.VISIBLE);

        // Hooks the editor to the counter view with a limit of 300.
        EditTextUtils.setTextStatistics(etContent, tvSummaryCount, 300);
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text, R.id.vg_user, R.id.vg_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_head_right_text:
                // Trimmed, so input of only spaces counts as empty and sends no text message.
                String content = etContent.getText().toString().trim();
                // A send needs text or an article; either one alone is enough.
                if (TextUtils.isEmpty(content) && mArticle == null) {
                    Toast.makeText(this, "请输入发送内容或选择文章", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mPatients == null || mPatients.size() == 0) {
                    Toast.makeText(this, "请选择要发送的患者", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each patient is reached through their IM group id, sent as a team session;
                // patients with an empty group id are skipped without any notice.
                for (PatientItem item : mPatients) {
                    if (!TextUtils.isEmpty(item.getImGroupId())) {
                        // Text goes first and the article card second, so a patient who gets both
                        // sees them in that order.
                        if (!TextUtils.isEmpty(content)) {
                            IMMessage textMessage = MessageBuilder.createTextMessage(item.getImGroupId(), SessionTypeEnum.Team, content);
                            NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                        }


                        if (mArticle != null) {
                            //创建文章类型的消息
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("title", mArticle.getTitle());
                            jsonObject.put("desc", mArticle.getAbstractX());
                            jsonObject.put("image", mArticle.getCover_sm_img_url());
                            // The article's id is stored under the messageId key of the card
                            // payload.
                            jsonObject.put("messageId", mArticle.getId());
                            jsonObject.put("uid", mArticle.getUid());
                            jsonObject.put("channel_id", mArticle.getChannel_id());
                            jsonObject.put("h5_url", mArticle.getH5_url());
                            jsonObject.put("patient_h5_url", mArticle.getPatient_h5_url());
                            jsonObject.put("genre", mArticle.getGenre());

                            //自定义消息体用到的自定义的消息类型
                            ArticleAttachment articleAttachment = new ArticleAttachment();
                            articleAttachment.setJSONObject(jsonObject);
                            // The custom message carries an empty text body; what is shown comes
                            // from the attachment's JSON.
                            IMMessage articleMessage = MessageBuilder.createCustomMessage(item.getImGroupId(), SessionTypeEnum.Team, "", articleAttachment);

                            NIMClient.getService(MsgService.class).sendMessage(articleMessage, false);
                        }
                    }
                }

                // Shown right after the sends are handed to the IM service, without waiting for
                // delivery results.
                Toast.makeText(this, "发送成功", Toast.LENGTH_LONG).show();
                onBackPressed();
                break;
            case R.id.vg_user:
                PatientSelectActivity.launcher(this, REQUEST_CODE_PATIENT);
                break;
            case R.id.vg_article:
                ArticleSelectActivity.launcher(this, -1, REQUEST_CODE_ARTICLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the previous patient or article choice in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PATIENT) {
                mPatients = (List<PatientItem>) data.getSerializableExtra("selected_patients");
                if (mPatients.size() > 0) {
                    // Joins names with a trailing space after each, so two patients A and B show
                    // as "A B ".
                    StringBuilder sb = new StringBuilder();
                    for (PatientItem item : mPatients) {
                        sb.append(item.getPatient_name()).append(" ");
                    }
                    tvUser.setText(sb.toString());
                } else {
                    tvUser.setText("");
                }
            } else if (requestCode == REQUEST_CODE_ARTICLE) {
                // The article picker signals a cleared choice by leaving out the extra, which
                // resets mArticle to null.
                if (data.hasExtra("selected_article")) {
                    mArticle = data.getParcelableExtra("selected_article");
                    tvArticle.setText(mArticle.getTitle());
                } else {
                    mArticle = null;
                    tvArticle.setText("");
                }
            }
        }
    }
}
