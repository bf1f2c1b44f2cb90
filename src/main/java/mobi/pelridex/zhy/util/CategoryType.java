package mobi.pelridex.zhy.util;

/**
 * Card categories as the server numbers them. Random mode, which has no category, is -1.
 */
public enum CategoryType {
    DEFAULT(0), INTEREST(1), WEISHANG(2), HANGYE(3), PRIVATE(4);

    private final int value;

    CategoryType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
