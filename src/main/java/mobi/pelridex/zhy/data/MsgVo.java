/*
 * Pairs a list of MsgDto with a long timestamp; setData stores the given list reference and
 * getData returns that same reference.
 */
package mobi.pelridex.zhy.data;

import java.util.List;

public class MsgVo {
    public List<MsgDto> getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setData(List<MsgDto> data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    private List<MsgDto> data;
    private long timestamp;
}
