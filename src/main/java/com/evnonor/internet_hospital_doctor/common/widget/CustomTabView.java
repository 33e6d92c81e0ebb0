/*
 * Each addTab call builds one item, an icon over a text inside a FrameLayout with a hidden red
 * badge, and appends it with equal weight. The Tab, the item view and the Holder kept in that
 * view's tag all share one index in tabs and tabViews. Taps go through onTabClick, which checks
 * the disabled and intercepted position lists before check repaints every item with its Tab's
 * normal or checked icon and colour. current holds the checked position and starts at -1, so no
 * item counts as checked until check runs. The badge methods reach items through fixed positions,
 * so they do nothing until enough tabs exist.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation bar built in code: one icon-and-text item per added Tab. A tap tells the
 * listener; the tapped item becomes checked unless its position is intercepted (the screen then
 * shows a prompt instead) or the item is disabled. Tab 2 can show an unread count and tab 3 a dot.
 */
public class CustomTabView extends LinearLayout {

    /**
     * Item indices used by the badge methods: the message item must be added third and the mine
     * item fourth.
     */
    private static final int MSG_TAB = 2;
    private static final int MINE_TAB = 3;

    public interface OnTabCheckListener {
        void onTabSelected(View tabView, int position, boolean isChanged);
    }

    /** Text, colours and icons of one item (setters chain). */
    public static class Tab {
        private String text;
        private int color;
        private int checkedColor;
        private int normalIcon;
        private int pressedIcon;

        public Tab setText(String text) {
            this.text = text;
            return this;
        }

        public Tab setColor(int color) {
            this.color = color;
            return this;
        }

        public Tab setCheckedColor(int checkedColor) {
            this.checkedColor = checkedColor;
            return this;
        }

        public Tab setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
            return this;
        }

        public Tab setPressedIcon(int pressedIcon) {
            this.pressedIcon = pressedIcon;
            return this;
        }
    }

    /**
     * Nothing in this class removes entries, so an item's position stays the index it got in
     * addTab.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<Integer> intercepted = new ArrayList<>();
    private final List<Integer> disabled = new ArrayList<>();
    private OnTabCheckListener listener;
    private int current = -1;

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnTabCheckListener(OnTabCheckListener listener) {
        this.listener = listener;
    }

    public void addTab(Tab tab) {
        // The position is fixed when the item is built and captured by the click lambda, so each
        // item reports its own index.
        final int position = tabs.size();
        tabs.add(tab);
        Context c = getContext();
        FrameLayout item = new FrameLayout(c);
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(c);
        icon.setImageResource(tab.normalIcon);
        column.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView text = new TextView(c);
        text.setText(tab.text);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setTextColor(tab.color);
        column.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView badge = new TextView(c);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        red.setCornerRadius(dp(8));
        badge.setBackground(red);
        badge.setVisibility(GONE);
        // The badge sits at the top centre, shifted 18dp to the right, and is 16dp high until
        // setUpdateDotRead shrinks it.
        FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        blp.leftMargin = dp(18);
        item.addView(badge, blp);
        item.setTag(new Holder(icon, text, badge));
        item.setOnClickListener(v -> onTabClick(position));
        // A width of 0 with weight 1 shares the bar's width equally among all items.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tabViews.add(item);
    }

    private void onTabClick(int position) {
        if (disabled.contains(position)) {
            return;
        }
        // changed is worked out before check updates current: a tap on the checked item reports
        // false, and an intercepted tap reports whether it differs from the item that stays
        // checked.
        boolean changed = position != current;
        // Intercepted taps leave the checked item unchanged but still reach the listener, so the
        // screen decides what happens.
        if (!intercepted.contains(position)) {
            check(position);
        }
        if (listener != null) {
            listener.onTabSelected(tabViews.get(position), position, changed);
        }
    }

    /** Checks the item at position (no listener call). */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored; unlike a tap, this ignores the disabled and
        // intercepted lists.
        if (position >= 0 && position < tabs.size()) {
            check(position);
        }
    }

    /** Positions whose taps reach the listener but do not check the item. */
    public void setInterceptPosition(List<Integer> positions) {
        intercepted.clear();
        if (positions != null) {
            intercepted.addAll(positions);
        }
    }

    /** A disabled item ignores taps and is drawn faded. */
    public void setTabDisable(int position, boolean disable) {
        // remove(Integer) drops the value, not the element at that index; removing first keeps the
        // list free of duplicates when a position is disabled twice.
        disabled.remove(Integer.valueOf(position));
        if (disable) {
            disabled.add(position);
        }
        if (position < tabViews.size()) {
            tabViews.get(position).setAlpha(disable ? 0.4f : 1f);
        }
    }

    /** Unread count on the message item; 0 hides it, above 99 shows "99+". */
    public void setSystemMsgRead(int unread) {
        TextView badge = badge(MSG_TAB);
        if (badge == null) {
            return;
        }
        // Example: 150 shows "99+" and 7 shows "7"; the text is set even when a count of 0 or less
        // hides the badge.
        badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
        badge.setPadding(dp(4), 0, dp(4), 0);
        badge.setVisibility(unread > 0 ? VISIBLE : GONE);
    }

    /** Red dot on the "mine" item, e.g. when an update is available. */
    public void setUpdateDotRead(boolean show) {
        TextView badge = badge(MINE_TAB);
        if (badge == null) {
            return;
        }
        badge.setText("");
        // The dot becomes an 8dp square using the same background, and the 8dp corner radius makes
        // it round; this change stays on that badge afterwards.
        badge.setLayoutParams(resize(badge, dp(8)));
        badge.setVisibility(show ? VISIBLE : GONE);
    }

    private FrameLayout.LayoutParams resize(View v, int size) {
        // This relies on the badge having FrameLayout params, as addTab gives it; the same object
        // is changed and then set back so a new layout pass is requested.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        lp.width = size;
        lp.height = size;
        return lp;
    }

    private TextView badge(int position) {
        // Positions past the last added item give null, and callers then skip the update.
        return position < tabViews.size() ? ((Holder) tabViews.get(position).getTag()).badge : null;
    }

    private void check(int position) {
        current = position;
        // Every item is repainted, not only the old and new one, so the state stays right even
        // while current is -1.
        for (int i = 0; i < tabs.size(); i++) {
            Holder h = (Holder) tabViews.get(i).getTag();
            Tab t = tabs.get(i);
            boolean on = i == position;
            h.icon.setImageResource(on ? t.pressedIcon : t.normalIcon);
            h.text.setTextColor(on ? t.checkedColor : t.color);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example, 24dp at density 2.75 gives 66.5, which
        // truncates to 66 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The views of one item, kept in its tag so check and badge need no view lookup.
     */
    private static class Holder {
        final ImageView icon;
        final TextView text;
        final TextView badge;

        Holder(ImageView icon, TextView text, TextView badge) {
            this.icon = icon;
            this.text = text;
            this.badge = badge;
        }
    }
}
