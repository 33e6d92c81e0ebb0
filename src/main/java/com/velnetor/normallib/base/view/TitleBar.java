/*
 * Builds the wallet screens' title bar in code: a 48 dp back icon on the left and a white 18 sp
 * title centred on the bar's background colour. Sizes are converted from dp with the display
 * density. The getters expose both views so screens can add listeners or restyle them.
 */
package com.velnetor.normallib.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;

/**
 * The wallet screens' title bar: a back icon (id {@code iv_back}, which the screens' onClick
 * matches) and a centred title.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView ivBack;
    private final TextView tvTitle;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The colour comes from the library's resources, so the bar's colour is changed there, not
        // in code.
        setBackgroundColor(getResources().getColor(R.color.jrmf_b_title_bar_color));
        ivBack = new ImageView(context);
        ivBack.setId(R.id.iv_back);
        ivBack.setImageResource(R.drawable.jrmf_b_ic_back);
        ivBack.setContentDescription("back");
        // 12 dp of padding on each side. At density 3 that is 36 px, leaving the icon 72 px of the
        // 144 px-wide back area.
        int pad = (int) (12 * density);
        ivBack.setPadding(pad, pad, pad, pad);
        LayoutParams backLp = new LayoutParams((int) (48 * density), LayoutParams.MATCH_PARENT);
        backLp.addRule(ALIGN_PARENT_LEFT);
        addView(ivBack, backLp);

        tvTitle = new TextView(context);
        tvTitle.setId(R.id.tv_title);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is centred in the whole bar, not in the space right of the back icon, so a
        // long title can run under the icon.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleLp);
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    /**
     * Only the text changes; the size and colour set in the constructor stay.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getTitleView() {
        return tvTitle;
    }
}
