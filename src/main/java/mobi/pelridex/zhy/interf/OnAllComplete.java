package mobi.pelridex.zhy.interf;

/**
 * Reports the end of a batch of work, such as uploads or a download, and whether it all succeeded.
 */
public interface OnAllComplete {
    void allComplete(boolean isAllComplete);
}
