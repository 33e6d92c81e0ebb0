/*
 * A floating promotion badge for the studio fragment. It inflates one layout holding a large image
 * with an optional close button, plus a small collapsed image. FloatBean flags decide which parts
 * are loaded, shown and allowed to collapse or expand. Clicking the large image opens whatever
 * route ActivityRoute builds from the bean. Clicking the small image expands the badge, and
 * clicking close asks the owning fragment to remove this view. The host drives collapse and expand
 * through changeStatus.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.ActivityRoute;
import com.evnonor.internet_hospital_doctor.common.repo.task.ActivityBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;

public class FloatingView extends LinearLayout {

    private RelativeLayout normalRl;
    private ImageView normalImage;
    private ImageView halfImage;
    private ImageView closeImage;

    /**
     * Holds the display flags, image URLs and the route target; initView and changeStatus read it,
     * so it must be set before initView runs.
     */
    private ActivityBean.FloatBean floatBean;
    /**
     * The owner that removes this view when close is tapped and supplies the context for
     * navigation; it may be null, in which case close does nothing.
     */
    private StudioFragment fragment;

    public FloatingView(Context context, StudioFragment studioFragment, ActivityBean.FloatBean floatBean) {
        super(context);
        fragment = studioFragment;
        this.floatBean = floatBean;
        initView();
    }

    private void initView() {
        View rootView = inflate(getContext(), R.layout.fragment_studio_float_view, null);
        normalRl = rootView.findViewById(R.id.fragment_studio_float_view_normal);
        normalImage = rootView.findViewById(R.id.fragment_studio_float_view_normal_image);
        halfImage = rootView.findViewById(R.id.fragment_studio_float_view_half_image);
        closeImage = rootView.findViewById(R.id.fragment_studio_float_view_close_image);

        addView(rootView);

        if (floatBean.isShow_close()) {
            closeImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the large
            // image does not shift.
            closeImage.setVisibility(View.INVISIBLE);
        }

        GlideUtils.loadImageOnly(getContext(), floatBean.getBig_image(), normalImage);
        // The small image is needed only when the badge can collapse, because changeStatus shows
        // halfImage only if auto_shrink is set.
        if (floatBean.isAuto_shrink()) {
            GlideUtils.loadImageOnly(getContext(), floatBean.getSmall_image(), halfImage);
        }

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("closeImage","closeImage");
                removeChildView(FloatingView.this);
            }
        });

        halfImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNormal();
            }
        });

        normalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRoute.goByDataBean(fragment.getContext(),floatBean);
            }
        });

    }

    /**
     * Expands the badge by showing the large-image group and hiding the small image. The close
     * button is restored only when show_close is set; otherwise it keeps its current visibility,
     * which is GONE after a collapse.
     */
    private void showNormal() {
        normalRl.setVisibility(View.VISIBLE);
        halfImage.setVisibility(View.GONE);
        if (floatBean.isShow_close()) {
            closeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 用于外部调用改变显示的状态
     *
     * @param changeHalf true:收缩，false:展开
     */
    public void changeStatus(boolean changeHalf) {
        // Case trace: with changeHalf true and auto_shrink false, control falls to the else-if, so
        // the badge expands whenever auto_stretch is set. With changeHalf false, only auto_stretch
        // matters.
        if (changeHalf && floatBean.isAuto_shrink()) {
            normalRl.setVisibility(View.GONE);
            halfImage.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.GONE);
        } else if (floatBean.isAuto_stretch()) {
            showNormal();
        }
    }

    private void removeChildView(FloatingView floatingView){
        if(null != fragment){
            fragment.removeChildFloatView(floatingView);
        }
    }
}
