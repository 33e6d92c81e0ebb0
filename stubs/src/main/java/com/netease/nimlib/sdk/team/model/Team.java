/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

/** A group chat. */
public interface Team extends Serializable {
    String getId();

    String getName();

    TeamTypeEnum getType();

    String getCreator();

    String getIntroduce();

    String getAnnouncement();

    String getExtension();

    int getMemberCount();

    boolean isMyTeam();
}
