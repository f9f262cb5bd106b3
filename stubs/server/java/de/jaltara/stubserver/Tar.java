package de.jaltara.stubserver;

import org.kamranzafar.jtar.TarEntry;
import org.kamranzafar.jtar.TarOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * A tar archive built in memory from data files.
 */
final class Tar {

    static final String CONTENT_TYPE = "application/x-tar";

    private final ByteArrayOutputStream mBytes = new ByteArrayOutputStream();
    private final TarOutputStream mOut = new TarOutputStream(mBytes);

    /** Adds every file below the folder, named by its path below it after the prefix ("" or "name/"). */
    Tar addDir(File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("No folder " + dir);
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addDir(file, prefix + file.getName() + "/");
            } else {
                addFile(file, prefix + file.getName());
            }
        }
        return this;
    }

    Tar addFile(File file, String name) throws IOException {
        mOut.putNextEntry(new TarEntry(file, name));
        Files.copy(file.toPath(), mOut);
        return this;
    }

    byte[] toBytes() throws IOException {
        mOut.close();
        return mBytes.toByteArray();
    }
}
