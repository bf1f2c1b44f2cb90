/*
 * Reports a row tap: the position, and true when replyName was tapped.
 */
package mobi.pelridex.zhy.adapter;

public interface AdAdapter$OnReply {
    void onReply(int position, boolean isReply);
}
