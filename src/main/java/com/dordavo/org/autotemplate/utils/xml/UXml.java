/*
 * Reads and updates XML files with dom4j, using readers that have external entity and DTD loading
 * turned off. readXml walks the whole config tree and collects from/to attribute pairs into
 * per-section maps. readXmlRec and writeXmlPage read and append page entries in the record file,
 * and saveActivity appends an activity element under a manifest-style application element. The two
 * writers rewrite their file in place as pretty-printed UTF-8. Those writers and readXmlRec print
 * and swallow parse and I/O errors, while readXml passes them to the caller.
 */
package com.dordavo.org.autotemplate.utils.xml;

import com.dordavo.org.autotemplate.config.Constants;
import com.dordavo.org.utils.log.ULog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class UXml {

    // Reader that does not resolve external entities or DTDs
    private static SAXReader newReader() {
        // If a feature is unsupported, the exception is printed, the features after it are not
        // set, and the reader is still returned.
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return reader;
    }

    public static Map<String, Map<String, String>> readXml(String src) throws DocumentException {
        ULog.d("loding xml");
        Map<String, Map<String, String>> xml = new HashMap<String, Map<String, String>>();
        // Pre-creating all five sections means get never returns null for these names, even when
        // the XML has none of them, so Core iterates without null checks.
        xml.put(Constants.MERGE, new HashMap<String, String>());
        xml.put(Constants.INSTANTIATE_RES, new HashMap<String, String>());
        xml.put(Constants.MERGE_XML, new HashMap<String, String>());
        xml.put(Constants.REC, new HashMap<String, String>());
        xml.put(Constants.INSTANTIATE, new HashMap<String, String>());

        SAXReader reader = newReader();
        Document document = reader.read(new File(src));
        Element root = document.getRootElement();
        listNodes(xml, root);
        ULog.d("end loding xml");
        return xml;
    }

    public static void listNodes(Map<String, Map<String, String>> xml, Element node) {
        // Elements match by name at any depth; e.g. <instantiate from="V.java"
        // to="{{viewClass}}.java"/> adds V.java -> {{viewClass}}.java to the instantiate map. A
        // later duplicate from overwrites an earlier one. A matching element without from or to
        // throws NullPointerException out of readXml.
        if (xml.containsKey(node.getName())) {
            xml.get(node.getName()).put(node.attribute("from").getValue(), node.attribute("to").getValue());
        }
        Iterator<Element> it = node.elementIterator();
        while (it.hasNext()) {
            Element e = it.next();
            listNodes(xml, e);
        }
    }


    public static void writeXmlPage(String to, Set<String> checkKey) {
        // An empty set returns without reading or rewriting the file.
        if (checkKey.size() == 0)
            return;
        SAXReader reader = newReader();
        try {
            Document document = reader.read(to);

            Element root = document.getRootElement();
            for (String key : checkKey) {
                // New entries go directly under the root, where readXmlRec looks for them. Their
                // order follows the set's iteration order.
                Element insert = root.addElement("insert");
                insert.addAttribute("page", key);
            }

            OutputFormat outputFormat = OutputFormat.createPrettyPrint();
            outputFormat.setEncoding("UTF-8");
            outputFormat.setIndent(true);
            outputFormat.setIndent("    ");
            outputFormat.setNewlines(true);

            // The whole document is written back over the file. The FileWriter constructor that
            // takes a charset needs Java 11 or later.
            XMLWriter xmlWriter = new XMLWriter(new FileWriter(to, StandardCharsets.UTF_8), outputFormat);
            xmlWriter.write(document);
            xmlWriter.close();
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    public static Set<String> readXmlRec(String src) {
        Set<String> checkKey = new HashSet<String>();

        try {

            SAXReader reader = newReader();
            Document document = reader.read(new File(src));
            Element root = document.getRootElement();

            // Only direct children of the root named insert are read. An insert without a page
            // attribute throws NullPointerException, which is not caught here.
            List<Element> inserts = root.elements("insert");
            for (Element insert : inserts) {
                Attribute att = insert.attribute("page");
                checkKey.add(att.getText());
            }

        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return checkKey;
    }

    public static void saveActivity(String to, String activityName) {

        SAXReader reader = newReader();
        try {
            Document document = reader.read(to);

            Element root = document.getRootElement();
            // The root must have an application child; otherwise a NullPointerException escapes,
            // which Core catches per key. Each call appends a new activity element even if one
            // with the same name already exists.
            Element application = root.element("application");
            Element activity = application.addElement("activity");
            // The attribute name includes the android: prefix exactly as written.
            activity.addAttribute("android:name", activityName);
            activity.addAttribute("android:screenOrientation", "portrait");

            OutputFormat outputFormat = OutputFormat.createPrettyPrint();
            outputFormat.setEncoding("UTF-8");
            outputFormat.setIndent(true);
            outputFormat.setIndent("    ");
            outputFormat.setNewlines(true);

            XMLWriter xmlWriter = new XMLWriter(new FileWriter(to, StandardCharsets.UTF_8), outputFormat);
            xmlWriter.write(document);
            xmlWriter.close();
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }
}
