// Stand-in for the Easemob chat SDK (stubs/): chat groups of the in-memory chat service.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();
    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /**
     * A group of the signed-in user and the members.
     */
    public synchronized EMGroup createPrivateGroup(String groupName, String desc, String[] members) throws EaseMobException {
        // Unlike the Easemob SDK, which creates the group on its server and gets its id there,
        // this stub keeps it in memory with an id from System.nanoTime().
        String owner = EMChatManager.getInstance().getCurrentUser();
        if (owner == null) {
            throw new EaseMobException("not logged in");
        }
        EMGroup group = new EMGroup(String.valueOf(System.nanoTime()), groupName);
        group.members.add(owner);
        group.members.addAll(Arrays.asList(members));
        groups.put(group.getGroupId(), group);
        return group;
    }

    public void loadAllGroups() {
    }

    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> mine = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values()) {
            if (group.members.contains(EMChatManager.getInstance().getCurrentUser())) {
                mine.add(group);
            }
        }
        return mine;
    }

    public synchronized List<EMGroup> getGroupsFromServer() throws EaseMobException {
        if (EMChatManager.getInstance().getCurrentUser() == null) {
            throw new EaseMobException("not logged in");
        }
        return getAllGroups();
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }
}
