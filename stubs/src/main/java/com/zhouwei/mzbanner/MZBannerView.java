/* Stand-in for MZBannerView (com.zhouwei.mzbanner, not served by the registry here): only the members this app calls. */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evnonor.internet_hospital_doctor.R;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of pages made by the caller's holders, turning every delayedTime ms between
 * start() and pause(), with a row of indicator dots at the bottom. With more than one page it
 * loops (mz_canLoop, default true).
 */
public class MZBannerView<T> extends RelativeLayout {
    private static final int LOOP_FACTOR = 500;

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final RelativeLayout indicatorHolder;
    private final LinearLayout indicatorContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean canLoop;
    private final List<ImageView> dots = new ArrayList<>();
    private List<T> pages = new ArrayList<>();
    private MZHolderCreator creator;
    private BannerPageClickListener clickListener;
    private int delayedTime = 3000;
    private int dotNormalRes;
    private int dotSelectedRes;
    private boolean running;

    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            if (!running || realCount() < 2) return;
            int next = viewPager.getCurrentItem() + 1;
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && next >= adapter.getCount()) next = canLoop ? startItem() : 0;
            // This stub's pager shows one full page at a time and sets no page transformer, unlike
            // the library's default mode, which shows the neighbouring pages scaled down at the
            // sides.
            viewPager.setCurrentItem(next, true);
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MZBannerView);
        canLoop = a.getBoolean(R.styleable.MZBannerView_mz_canLoop, true);
        a.recycle();
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHolder = new RelativeLayout(context);
        LayoutParams holderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        holderParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicatorHolder, holderParams);
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotsParams.addRule(CENTER_HORIZONTAL);
        indicatorHolder.addView(indicatorContainer, dotsParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(realPosition(position));
            }
        });
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setIndicatorRes(int unSelectRes, int selectRes) {
        dotNormalRes = unSelectRes;
        dotSelectedRes = selectRes;
        markDot(realPosition(viewPager.getCurrentItem()));
    }

    /** The row of dots; its parent is a RelativeLayout laid at the banner's bottom. */
    public LinearLayout getIndicatorContainer() {
        return indicatorContainer;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setPages(List<T> datas, MZHolderCreator creator) {
        pages = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        this.creator = creator;
        buildDots();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return canLoop && realCount() > 1 ? realCount() * LOOP_FACTOR : realCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final int real = realPosition(position);
                MZViewHolder<T> holder = (MZViewHolder<T>) MZBannerView.this.creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), real, pages.get(real));
                view.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onPageClick(v, real);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(startItem(), false);
        markDot(0);
    }

    public void start() {
        pause();
        running = true;
        handler.postDelayed(turner, delayedTime);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turner);
    }

    private int realCount() {
        return pages.size();
    }

    private int realPosition(int position) {
        return realCount() == 0 ? 0 : position % realCount();
    }

    /** The middle of the looped range, so the user can swipe both ways. */
    private int startItem() {
        return canLoop && realCount() > 1 ? realCount() * (LOOP_FACTOR / 2) : 0;
    }

    private void buildDots() {
        indicatorContainer.removeAllViews();
        dots.clear();
        if (realCount() < 2) return;
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < realCount(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            indicatorContainer.addView(dot, lp);
            dots.add(dot);
        }
    }

    private void markDot(int selected) {
        for (int i = 0; i < dots.size(); i++) {
            int res = i == selected ? dotSelectedRes : dotNormalRes;
            if (res != 0) dots.get(i).setImageResource(res);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(turner);
            handler.postDelayed(turner, delayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turner);
        super.onDetachedFromWindow();
    }
}
