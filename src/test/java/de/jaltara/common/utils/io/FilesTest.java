package de.jaltara.common.utils.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copiesAndDeletesATree() throws Exception {
        File src = tmp.newFolder("src");
        new File(src, "a/b").mkdirs();
        Streams.storeContent(new FileOutputStream(new File(src, "a/b/page.json")), "{\"id\":1}", null);

        File dst = new File(tmp.getRoot(), "dst");
        Files.copyRecursive(src, dst);
        try (InputStream in = new FileInputStream(new File(dst, "a/b/page.json"))) {
            assertEquals("{\"id\":1}", Streams.getContent(in, null));
        }

        assertTrue(Files.deleteRecursive(dst));
        assertFalse(dst.exists());
        assertTrue("a missing tree counts as deleted", Files.deleteRecursive(dst));
    }

    @Test
    public void fileExtensionNeedsADotAfterTheStart() {
        assertEquals("gz", Files.getFileExtension(new File("archive.tar.gz")));
        assertNull(Files.getFileExtension(new File(".nomedia")));
        assertNull(Files.getFileExtension(new File("README")));
    }

    @Test
    public void streamContentIsReadWhole() throws Exception {
        byte[] big = new byte[5000];
        java.util.Arrays.fill(big, (byte) 'x');
        assertEquals(5000, Streams.getContent(new ByteArrayInputStream(big), "UTF-8").length());
        assertNull(Streams.getContent(null, null));
    }

    @Test
    public void arraysAreJoinedInOrderAndAnEmptySideGivesTheOther() {
        String[] a = {"a"};
        assertEquals("[a, b, c]", java.util.Arrays.toString(Arrays.concat(a, new String[]{"b", "c"})));
        assertTrue(Arrays.concat(a, new String[0]) == a);
        assertTrue(Arrays.concat(null, a) == a);
        assertNull(Arrays.concat(null, null));
    }
}
