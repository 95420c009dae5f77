/*
 * Unit tests of HString's name conversions and placeholder filling.
 */
package com.dordavo.org.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class HStringTest {

    @Test
    public void names() {
        assertEquals("Login", HString.captureName("login"));
        assertEquals("_user_info", HString.camelToUnderline("UserInfo", 1));
        assertEquals("_USER_INFO", HString.camelToUnderline("UserInfo", 2));
    }

    @Test
    public void placeholders() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("a", "x$1\\");
        map.put("b", 2);
        // a's $ and backslash come through literally, the number 2 becomes text, the unknown {{c}}
        // stays, and the unclosed {{a is left as text.
        assertEquals("x$1\\-2-{{c}}-{{a", HString.templetStr("{{a}}-{{b}}-{{c}}-{{a", map));
    }
}
