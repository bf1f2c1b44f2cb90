// Stand-in for the Easemob chat SDK (stubs/): chat settings; voice plays on the speaker.
package com.easemob.chat;

public class EMChatOptions {
    public boolean getUseSpeaker() {
        return true;
    }
}
