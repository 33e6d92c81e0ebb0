package com.netease.nim.doctor.team;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Inquiry groups: the doctor creates an advanced team with the patient and the platform admin,
 * checks that a group still holds the doctor before opening it, and dismisses it when the order
 * can't go on.
 */
public class TeamCreateHelper {

    public static void createAdvancedTeam(Context context, String name, List<String> accounts,
                                          RequestCallback<CreateTeamResult> callback) {
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, name);
        NIMClient.getService(TeamService.class)
                .createTeam(fields, TeamTypeEnum.Advanced, "", accounts)
                .setCallback(callback);
    }

    /** Succeeds with the team when the doctor is one of its members; fails with 803 otherwise. */
    public static void checkInGroupStatus(String groupId, RequestCallback<Team> callback) {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(groupId);
        if (team != null && team.isMyTeam()) {
            callback.onSuccess(team);
        } else {
            callback.onFailed(ResponseCode.RES_TEAM_ENOTEXIST);
        }
    }

    public static void dismissTeam(String groupId, RequestCallback<Void> callback) {
        NIMClient.getService(TeamService.class).dismissTeam(groupId).setCallback(callback);
    }
}
