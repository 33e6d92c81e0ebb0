package com.evnonor.internet_hospital_doctor.im;

import android.content.Context;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Single process-wide holder of the last system announcement and the normal unread count.
 * Observers are held weakly, and cleared references are pruned during each notification pass.
 */
public class SysMsgCacheManager {

    private static final SysMsgCacheManager OUR_INSTANCE = new SysMsgCacheManager();

    public static SysMsgCacheManager get() {
        return OUR_INSTANCE;
    }

    private List<WeakReference<SysMsgObserver>> observers
            = Collections.synchronizedList(new ArrayList<WeakReference<SysMsgObserver>>());

    private SysMsgCacheManager() {
    }

    private LastSystemMsgBean lastSystemMsgBean = null;

    private int unReadNormalMsgCount = 0;
    private int unReadSystemMsgCount = 0;

    /**
     * Saves before notifying, so observers that read the stored values in their callback already
     * see the new message.
     */
    public void onRestGetSystemMsgRecord(LastSystemMsgBean msgBean) {
        storeLastUnReadSystemMsg(App.getContext(), msgBean);

        Iterator<WeakReference<SysMsgObserver>> iter = observers.iterator();
        WeakReference<SysMsgObserver> weakRef = null;
        SysMsgObserver observer = null;
        while (iter.hasNext()) {
            weakRef = iter.next();
            observer = weakRef.get();
            if (observer == null) {
                iter.remove();
            } else {
                observer.onSystemMsgInComing(msgBean);
            }
        }
    }


    /**
     * Same sequence as onRestGetSystemMsgRecord: save first, then notify live observers and prune
     * cleared ones.
     */
    public void onSystemMsgIncoming(LastSystemMsgBean msgBean) {

        storeLastUnReadSystemMsg(App.getContext(), msgBean);

        Iterator<WeakReference<SysMsgObserver>> iter = observers.iterator();
        WeakReference<SysMsgObserver> weakRef = null;
        SysMsgObserver observer = null;
        while (iter.hasNext()) {
            weakRef = iter.next();
            observer = weakRef.get();
            if (observer == null) {
                iter.remove();
            } else {
                observer.onSystemMsgInComing(msgBean);
            }
        }
    }

    public interface SysMsgObserver {

        void onSystemMsgInComing(LastSystemMsgBean msgBean);

        void onNormalMsgUnreadCountChange(int msgUnreadCount);

        void onSystemMsgRead();

    }

    /**
     * 获取本地保存的未读系统公告
     */
    public LastSystemMsgBean getLastUnReadSystemMsg(Context context) {
        // Missing keys come back as empty strings and a count of 0, so the result is never null
        // even when nothing has been stored.
        lastSystemMsgBean = new LastSystemMsgBean(
                SharedPreUtil.getString(context, "lastSystemMsgTitle", ""),
                SharedPreUtil.getString(context, "lastSystemMsgContent", ""),
                SharedPreUtil.getString(context, "lastSystemMsgDate", ""),
                SharedPreUtil.getString(context, "lastSystemMsgIdentify", ""));
        int unReadCount = SharedPreUtil.getInt(context, "unReadSystemMsgNum", 0);
        lastSystemMsgBean.setUnreadCount(unReadCount);
        return lastSystemMsgBean;
    }

    /**
     * 存储最后一条未读的系统公告
     */
    private void storeLastUnReadSystemMsg(Context context, LastSystemMsgBean msgBean) {
        // The current IM account is written with the message; getLastUnReadSystemMsg does not read
        // it back.
        SharedPreUtil.putString(context, "lastSystemMsgAccount", UserManager.get().getIMAccount());
        SharedPreUtil.putString(context, "lastSystemMsgContent", msgBean.getContent());
        SharedPreUtil.putString(context, "lastSystemMsgTitle", msgBean.getTitle());
        SharedPreUtil.putString(context, "lastSystemMsgDate", msgBean.getRecvDate());
        SharedPreUtil.putString(context, "lastSystemMsgIdentify", msgBean.getIdentify());
        SharedPreUtil.putInt(context, "unReadSystemMsgNum", msgBean.getUnreadCount());
        lastSystemMsgBean = msgBean;
    }

    /**
     * 清空本地保存信息
     */
    public void cleanLastUnReadSystemMsg(Context context) {
        // A null context leaves both the stored values and the in-memory bean unchanged.
        if (context == null) {
            return;
        }
        SharedPreUtil.putString(context, "lastSystemMsgAccount", "");
        SharedPreUtil.putString(context, "lastSystemMsgContent", "");
        SharedPreUtil.putString(context, "lastSystemMsgTitle", "");
        SharedPreUtil.putString(context, "lastSystemMsgDate", "");
        SharedPreUtil.putInt(context, "unReadSystemMsgNum", 0);
        cleanUnreadStatus(context);
        lastSystemMsgBean = null;
    }

    /***
     * 标记系统公告为已读
     */
    public void resetSystemMessage(Context context) {
        // Also sends a normal unread count of 0 to every observer through onUnreadChange.
        lastSystemMsgBean = null;
        if (context != null){
            SharedPreUtil.putInt(context, "unreadCount", 0);
        }

        get().onUnreadChange(0);
    }

    /**
     * Only resets the hasUnreadSystemMsg flag; the stored message fields are left as they are.
     */
    private void cleanUnreadStatus(Context context){
        SharedPreUtil.putBoolean(context, "hasUnreadSystemMsg", false);

    }

    /**
     * The unread flag is cleared before observers are told, so they see it already reset.
     */
    public void onSystemMsgRead() {
        Iterator<WeakReference<SysMsgObserver>> iter = observers.iterator();
        WeakReference<SysMsgObserver> weakRef = null;
        SysMsgObserver observer = null;
        cleanUnreadStatus(App.getContext());
        while (iter.hasNext()) {
            weakRef = iter.next();
            observer = weakRef.get();
            if (observer == null) {
                iter.remove();
            } else {
                observer.onSystemMsgRead();
            }
        }
    }

    /**
     * The count is stored before notifying, so getUnReadNormalMsgCount agrees with the value
     * passed to the callbacks.
     */
    public void onUnreadChange(int unReadNormalMsgCount) {
        this.unReadNormalMsgCount = unReadNormalMsgCount;
        Iterator<WeakReference<SysMsgObserver>> iter = observers.iterator();
        WeakReference<SysMsgObserver> weakRef = null;
        SysMsgObserver observer = null;
        while (iter.hasNext()) {
            weakRef = iter.next();
            observer = weakRef.get();
            if (observer == null) {
                iter.remove();
            } else {
                observer.onNormalMsgUnreadCountChange(unReadNormalMsgCount);
            }
        }
    }

    public int getUnReadNormalMsgCount() {
        return unReadNormalMsgCount;
    }


    /**
     * Duplicates are not checked; an observer added twice is notified twice.
     */
    public void addSysMsgObserver(SysMsgObserver observer) {
        observers.add(new WeakReference<SysMsgObserver>(observer));
    }

    /**
     * Compares by identity and removes only the first matching entry.
     */
    public void removeSysMsgObserver(SysMsgObserver observer) {
        Iterator<WeakReference<SysMsgObserver>> iter = observers.iterator();
        WeakReference<SysMsgObserver> weakRef = null;
        SysMsgObserver registered = null;
        while (iter.hasNext()) {
            weakRef = iter.next();
            registered = weakRef.get();
            if (registered == observer) {
                iter.remove();
                break;
            }
        }
    }




}
