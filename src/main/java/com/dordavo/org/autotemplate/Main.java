/*
 * Entry point: with fewer than six arguments it logs a usage message and stops; otherwise it runs
 * Core.core and logs the elapsed milliseconds.
 */
package com.dordavo.org.autotemplate;

import com.dordavo.org.utils.UTime;
import com.dordavo.org.utils.exception.ProjectCheckException;
import com.dordavo.org.utils.log.ULog;

public class Main {

    public static void main(String[] args) throws ProjectCheckException {
        if (args.length < 6) {
            ULog.i("参数不正确 参数依此为：项目目录，代码目录，输出目录包名，autotemplate.properties文件，ftl配置文件，输出page目录，业务(可选)");
            return;
        }
        ULog.i("");
        long start = UTime.currentTimeMillis();
        Core.core(args);
        long end = UTime.currentTimeMillis();
        ULog.i("", "", end - start, "");
    }

}
