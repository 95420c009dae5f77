/*
 * Creates, copies and rewrites text files on disk, making missing parent folders first. replace
 * streams a file line by line through a caller's LineHandler, which appends what it wants into one
 * shared buffer, and then writes that buffer to the target as UTF-8.
 */
package com.dordavo.org.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class AttachmentStore {

    // builds the output from each line read
    public interface LineHandler {
        void handle(StringBuffer sb, String s);
    }

    // makes the file and its folders
    public static void create(String path) throws IOException {
        makeFolders(Paths.get(path));
        new File(path).createNewFile();
    }

    /**
     * The handler gets each line without its line ending, so it must append any newline it wants
     * kept; a line it appends nothing for is dropped.
     */
    public static void replace(String from, String to, LineHandler handler) throws IOException {
        StringBuffer sb = new StringBuffer();
        try (BufferedReader reader = Files.newBufferedReader(Paths.get(from), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                handler.handle(sb, line);
            }
        }
        // Writing only after the reader is closed lets from and to name the same file; the
        // target's folders are not created here, and an existing target is overwritten.
        Files.write(Paths.get(to), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    // copies from to to, making to's folders
    public static void copy(String from, String to) throws IOException {
        Path target = Paths.get(to);
        makeFolders(target);
        Files.copy(Paths.get(from), target, StandardCopyOption.REPLACE_EXISTING);
    }

    // makes the folders that hold path
    private static void makeFolders(Path path) throws IOException {
        // A bare file name has no parent, so there is nothing to create.
        if (path.getParent() != null) {
            Files.createDirectories(path.getParent());
        }
    }
}
