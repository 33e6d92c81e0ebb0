/*
 * Handles the leave-verification dialog for IdentityAuthenActivity. The dismiss action closes the
 * dialog and the screen, while the confirm action only closes the dialog.
 */
package com.velnetor.normallib.wallet.ui;

import com.velnetor.normallib.base.fragment.InputPwdErrorDialogFragment;

/** "Give up verification?": confirm leaves the screen, the other button stays. */
class ExitDialogCallback implements InputPwdErrorDialogFragment.DialogListener {

    private final IdentityAuthenActivity activity;

    ExitDialogCallback(IdentityAuthenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismiss() {
        activity.exitDialog.dismiss();
        // The dialog is closed before finishing so it is not left attached to a closing activity.
        activity.finish();
    }

    @Override
    public void onDialogConfirm() {
        activity.exitDialog.dismiss();
    }
}
