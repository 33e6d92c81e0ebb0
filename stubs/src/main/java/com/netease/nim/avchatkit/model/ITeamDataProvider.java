/* Stand-in for the NetEase audio/video call kit (com.netease.nim.avchatkit, not served by the registry here; calls need devices and servers): only the members this app calls. */
package com.netease.nim.avchatkit.model;

/** Where team call screens get member names. */
public interface ITeamDataProvider {
    String getDisplayNameWithoutMe(String teamId, String account);

    String getTeamMemberDisplayName(String teamId, String account);
}
