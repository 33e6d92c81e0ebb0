/*
 * Binds a questionnaire card that is centred and drawn without a bubble or head image. The
 * attachment JSON supplies an optional title, an answer id and a notices array. The notices are
 * numbered into a single text block, and the layout toggles between the notice list and an
 * empty-state layout. Both the detail button and the tips view post the same
 * USE_MEDICAL_OPEN_WEB_VIEW event with the answer id, which is 0 when none is given.
 */
package com.netease.nim.doctor.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.QuestionnaireAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderQuestionnaire extends MsgViewHolderBase {

    public MsgViewHolderQuestionnaire(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_question;
    }
    /**
     * Fields are looked up once in inflateContentView and reused on every bind.
     */
    private TextView tvTitle;
    private TextView tvDesc;
    private RelativeLayout rlNoNotice;
    private LinearLayout llNotice;

    @Override
    protected void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        tvDesc = view.findViewById(R.id.tv_desc);

        rlNoNotice = view.findViewById(R.id.rl_no_notice);
        llNotice = view.findViewById(R.id.ll_notice);
    }

    @Override
    protected void bindContentView() {

        // With a null attachment the visibility and text from the previous bind are left as they
        // were, and the listeners still post 0.
        QuestionnaireAttachment attachment = (QuestionnaireAttachment) message.getAttachment();
        int answerId = 0;
        if (attachment != null) {
            JSONObject json = attachment.getJson();
            // answer_id is fetched twice; a missing or null value becomes 0.
            answerId = json.getInteger("answer_id") != null ? json.getInteger("answer_id") : 0;
            if (json.containsKey("title") && json.getString("title") != null) {
                String title = json.getString("title");
                // An empty title leaves tvTitle unchanged.
                if (tvTitle != null && !TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }

            // A missing key, a null value and an empty array all lead to the empty-state layout.
            if (json.containsKey("notices") && json.get("notices") != null){

                JSONArray jsonArray = json.getJSONArray("notices");

                if(jsonArray != null && jsonArray.size() > 0){

                    llNotice.setVisibility(View.VISIBLE);
                    rlNoNotice.setVisibility(View.GONE);

                    if (tvDesc != null) {

                        StringBuilder sb = new StringBuilder();
                        // i walks the array, while index counts only non-empty entries, so
                        // numbering has no gaps. For example, ["a", "", "b"] gives "1、a" then a
                        // newline and "2、b".
                        for (int i=0,index=1; i<jsonArray.size(); i++){
                            String s = jsonArray.getString(i);
                            if (s != null && !s.isEmpty()){
                                if (sb.length() > 0){
                                    sb. append("\n");
                                }
                                sb.append(index).append("、").append(s);
                                index++;
                            }
                        }
                        tvDesc.setText(sb.toString());
                    }

                }else {
                    llNotice.setVisibility(View.GONE);
                    rlNoNotice.setVisibility(View.VISIBLE);
                }
            }else {
                llNotice.setVisibility(View.GONE);
                rlNoNotice.setVisibility(View.VISIBLE);
            }
        }
        TextView btnDetail = view.findViewById(R.id.btn_detail);
        if (btnDetail != null) {
            // The lambda needs an effectively final copy because answerId is reassigned above.
            int finalAnswerId = answerId;
            btnDetail.setOnClickListener(v -> {
                EventBus.getDefault().post(new CommonEvent(CommonEvent.USE_MEDICAL_OPEN_WEB_VIEW, finalAnswerId)
                );
            });
        }
        // The tips view posts exactly the same event as the detail button.
        TextView tips = view.findViewById(R.id.tips);
        if (tips != null) {
            int finalAnswerId = answerId;
            tips.setOnClickListener(v -> {
                EventBus.getDefault().post(new CommonEvent(CommonEvent.USE_MEDICAL_OPEN_WEB_VIEW, finalAnswerId)
                );
            });
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    /**
     * No bubble and no head image are drawn around this card.
     */
    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
}
