package mobi.pelridex.zhy.data;

/**
 * A server answer whose payload is one number, such as the uid a checked SMS code belongs to.
 */
public class IntDataVo {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
