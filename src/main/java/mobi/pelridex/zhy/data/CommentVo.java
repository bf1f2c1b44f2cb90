/*
 * Plain mutable holder for one comment record: seven private fields, each read and written only
 * through its own getter and setter, with no checks. Fields left unset keep their Java defaults of
 * zero or null.
 */
package mobi.pelridex.zhy.data;

public class CommentVo {
    private String content;
    private long created;
    private int id;
    private String name;
    private int reply;
    private String replyName;

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getReply() {
        return reply;
    }

    public String getReplyName() {
        return replyName;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Declared after its getter, which Java allows; uid is zero until setUid is called.
     */
    private int uid;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
