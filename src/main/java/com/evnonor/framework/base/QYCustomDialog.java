/*
 * Builds a simple alert from a Params object: the Builder fills Params through chained setters,
 * and build hands it to the constructor. The constructor sets the fixed layout, applies one cancel
 * flag, and shows or hides each text view by whether its text is empty. YZBDialog reuses the same
 * Builder by overriding build.
 */
package com.evnonor.framework.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Plain alert: optional title, a message and up to two buttons. A button shows only when it has
 * text; a tap runs its listener (may be null) and then closes the dialog.
 */
public class QYCustomDialog extends AppCompatDialog {

    protected QYCustomDialog(@NonNull Context context, Params params) {
        super(context, R.style.FrameworkDialog);
        setContentView(R.layout.framework_dialog_custom);
        // One flag covers both ways of closing, so the back key and outside touch cannot be set
        // apart here.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);

        TextView title = findViewById(R.id.framework_tv_title);
        TextView message = findViewById(R.id.framework_tv_message);
        // withoutTitle wins over any title text: passing null makes bindText hide the title view.
        bindText(title, params.withoutTitle ? null : params.title);
        bindText(message, params.message);
        bindButton((TextView) findViewById(R.id.framework_btn_positive), params.positiveText, params.positiveListener);
        bindButton((TextView) findViewById(R.id.framework_btn_negative), params.negativeText, params.negativeListener);
    }

    /**
     * Null or empty text hides the view with GONE so it takes no space; otherwise the text is set
     * and the view made visible.
     */
    private static void bindText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    private void bindButton(TextView button, CharSequence text, final View.OnClickListener listener) {
        bindText(button, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener, so the listener still sees the dialog open but cannot
                // keep it open.
                dismiss();
            }
        });
    }

    /**
     * Settings gathered by a builder.
     */
    static class Params {
        CharSequence title;
        CharSequence message;
        boolean withoutTitle;
        /**
         * Defaults to true, so a dialog built without setCancelable closes on back key and outside
         * touch.
         */
        boolean cancelable = true;
        CharSequence positiveText;
        View.OnClickListener positiveListener;
        CharSequence negativeText;
        View.OnClickListener negativeListener;
    }

    public static class Builder {
        /**
         * Package-visible so YZBDialog.Builder, in the same package, can pass context and params
         * to its own dialog.
         */
        final Context context;
        final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * true hides the title area.
         */
        public Builder setWithoutTitle(boolean withoutTitle) {
            params.withoutTitle = withoutTitle;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        /**
         * Whether back key and outside touch close the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        /**
         * The constructor reads Params at once, so setters called after build change only dialogs
         * built later.
         */
        public QYCustomDialog build() {
            return new QYCustomDialog(context, params);
        }
    }
}
