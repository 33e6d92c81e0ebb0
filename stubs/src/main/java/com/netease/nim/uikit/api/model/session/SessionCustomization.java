/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/** What a session screen offers: the app's actions, shown as buttons above the input. */
public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
}
