/*
 * Writes log lines to the console: a level prefix, then the parts joined with no separator, with
 * debug and info to standard output and errors to standard error.
 */
package com.dordavo.org.utils.log;

public class ULog {

    public static void d(Object... parts) {
        System.out.println(line("D/", parts));
    }

    public static void i(Object... parts) {
        System.out.println(line("I/", parts));
    }

    public static void e(Throwable t, Object... parts) {
        System.err.println(line("E/", parts));
        // The stack trace follows the message line on standard error.
        t.printStackTrace();
    }

    // the level, then the parts on one line
    private static String line(String level, Object... parts) {
        StringBuilder sb = new StringBuilder(level);
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
