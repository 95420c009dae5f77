/*
 * Sets three SysConfiger product fields; Core.core calls init before it reads any input.
 */
package com.dordavo.org.autotemplate.config;

import com.dordavo.org.app.SysConfiger;

public class Configer {

    public static void init() {
        SysConfiger.PRODUCT_SAFE_CODE = "AUTOTEMPLATE_VERSION_1.0.0";
        SysConfiger.PRODUCT_SAFE_SIZE = 128;
        SysConfiger.PRODUCT_SAFE_TYPE = "AES";
    }

}
