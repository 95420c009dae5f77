/*
 * Holds path fragments and the XML element names that UXml.readXml groups into sections, which
 * Core reads back by these keys.
 */
package com.dordavo.org.autotemplate.config;

public class Constants {

    public static final String TEMP = "temp/";
    public static final String TEMPLATE = "/template/";

    public static final String MERGE = "merge";
    public static final String MERGE_XML = "mergexml";
    public static final String INSTANTIATE = "instantiate";
    public static final String REC = "rec";
    public static final String INSTANTIATE_RES = "instantiateres";

}
