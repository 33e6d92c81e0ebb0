/*
 * Shows a sample photo dialog, 80% of the device width, whose title and picture depend on the type
 * set through setType. Only initView reads type, so setType must be called before the views are
 * built. The positive button dismisses the dialog and then calls the CloseCallBack, if one was
 * set.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Sample photo shown once before the doctor takes or picks a photo. The type set before showing
 * chooses the sample: 1 avatar, 2 ID card, 3 qualification certificate, 4 practising certificate.
 * The button closes it and reports onClose, which lets the caller go on to the camera or picker.
 */
public class PicSampleDialog extends BaseDialogFragment {

    private static final int TYPE_AVATAR = 1;
    private static final int TYPE_ID_CARD = 2;
    private static final int TYPE_QUALIFICATION = 3;
    private static final int TYPE_PRACTISING = 4;

    /**
     * Defaults to the avatar sample, and any value outside 1 to 4 falls to the same avatar branch
     * of the switch.
     */
    private int type = TYPE_AVATAR;
    private CloseCallBack callBack;

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_pic_sample;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without a window there is nothing to size or fill, so the title and image stay unset and
        // the button gets no listener.
        if (mWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // For example, a 1080 px wide screen gives an 864 px wide dialog.
        lp.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
        mWindow.setAttributes(lp);
        TextView tvTitle = mWindow.findViewById(R.id.tv_title);
        ImageView ivContent = mWindow.findViewById(R.id.iv_content);
        switch (type) {
            case TYPE_ID_CARD:
                tvTitle.setText("身份证示例");
                ivContent.setImageResource(R.mipmap.sample1);
                break;
            case TYPE_QUALIFICATION:
                tvTitle.setText("资格证示例");
                ivContent.setImageResource(R.mipmap.sample3);
                break;
            case TYPE_PRACTISING:
                tvTitle.setText("执业证示例");
                ivContent.setImageResource(R.mipmap.sample4);
                break;
            case TYPE_AVATAR:
            default:
                tvTitle.setText("头像示例");
                ivContent.setImageResource(R.mipmap.bg_home_avtarone);
                break;
        }
        // The dialog is dismissed before onClose runs, so the callback starts from a closed
        // dialog.
        mWindow.findViewById(R.id.btn_positive).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callBack != null) {
                callBack.onClose();
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCallBack(CloseCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Fired only from the positive button; callBack is private, so no other path in this class
     * calls it.
     */
    public interface CloseCallBack {
        void onClose();
    }
}
