/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): the IM server's side. */
package com.netease.nimlib.sdk;

import java.util.List;

/**
 * What the IM server holds of the accounts and teams that the hospital's server registered with it: an account's name,
 * and a team's name and members. The hospital's server here (the backend stand-in) sets itself as the directory
 * (NIMClient.setServerDirectory); without one, accounts and teams are known by their ids only.
 */
public interface ServerDirectory {
    /** The name registered for an IM account, or null. */
    String userName(String account);

    /** The name of a team that the hospital's server made, or null when it made none with that id. */
    String teamName(String teamId);

    /** The member accounts of that team. */
    List<String> teamMembers(String teamId);
}
