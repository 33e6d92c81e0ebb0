/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.team;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.ServerDirectory;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Local team service: teams live in memory with their fields and members. */
public class TeamService {
    private final Map<String, LocalTeam> teams = new LinkedHashMap<>();
    private long nextId = 1000;

    /** The creator (the logged-in account) and the members join; empty member accounts are not invited. */
    public synchronized InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields,
            TeamTypeEnum type, String postscript, List<String> members) {
        // Team ids come from a local counter starting at 1000, not from a server, so they restart
        // when the process does.
        LocalTeam team = new LocalTeam(String.valueOf(nextId++), type,
                NIMClient.getService(AuthService.class).getAccount());
        if (fields != null) {
            for (Map.Entry<TeamFieldEnum, Serializable> e : fields.entrySet()) {
                team.set(e.getKey(), e.getValue());
            }
        }
        List<String> failed = new ArrayList<>();
        if (team.creator != null) {
            team.members.add(team.creator);
        }
        // Members join at once with no invitation or acceptance, unlike the SDK. Only empty
        // account strings are reported as failed.
        if (members != null) {
            for (String account : members) {
                if (TextUtils.isEmpty(account)) {
                    failed.add(account);
                } else {
                    team.members.add(account);
                }
            }
        }
        teams.put(team.id, team);
        return LocalFuture.success(new CreateTeamResult(team, failed));
    }

    public synchronized InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        LocalTeam team = teams.get(teamId);
        if (team == null) {
            return LocalFuture.failed(ResponseCode.RES_TEAM_ENOTEXIST);
        }
        // Only the name, introduction, announcement and extension fields are kept; any other
        // TeamFieldEnum value is silently ignored, yet the future still reports success.
        team.set(field, value);
        return LocalFuture.success(null);
    }

    /**
     * Any caller can dismiss any team: there is no check that the logged-in account is the owner,
     * which the SDK requires.
     */
    public synchronized InvocationFuture<Void> dismissTeam(String teamId) {
        if (teams.remove(teamId) == null) {
            return LocalFuture.failed(ResponseCode.RES_TEAM_ENOTEXIST);
        }
        return LocalFuture.success(null);
    }

    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = queryTeamBlock(teamId);
        return team == null ? LocalFuture.failed(ResponseCode.RES_TEAM_ENOTEXIST) : LocalFuture.success(team);
    }

    /** A team the client doesn't hold yet comes from the IM server, when the hospital's server made it there. */
    public synchronized Team queryTeamBlock(String teamId) {
        LocalTeam team = teamId == null ? null : teams.get(teamId);
        ServerDirectory server = NIMClient.getServerDirectory();
        String name = team == null && teamId != null && server != null ? server.teamName(teamId) : null;
        if (name != null) {
            List<String> members = server.teamMembers(teamId);
            team = new LocalTeam(teamId, TeamTypeEnum.Advanced, members.isEmpty() ? null : members.get(0));
            team.name = name;
            team.members.addAll(members);
            teams.put(teamId, team);
        }
        return team;
    }

    /**
     * Every team held locally is returned, including ones the logged-in account is not a member
     * of, whereas the SDK lists the account's own teams.
     */
    public synchronized List<Team> queryTeamListBlock() {
        return Collections.unmodifiableList(new ArrayList<Team>(teams.values()));
    }

    private static class LocalTeam implements Team {
        final String id;
        final TeamTypeEnum type;
        final String creator;
        final Set<String> members = new LinkedHashSet<>();
        String name;
        String introduce;
        String announcement;
        String extension;

        LocalTeam(String id, TeamTypeEnum type, String creator) {
            this.id = id;
            this.type = type;
            this.creator = creator;
        }

        void set(TeamFieldEnum field, Serializable value) {
            String text = value == null ? null : value.toString();
            switch (field) {
                case Name:
                    name = text;
                    break;
                case Introduce:
                    introduce = text;
                    break;
                case Announcement:
                    announcement = text;
                    break;
                case Extension:
                    extension = text;
                    break;
            }
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public TeamTypeEnum getType() {
            return type;
        }

        @Override
        public String getCreator() {
            return creator;
        }

        @Override
        public String getIntroduce() {
            return introduce;
        }

        @Override
        public String getAnnouncement() {
            return announcement;
        }

        @Override
        public String getExtension() {
            return extension;
        }

        @Override
        public int getMemberCount() {
            return members.size();
        }

        @Override
        public boolean isMyTeam() {
            return members.contains(NIMClient.getService(AuthService.class).getAccount());
        }
    }
}
