package com.evnonor.framework.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Confirmation for sending a free-clinic package (义诊包): a title with confirm and cancel buttons.
 * Same behaviour as QYCustomDialog.
 */
public class YZBDialog extends QYCustomDialog {

    private YZBDialog(@NonNull Context context, Params params) {
        super(context, params);
    }

    /** The QYCustomDialog builder, building a YZBDialog. */
    public static class Builder extends QYCustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public YZBDialog build() {
            return new YZBDialog(context, params);
        }
    }
}
