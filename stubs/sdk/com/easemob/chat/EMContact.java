// Stand-in for the Easemob chat SDK (stubs/): a contact or group as the chat service names it.
package com.easemob.chat;

public class EMContact {
    protected String username;
    protected String nick;

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }
}
