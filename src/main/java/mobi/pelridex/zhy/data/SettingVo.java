/*
 * Holder for three setting values, two ints and one String, each with a plain getter and setter
 * that apply no validation or defaults.
 */
package mobi.pelridex.zhy.data;

public class SettingVo {
    private int annoy;
    private String text;
    private int water;

    public int getAnnoy() {
        return annoy;
    }

    public String getText() {
        return text;
    }

    public int getWater() {
        return water;
    }

    public void setAnnoy(int annoy) {
        this.annoy = annoy;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWater(int water) {
        this.water = water;
    }
}
