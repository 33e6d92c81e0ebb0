package com.evnonor.framework.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Confirmation for sending a free-clinic package (义诊包): a title with confirm and cancel buttons.
 * Same behaviour as QYCustomDialog.
 */
public class YZBDialog extends QYCustomDialog {

    private YZBDialog(@NonNull Context context, Params params) {
        super(context, params);
    }

    public static class Builder {
        private final Context context;
        private final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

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

        public YZBDialog build() {
            return new YZBDialog(context, params);
        }
    }
}
