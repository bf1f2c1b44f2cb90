package mobi.pelridex.zhy.data;

import java.io.Serializable;

/**
 * A picture from the device's gallery, by its file path, and whether the picker has it selected.
 */
public class Image implements Serializable {
    private String url;
    private boolean selected;

    public Image(String url, boolean selected) {
        this.url = url;
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
