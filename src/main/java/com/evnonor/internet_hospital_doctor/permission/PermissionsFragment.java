/*
 * Runs the system permission prompt from a retained, UI-less fragment and reports the outcome to
 * one stored RxJava emitter. addRequestGroupTask saves the emitter and permissions, then asks the
 * system. The answer goes to onGroupPermissionResponse, which emits true when all are granted or
 * opens a settings dialog on the first denial. Cancel in that dialog emits false. The settings
 * button opens the app's details page, and on return onActivityResult asks again with the same
 * emitter.
 */
package com.evnonor.internet_hospital_doctor.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evnonor.internet_hospital_doctor.R;

import io.reactivex.ObservableEmitter;

import java.util.Map;

import org.reactivestreams.Subscriber;

public class PermissionsFragment extends Fragment {

    /**
     * The class name serves as the tag, so injectIfNeeded can find an existing instance instead of
     * adding another.
     */
    private static final String INJECT_FRAGMENT_TAG = PermissionsFragment.class.getName();
    private static final int REQ_CODE_GROUP_PERMISSIONS = 500; //权限请求码
    private static final int REQ_CODE_SINGLE_PERMISSIONS = 501; //权限请求码
    private static final int REQ_CODE_SETTIING = 200; //设置页请求码

    private ObservableEmitter<Boolean> subscriber;
    private Map<String, Subscriber<? super Boolean>> mSubjects;
    private String[] permissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the stored emitter and permissions across configuration
        // changes, so a later result still reaches the subscriber.
        setRetainInstance(true);
    }

    static PermissionsFragment injectIfNeeded(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PermissionsFragment permissionsFragment = (PermissionsFragment)
                fragmentManager.findFragmentByTag(INJECT_FRAGMENT_TAG);
        if (permissionsFragment == null) {
            permissionsFragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(permissionsFragment, INJECT_FRAGMENT_TAG).commit();
            // Running the pending add at once attaches the fragment before it is returned. A
            // caller can then request permissions immediately, and another injectIfNeeded call
            // finds it by tag.
            fragmentManager.executePendingTransactions();
        }
        return permissionsFragment;
    }

    /**
     * Only one request is tracked, and a later call replaces the stored emitter and permissions.
     * They are kept so a return from settings can repeat the same request.
     */
    void addRequestGroupTask(ObservableEmitter<Boolean> subscriber, String[] permissions) {
        this.subscriber = subscriber;
        this.permissions = permissions;
        requestPermissions(permissions,REQ_CODE_GROUP_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored here.
        if(requestCode== REQ_CODE_GROUP_PERMISSIONS){
            onGroupPermissionResponse(permissions, grantResults);
        }
    }

    /**
     * 同时申请多个权限结果
     */
    private void onGroupPermissionResponse(String[] permissions, int[] grantResults) {
        // An interrupted request yields empty arrays, which emit false. The first
        // denial opens the settings dialog and emits nothing here. The emitter then stays open
        // until cancel or a return from settings.
        if (grantResults.length == 0) {
            if (subscriber != null && !subscriber.isDisposed()) {
                subscriber.onNext(false);
                subscriber.onComplete();
            }
            return;
        }
        boolean allGrant=true;
        // Stops at the first denied entry, so one settings dialog is shown per response. For
        // example, results [granted, denied, denied] show one dialog and leave allGrant false.
        for (int i=0,length=permissions.length;i<length;i++){
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                shouldShowRequestPermissionRationale(permissions[i]);
                showJumpToSettingDialog();
                allGrant=false;
                break;
            }
        }
        if (subscriber != null && !subscriber.isDisposed()) {
            if(allGrant){
                subscriber.onNext(true);
                subscriber.onComplete();
            }
        }
    }

    private void showJumpToSettingDialog() {
        PermissionDeniedDialog dialog = new PermissionDeniedDialog(getContext(), R.style.ACP_Permission_Dialog);
        dialog.setOnDialogClick(new OnDialogClickListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                // Request code 200 routes the return from settings to onActivityResult.
                startActivityForResult(intent, REQ_CODE_SETTIING);
            }

            @Override
            public void onCancel() {
                // Cancel completes with false, since the permissions stay denied.
                if (subscriber != null && !subscriber.isDisposed()) {
                    subscriber.onNext(false);
                    subscriber.onComplete();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_GROUP_PERMISSIONS:
                break;
            case REQ_CODE_SETTIING: {
                if(subscriber!=null){
                    // The result code is not checked. Asking again with the saved permissions
                    // sends the outcome through onGroupPermissionResponse, so a permission that is
                    // still denied shows the dialog again.
                    addRequestGroupTask(subscriber,permissions);
                }
                break;
            }
            case REQ_CODE_SINGLE_PERMISSIONS:
                break;
        }
    }

    boolean isGranted(String permission) {
        // Requires the fragment to be attached, since getActivity() supplies the context for the
        // check.
        return ContextCompat.checkSelfPermission(getActivity(),permission)== PackageManager.PERMISSION_GRANTED;
    }
}
