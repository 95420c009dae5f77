/*
 * String helpers that turn page names into class and resource names and fill {{name}} placeholders
 * in template text.
 */
package com.dordavo.org.utils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HString {

    /**
     * Only word characters between double braces match, so an unclosed {{ or a name with other
     * characters stays as plain text.
     */
    private static final Pattern TEMPLET = Pattern.compile("\\{\\{(\\w+)\\}\\}");

    // "login" gives "Login"
    public static String captureName(String name) {
        // An empty name throws, since charAt(0) needs a first character.
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    // "UserInfo" gives "_user_info" with charType 1, "_USER_INFO" with any other
    public static String camelToUnderline(String param, int charType) {
        StringBuilder sb = new StringBuilder();
        for (char c : param.toCharArray()) {
            // Every uppercase letter, the first one included, gets an underscore before it, which
            // is why the results start with _.
            if (Character.isUpperCase(c)) {
                sb.append('_');
            }
            sb.append(charType == 1 ? Character.toLowerCase(c) : Character.toUpperCase(c));
        }
        return sb.toString();
    }

    // each {{name}} replaced by the map's value; names the map lacks stay
    public static String templetStr(String str, Map<String, Object> map) {
        Matcher m = TEMPLET.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            // Writing back the whole match keeps an unknown placeholder as it was; a null map
            // value becomes the text null.
            String value = map.containsKey(name) ? String.valueOf(map.get(name)) : m.group();
            // quoteReplacement keeps $ and \ in values literal instead of being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
