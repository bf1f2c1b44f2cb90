// Stand-in for the Easemob chat SDK (stubs/): chat settings; voice plays on the speaker.
package com.easemob.chat;

public class EMChatOptions {
    private boolean useSpeaker = true;

    public boolean getUseSpeaker() {
        return useSpeaker;
    }

    public void setUseSpeaker(boolean useSpeaker) {
        this.useSpeaker = useSpeaker;
    }
}
