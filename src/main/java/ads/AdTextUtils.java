package ads;

public class AdTextUtils {
    /**
     * primary 为 null 或空时返回空字符串，否则返回 primary；其余参数不参与计算。
     *
     * @param primary 要检查的字符串
     * @return primary 或空字符串
     */
    public static String orEmpty(String primary, String fallback, String alternative) {
        // Example: orEmpty(null, "a", "b") and orEmpty("", "a", "b") both return "".
        return primary != null && !primary.equals("") ? primary : "";
    }
}
