/*
 * File-system helpers for copying and deleting directory trees, reading a file's extension and
 * querying external storage state. The recursive copy and delete walk the tree depth-first by
 * calling themselves for each child. They check the calling thread's interrupt flag on every
 * entry, so a task running them on a pool thread can be stopped between files by interrupting it.
 * In that case they throw InterruptedException and leave the tree partly copied or deleted.
 */
package de.jaltara.common.utils.io;

import android.os.Environment;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

public
class Files {
    private static final String TAG = Files.class.getSimpleName();

    private
    Files() {
        // not to be used
    }

    public static
    void copyRecursive(File src, File dst) throws IOException, InterruptedException {
        if (src == null || dst == null || !src.exists()) {
            throw new InvalidParameterException("source and destination cannot be null and source must exist");
        }
        // Thread.interrupted also clears the flag, so the InterruptedException thrown here is the
        // only signal left of the interrupt.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        if (src.isDirectory()) {
            if(!dst.exists()) {
                if (!dst.mkdirs()) {
                    throw new IOException("Cannot create dir " + dst.getAbsolutePath());
                }
            }

            String[] children = src.list();
            if (children == null) {
                throw new IOException("Cannot list dir " + src.getAbsolutePath());
            }
            // Each child is copied under the same name inside dst, so the nested structure is
            // rebuilt one level per recursive call.
            for (String child : children) {
                copyRecursive(new File(src, child), new File(dst, child));
            }
        }
        else {
            InputStream in = new FileInputStream(src);
            try {
                OutputStream out = new FileOutputStream(dst);
                try {
                    // Copies in 1024-byte chunks until read reports end of stream, so large files are
                    // never held in memory whole.
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    public static
    boolean deleteRecursive(File src) throws InterruptedException {
        if (src == null) {
            return false;
        }

        // A path that does not exist counts as already deleted, so deleting the same tree twice
        // still returns true.
        if (!src.exists()) {
            return true;
        }
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }

        // Children go first because File.delete fails on a non-empty directory; the first child
        // that fails stops the walk and returns false, leaving the remaining entries in place.
        if (src.isDirectory()) {
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!deleteRecursive(child)) {
                        return false;
                    }
                }
            }
        }

        return src.delete();
    }

    @Nullable
    public static
    String getFileExtension(@Nullable File file) {
        if (file == null) {
            return null;
        }

        String filename = file.getName();
        // No dot, or a dot only at the start, yields null; for example "archive.tar.gz" gives
        // "gz", while ".nomedia" gives null.
        if (filename.lastIndexOf(".") == -1 || filename.lastIndexOf(".") == 0) {
            return null;
        }

        return filename.substring(filename.lastIndexOf(".") + 1);
    }

    /* Checks if external storage is available for read and write */
    public static
    boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /* Checks if external storage is available to at least read */
    public static
    boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }
}
