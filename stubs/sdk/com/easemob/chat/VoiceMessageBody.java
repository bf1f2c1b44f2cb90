// Stand-in for the Easemob chat SDK (stubs/): the recording of a voice message, by its local file.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends MessageBody {
    private final File file;
    private final int length;

    public VoiceMessageBody(File file, int length) {
        this.file = file;
        this.length = length;
    }

    public String getLocalUrl() {
        return file.getPath();
    }

    public int getLength() {
        return length;
    }
}
