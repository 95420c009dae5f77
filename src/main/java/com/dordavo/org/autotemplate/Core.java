/*
 * Generates page source and resource files from templates for each page key in a properties file,
 * skipping keys already listed in a record XML. The positional arguments are read as: project
 * directory, code directory, package name, properties file, config XML, record file, and an
 * optional business prefix. For each new key, its JSON value becomes a Template and derived names
 * fill a placeholder map. Each configured template is then rendered line by line into a temp file
 * and copied to its target only when the target is absent. Activity pages are also registered in
 * the merge XML files. Keys that fail are dropped from the record, and the rest are appended to it
 * at the end.
 */
package com.dordavo.org.autotemplate;

import com.dordavo.org.autotemplate.config.Configer;
import com.dordavo.org.autotemplate.config.Constants;
import com.dordavo.org.autotemplate.model.Template;
import com.dordavo.org.autotemplate.utils.xml.UXml;
import com.dordavo.org.utils.AttachmentStore;
import com.dordavo.org.utils.HJson;
import com.dordavo.org.utils.HString;
import com.dordavo.org.utils.UProperties;
import com.dordavo.org.utils.UTime;
import com.dordavo.org.utils.log.ULog;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Core {

    public static void core(String[] args) {
        Configer.init();
        // Example: args "/proj", "/app/src/main" and "com.a.b" give
        // "/proj/app/src/main/java/com/a/b". args[5] is read below, so at least six arguments are
        // needed, which Main checks before calling here.
        String src = args[0] + args[1] + "/java/" + args[2].replace(".", "/") + "";
        String res = args[0] + args[1] + "/res";
        String bizPrefix = "";
        // The seventh argument, when present, prefixes every layout name; "pay" becomes "pay_".
        if (args.length > 6) {
            bizPrefix = args[6] + "_";
        }
        ULog.d("", src, "", res);

        Map<String, Map<String, String>> config = null;
        // A config that fails to parse ends the run before any file is written or the record
        // updated.
        try {
            config = UXml.readXml(args[4]);
        } catch (Exception e) {
            ULog.i("");
            return;
        }
        ULog.d(HJson.toDisHtmlJson(config));
        String rec = args[5];
        // Copied into a mutable set so keys can be added during the loop. readXmlRec yields an
        // empty set when the record can't be parsed, which makes every key new.
        Set<String> checkKey = new HashSet<String>(UXml.readXmlRec(rec));
        // Holds only the keys attempted in this run, and is what gets appended to the record file
        // at the end.
        Set<String> newKey = new HashSet<String>();
        // Read once so every file generated in this run carries the same timestamp.
        String now = UTime.getBeijingNowTime("yyyy-MM-dd HH:mm");
        Map<String, String> properties = UProperties.readProperties(args[3]);
        for (Map.Entry<String, String> mapEntry : properties.entrySet()) {
            String key = mapEntry.getKey();
            Template template = null;
            //校验页面
            if (checkKey.contains(key)) {
                // Keys already in the record are skipped, so existing pages are never regenerated.
                ULog.i(key + "", key, "");
                continue;
            } else {
                // The key is recorded up front and taken back out of newKey in the catch block if
                // generation fails.
                checkKey.add(key);
                newKey.add(key);
            }
            try {
                // From here on, any exception is caught below and only abandons this key, not the
                // run.
                template = HJson.fromJson(mapEntry.getValue(), Template.class);
                String viewClass = HString.captureName(key + "View");
                String presenterClass = HString.captureName(key + "Presenter");
                // The class suffix comes from template.ui rather than a fixed word, and the same
                // ui also follows the business prefix in layoutName.
                String activityClass = HString.captureName(key + template.ui);
                // Lowercased because Android resource file names must be lowercase; the order is
                // business prefix, then ui, then the converted key.
                String layoutName = (bizPrefix + template.ui + HString.camelToUnderline(HString.captureName(key), 1)).toLowerCase();
                String adapterClass = HString.captureName(key + "Adapter");
                String itemlayoutName = (bizPrefix + "item" + HString.camelToUnderline(HString.captureName(key), 1)).toLowerCase();

                String viewModelClass = HString.captureName(key + "ViewModel");
                // The keys are the placeholder names that templetStr fills, as in
                // "{{packageName}}" below. The map must stay effectively final because the
                // anonymous LineHandlers capture it.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("applicationPackage", args[2]);
                map.put("packageName", args[2] + "");
                map.put("now", now);
                map.put("remarks", template.remarks);
                map.put("viewClass", viewClass);
                map.put("presenterClass", presenterClass);
                map.put("activityClass", activityClass);
                map.put("layoutName", layoutName);
                map.put("adapterClass", adapterClass);
                map.put("itemlayoutName", itemlayoutName);
                map.put("viewModelClass", viewModelClass);

                //合并java
                Map<String, String> instantiate = config.get(Constants.INSTANTIATE);
                // Each entry maps a template file name (from) to an output path (to), and the path
                // is itself templated, so placeholders such as {{viewClass}} can appear in file
                // names.
                for (Map.Entry<String, String> entry : instantiate.entrySet()) {
                    final String from = entry.getKey();
                    String to = HString.templetStr(entry.getValue(), map);
                    String target = src + "/" + to;
                    // The template lives under args[0] + "/template/" + templesrc(), e.g.
                    // "mvpActivity/classes/". A template file that doesn't exist is skipped
                    // without any message.
                    String file = args[0] + Constants.TEMPLATE + template.templesrc() + from;
                    // The temp path is relative to the working directory and is reused for the
                    // same from name across keys, so it is rewritten for each key before copying.
                    String fileTemp = Constants.TEMP + from + ".temp";
                    if (new File(file).exists()) {
                        AttachmentStore.create(fileTemp);
                        AttachmentStore.replace(file, fileTemp, new AttachmentStore.LineHandler() {
                            @Override
                            public void handle(StringBuffer sb, String s) {
                                // Each line is rendered separately and ends with \r\n, whatever
                                // line ending the source used.
                                sb.append(HString.templetStr(s, map) + "\r\n");
                            }
                        });
                        // Existing targets are left untouched, so reruns never overwrite files
                        // that were edited by hand.
                        if (!AttachmentStore.isFileExist(target)) {
                            AttachmentStore.copy(fileTemp, target);
                        }
                    }
                }

                //res
                Map<String, String> instantiateRes = config.get(Constants.INSTANTIATE_RES);
                // Same render-and-copy steps as the Java loop, but templates come from templeres()
                // and the outputs go under res.
                for (Map.Entry<String, String> entry : instantiateRes.entrySet()) {
                    final String from = entry.getKey();
                    String to = HString.templetStr(entry.getValue(), map);
                    String target = res + "/" + to;
                    String file = args[0] + Constants.TEMPLATE + template.templeres() + from;
                    String fileTemp = Constants.TEMP + from + ".temp";
                    if (new File(file).exists()) {
                        AttachmentStore.create(fileTemp);
                        AttachmentStore.replace(file, fileTemp, new AttachmentStore.LineHandler() {
                            @Override
                            public void handle(StringBuffer sb, String s) {
                                sb.append(HString.templetStr(s, map) + "\r\n");
                            }
                        });
                        if (!AttachmentStore.isFileExist(target)) {
                            AttachmentStore.copy(fileTemp, target);
                        }
                    }
                }

                // Only Activity pages are registered; a null ui throws here and drops the key.
                if (template.ui.equals("Activity")) {
                    Map<String, String> mergeXml = config.get(Constants.MERGE_XML);
                    for (Map.Entry<String, String> entry : mergeXml.entrySet()) {
                        // Only the entry's value is read, as a path relative to args[0] + args[1].
                        String target = args[0] + args[1] + "/" + entry.getValue();
                        UXml.saveActivity(target, HString.templetStr("{{packageName}}.activity.{{activityClass}}", map));
                    }
                }
            } catch (Exception e) {
                // Removing the key keeps it out of the record, so the next run retries it. Files
                // already copied for it stay in place and are not overwritten on that retry.
                newKey.remove(key);
                ULog.i(key + "");
            }
        }
        //保持记录
        UXml.writeXmlPage(rec, newKey);
    }

}
