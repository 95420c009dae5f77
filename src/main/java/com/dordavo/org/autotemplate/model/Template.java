/*
 * Holds a page description parsed from JSON and builds its template subdirectory as type +
 * optional biz + ui + "/classes/" or "/layout/", e.g. type "mvp" with ui "Activity" gives
 * "mvpActivity/classes/". type must be non-null.
 */
package com.dordavo.org.autotemplate.model;

public class Template {

    public String ui;
    public String type;
    public String biz;

    public String remarks;

    public String templesrc() {
        StringBuilder sb = new StringBuilder(type);
        if (biz != null) {
            sb.append(biz);
        }
        sb.append(ui);
        sb.append("/classes/");
        return sb.toString();
    }

    public String templeres() {
        StringBuilder sb = new StringBuilder(type);
        if (biz != null) {
            sb.append(biz);
        }
        sb.append(ui);
        sb.append("/layout/");
        return sb.toString();
    }

}
