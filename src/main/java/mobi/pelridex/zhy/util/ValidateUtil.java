package mobi.pelridex.zhy.util;

/**
 * Input rules of the account screens.
 */
public class ValidateUtil {
    /**
     * An 11-digit mobile number starting with 1.
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * The 6-digit SMS code.
     */
    public static boolean isValidCode(String code) {
        return code != null && code.matches("\\d{6}");
    }

    /**
     * 6 to 16 letters, digits or underscores.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("\\w{6,16}");
    }

    /**
     * 4 to 16 letters, digits or underscores, starting with a letter, so an account never reads
     * as a phone number.
     */
    public static boolean isValidAccount(String account) {
        return account != null && account.matches("[A-Za-z]\\w{3,15}");
    }
}
