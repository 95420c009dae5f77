/*
 * Logs a startup banner: the name is right-padded with spaces to a 19-character field, framed by
 * asterisks, and placed above a fixed multi-line block sent in one ULog.i call.
 */
package com.dordavo.org.utils;

import com.dordavo.org.utils.log.ULog;

public class UInfo {

    public static void info(String sAppWeb) {
        String t = "                   ";
        // A null name throws NullPointerException here. A name longer than 19 characters gives a
        // negative offset, so the loop adds nothing and that row is wider than the frame.
        int lent = sAppWeb.length();
        // pad the name with spaces up to the banner width
        int offset = t.length() - lent;
        StringBuilder sb = new StringBuilder(sAppWeb);
        String space = " ";
        // Example: "demo" has length 4, so offset is 15 and the builder ends at 19 characters.
        for (int i = 0; i < offset; i++) {
            sb.append(space);
        }
        sAppWeb = sb.toString();
        // A 19-character name makes this row 7 + 19 + 6 = 32 characters, the width of the
        // 32-asterisk border above it.
        sAppWeb = "\n*******" + sAppWeb + "******";
        ULog.i("********************************" + sAppWeb + "\n*******  Create for xyz   ******\n*******          v1.0.0   ******\n******* .--,       .--, ******\n******* ( (  \\.---./  ) )******\n*******  '.__/o   o\\__.' ******\n******* \u9239\ufffd      --      \u9239\ufffd  ******\n******* \u9239\ufffd  \u9239\ufffd--\u9239\ufffd  \u9239\ufffd--\u9239\ufffd  \u9239\ufffd  ******\n******* \u9239\ufffd              \u9239\ufffd  ******\n******* \u9239\ufffd      \u9239\ufffd       \u9239\ufffd  ******\n******* \u9239\ufffd              \u9239\ufffd  ******\n******* \u9239\ufffd---\u9239\ufffd      \u9239\ufffd---\u9239\ufffd  ******\n*******     \u9239\ufffd      \u9239\ufffd      ******\n*******     \u9239\ufffd      \u9239\ufffd      ******\n*******     \u9239\ufffd      \u9239\ufffd-------\u9239\ufffd  *\n*******     \u9239\ufffd  \u7ec1\u70b2\u5414\u6dc7\u6fc5\u7d89     \u9239\ufffd-\u9239\u63ecn*******     \u9239\ufffd \u6d60\uff47\u721c\u95ab\u6c33\u7e43\u59ab\ufffd\u5a34\ufffd   \u9239\ufffd-\u9239\u6c91n*******     \u9239\ufffd-\u9239\u64af\u6541\u9239\ufffd--\u9239\u65a5\u6541\u9239\ufffd-----\u9239\ufffd  *\n*******       \u9239\u51a3\u6568\u9239\ufffd  \u9239\u51a3\u6568\u9239\ufffd      ***\n*******       \u9239\u693b\u657e\u9239\ufffd  \u9239\u693b\u657e\u9239\ufffd      ***\n********************************");

    }
}
