/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.team.constant;

/** Team fields that createTeam / updateTeam can set. */
public enum TeamFieldEnum {
    Name, Introduce, Announcement, Extension
}
