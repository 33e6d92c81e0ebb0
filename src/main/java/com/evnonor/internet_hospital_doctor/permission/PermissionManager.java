/*
 * Wraps runtime permission requests in an RxJava Observable<Boolean> that emits true once every
 * requested permission is held. The real system prompt is handed to a UI-less PermissionsFragment
 * attached to the activity. The constructor attaches that fragment or reuses an existing one.
 * request() works out which permissions are still missing. The returned Observable then either
 * emits true at once or passes its emitter to the fragment, which completes it later.
 */
package com.evnonor.internet_hospital_doctor.permission;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    private PermissionsFragment mPermissionFragment;

    public PermissionManager(FragmentActivity activity) {
        mPermissionFragment = PermissionsFragment.injectIfNeeded(activity);
    }

    /**
     * Missing permissions are found when request() is called, not on subscribe, so one granted in
     * between is still asked for. Null or empty input emits true at once.
     */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions==null || permissions.length == 0) return Observable.just(true);
        List<String>missingPermissions=new ArrayList<>(permissions.length);
        for (int i = 0, permissionsLength = permissions.length; i < permissionsLength; i++) {
            String permission = permissions[i];
            if(!isGranted(permission)){
                missingPermissions.add(permission);
            }
        }
        // The upstream value 0 is never read. Each subscription runs the create block, which emits
        // true and completes when nothing is missing.
        return Observable.just(0).
                compose(new ObservableTransformer<Integer, Boolean>() {
                    @Override
                    public ObservableSource<Boolean> apply(Observable<Integer> upstream) {
                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> subscriber) {
                                if(missingPermissions.size()==0){
                                    subscriber.onNext(true);
                                    subscriber.onComplete();
                                }else {
                                    // The emitter stays open until the fragment reports the
                                    // outcome.
                                    mPermissionFragment.addRequestGroupTask(subscriber, missingPermissions.toArray(new String[0]));
                                }
                            }
                        });
                    }
                });
    }

    public boolean isGranted(String... permissions) {
        // Below Android 6.0 permissions are granted at install time, so every check passes. With
        // no arguments the loop is skipped and the result is also true.
        if (!isMarshmallow()) {
            return true;
        }
        for (String permission : permissions) {
            if (!mPermissionFragment.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
