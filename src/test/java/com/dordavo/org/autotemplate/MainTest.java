/*
 * End-to-end tests of the generator's Main entry point against a temporary project. The main test
 * lays out template folders, a config, a record of done pages and a page list, then checks the
 * generated classes, layouts, manifest and record, and that a second run changes nothing. Two more
 * tests capture console output to check the usage message and the banner.
 */
package com.dordavo.org.autotemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dordavo.org.utils.UInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    /**
     * TemporaryFolder gives each test a fresh root and deletes it afterwards, so tests never see
     * each other's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String path, String text) throws IOException {
        File file = new File(tmp.getRoot(), path);
        // Parents are made first so nested template paths can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(tmp.getRoot(), path).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * System.out is restored in finally, so a run that throws does not leave output captured.
     */
    private String out(Runnable run) {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            System.setOut(old);
        }
        return bytes.toString();
    }

    @Test
    public void generatesNewPagesOnce() throws Exception {
        // Each filled placeholder appears once, so one output line shows every value the generator
        // chose.
        String java = "package {{packageName}};\n// {{remarks}} {{now}} {{viewClass}} {{presenterClass}} {{layoutName}} {{itemlayoutName}}\n";
        String layout = "<View c=\"{{activityClass}}\"/>\n";
        write("proj/template/MvpActivity/classes/A.java", java);
        write("proj/template/MvpActivity/layout/l.xml", layout);
        write("proj/template/MvpFragment/classes/A.java", java);
        write("proj/template/MvpFragment/layout/l.xml", layout);
        write("proj/app/AndroidManifest.xml", "<manifest><application/></manifest>");
        write("proj/app/java/com/demo/Old.java", "keep");
        File config = write("config.xml", "<config>\n"
                + "<instantiate from=\"A.java\" to=\"{{activityClass}}.java\"/>\n"
                + "<instantiateres from=\"l.xml\" to=\"layout/{{layoutName}}.xml\"/>\n"
                + "<mergexml from=\"m\" to=\"AndroidManifest.xml\"/>\n</config>");
        // done is already recorded, so it must not be generated.
        File record = write("record.xml", "<pages><insert page=\"done\"/></pages>");
        // The pages cover each checked case: an Activity with Chinese remarks, a Fragment, an
        // empty ui, a recorded page, and a value that is not JSON.
        File pages = write("pages.properties", "userInfo={\"ui\":\"Activity\",\"type\":\"Mvp\",\"remarks\":\"用户\"}\n"
                + "list={\"ui\":\"Fragment\",\"type\":\"Mvp\"}\n"
                + "old={\"ui\":\"\",\"type\":\"Mvp\"}\n"
                + "done={\"ui\":\"Activity\",\"type\":\"Mvp\"}\n"
                + "broken=notjson\n");
        // Arguments in order: project root, module path, package, page list, config, record file,
        // and the prefix that starts layout names.
        String[] args = {tmp.getRoot() + "/proj", "/app", "com.demo", pages.getPath(), config.getPath(), record.getPath(), "shop"};

        Main.main(args);

        String made = read("proj/app/java/com/demo/UserInfoActivity.java");
        // Lines end in \r\n and the time varies, hence the regex; shop_activity_user_info is the
        // prefix, then _activity, then camelToUnderline("UserInfo", 1).
        assertTrue(made, made.matches("package com.demo;\r\n// 用户 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d UserInfoView UserInfoPresenter"
                + " shop_activity_user_info shop_item_user_info\r\n"));
        assertEquals("<View c=\"UserInfoActivity\"/>\r\n", read("proj/app/res/layout/shop_activity_user_info.xml"));
        assertTrue(new File(tmp.getRoot(), "proj/app/res/layout/shop_fragment_list.xml").exists());
        // An existing file that no template writes to is left untouched.
        assertEquals("keep", read("proj/app/java/com/demo/Old.java"));
        assertFalse(new File(tmp.getRoot(), "proj/app/java/com/demo/DoneActivity.java").exists());
        String manifest = read("proj/app/AndroidManifest.xml");
        assertTrue(manifest, manifest.contains("android:name=\"com.demo.activity.UserInfoActivity\""));
        // The Fragment page must not be registered in the manifest.
        assertFalse(manifest, manifest.contains("ListFragment"));
        // The new page is recorded, and the page that failed to parse is not.
        assertTrue(read("record.xml").contains("page=\"userInfo\""));
        assertFalse(read("record.xml").contains("broken"));

        // a second run leaves recorded pages alone
        write("proj/app/res/layout/shop_activity_user_info.xml", "edited");
        Main.main(args);
        // The edited layout survives, so recorded pages are skipped rather than rewritten.
        assertEquals("edited", read("proj/app/res/layout/shop_activity_user_info.xml"));
        // An unchanged manifest shows that no duplicate entry was merged.
        assertEquals(manifest, read("proj/app/AndroidManifest.xml"));
    }

    @Test
    public void printsUsageWithTooFewArguments() {
        assertTrue(out(() -> {
            try {
                // Five arguments are too few; the usage text names autotemplate.properties, which
                // the assertion looks for.
                Main.main(new String[]{"a", "b", "c", "d", "e"});
            } catch (Exception e) {
                // Any exception fails the test, so the short-argument path must print and return
                // rather than throw.
                throw new AssertionError(e);
            }
        }).contains("autotemplate.properties"));
    }

    @Test
    public void infoLogsBanner() {
        String banner = out(() -> UInfo.info("demo"));
        // The name is padded to a fixed width inside the asterisk frame, and the banner starts on
        // a new line.
        assertTrue(banner, banner.contains("\n*******demo               ******\n*******  Create for xyz"));
    }
}
