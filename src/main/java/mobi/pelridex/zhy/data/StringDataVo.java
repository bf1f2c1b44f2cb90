package mobi.pelridex.zhy.data;

/**
 * A server answer whose payload is one string, such as an upload token or a message count.
 */
public class StringDataVo {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
