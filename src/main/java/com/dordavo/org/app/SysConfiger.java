package com.dordavo.org.app;

// Product settings, set by the product's Configer.init()
public class SysConfiger {

    /**
     * Null and zero until set; HKey reads the code and the size.
     */
    public static String PRODUCT_SAFE_CODE;
    public static int PRODUCT_SAFE_SIZE;
    public static String PRODUCT_SAFE_TYPE;
}
