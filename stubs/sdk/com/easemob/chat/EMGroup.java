// Stand-in for the Easemob chat SDK (stubs/): a chat group; its nick is its name.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup extends EMContact {
    final List<String> members = new ArrayList<String>();

    EMGroup(String groupId, String groupName) {
        this.username = groupId;
        this.nick = groupName;
    }

    public String getGroupId() {
        return username;
    }

    public String getGroupName() {
        return nick;
    }

    public List<String> getMembers() {
        return members;
    }
}
