package in.solralio.dortavel.antitheft.util;

public class NameUtils {

    /**
     * Upper-cases the first character of strings longer than one character
     */
    public static String capitalize(String name) {
        if (name == null || name.length() <= 1) {
            return name;
        }

        char[] ca = name.toCharArray();
        ca[0] = Character.toUpperCase(ca[0]);

        return new String(ca);
    }

    /**
     * Converts underscore string to capitalize string
     */
    public static String toCamelCase(String name) {

        StringBuilder sb = new StringBuilder();

        String[] strs = name.split("_");

        for (String str : strs) {
            sb.append(capitalize(str));
        }

        return sb.toString();
    }
}
