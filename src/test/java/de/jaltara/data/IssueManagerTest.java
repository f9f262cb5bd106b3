package de.jaltara.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import de.jaltara.common.utils.io.Streams;
import de.jaltara.data.model.DownloadCallback;
import de.jaltara.data.model.DownloadDescriptor;
import de.jaltara.data.model.DownloadEvent;
import de.jaltara.data.model.DownloadListener;
import de.jaltara.data.model.MetadataDescriptor;
import de.jaltara.data.model.MetadataListener;
import de.jaltara.data.tasks.DeleteTask;
import de.jaltara.data.tasks.DeltaCleanupTask;
import de.jaltara.epaperpdf.Stub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IssueManagerTest {

    private static final String ISSUE = "nord/nord-20261211";

    private final Context context = RuntimeEnvironment.getApplication();
    private String base;
    private final List<String> done = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        base = Stub.server().getBaseUrl() + "/content/";
        IssueManager.INSTANCE.initialize(context);
    }

    @After
    public void tearDown() {
        IssueManager.INSTANCE.dispose();
    }

    private File download(DownloadDescriptor.DataType type, String path, String id) {
        File target = new File(context.getFilesDir(), id);
        IssueManager.INSTANCE.addDownloadListener(new Listener());
        IssueManager.INSTANCE.downloadIssue(new DownloadDescriptor.Builder()
                .dataType(type).source(Uri.parse(base + path)).targetDir(target).id(id).build());
        Stub.waitUntil(id + " finished", () -> done.contains("finished " + id) && done.contains("extracted " + id));
        return target;
    }

    @Test
    public void downloadsAndUnpacksAnIssuePackageThenCleansUpADelta() throws Exception {
        File dir = download(DownloadDescriptor.DataType.TAR, "tar/" + ISSUE, "issue-tar");
        assertTrue(new File(dir, "issue.json").isFile());
        assertTrue(new File(dir, "page-nord-20261211-p1/page.pdf").isFile());
        assertTrue(new File(dir, "article-nord-20261211-a1/article.json").isFile());

        File outside = new File(context.getFilesDir(), "keep.txt");
        Streams.storeContent(new FileOutputStream(outside), "x", null);
        Streams.storeContent(new FileOutputStream(new File(dir, "changes.json")),
                "{\"modified\":[],\"added\":[\"x\"],\"deleted\":[\"page-nord-20261211-p1/page.pdf\",\"page-nord-20261211-p1/page.json\","
                        + "\"article-nord-20261211-a2\",\"../keep.txt\"]}", null);
        IssueManager.INSTANCE.performDeltaTask(new DeltaCleanupTask(dir, "changes.json"));
        Stub.waitUntil("changes applied", () -> !new File(dir, "changes.json").exists());

        assertFalse("an emptied folder goes too", new File(dir, "page-nord-20261211-p1").exists());
        assertFalse(new File(dir, "article-nord-20261211-a2").exists());
        assertTrue(new File(dir, "page-nord-20261211-p2/page.pdf").isFile());
        assertTrue(new File(dir, "article-nord-20261211-a1/article.json").isFile());
        assertTrue("entries outside the package stay", outside.isFile());
    }

    @Test
    public void downloadsAJsonFileAndDeletesAFolderWithProgress() throws Exception {
        File dir = download(DownloadDescriptor.DataType.JSON, "issue/" + ISSUE, "issue-json");
        try (FileInputStream in = new FileInputStream(new File(dir, "issue.json"))) {
            assertTrue(Streams.getContent(in, null).contains("\"nord-20261211-p1\""));
        }

        List<String> storage = new ArrayList<>();
        IssueManager.INSTANCE.addStorageListener(new DownloadCallback() {
            @Override
            public void onProgress(DownloadEvent.EventType type, File target, float progress) {
                storage.add(type + " " + target.getName());
            }

            @Override
            public void onFinished(File target) {
                storage.add("finished " + target.getName());
            }
        });
        IssueManager.INSTANCE.performDeltaTask(new DeleteTask(dir));
        Stub.waitUntil("deleted", () -> storage.contains("finished issue-json"));
        assertFalse(dir.exists());
        assertEquals("DELETED issue.json", storage.get(0));
    }

    @Test
    public void loadsMetadataAndReportsAMissingOne() {
        List<String> got = new ArrayList<>();
        IssueManager.INSTANCE.addMetadataListener(new MetadataListener() {
            @Override
            public void onMetadataLoaded(String json, Object tag) {
                got.add(tag + " " + json);
            }

            @Override
            public void onMetadataCached(String json, Object tag) {
                got.add("cached " + tag);
            }

            @Override
            public void onMetadataError(Object tag) {
                got.add("error " + tag);
            }
        });
        IssueManager.INSTANCE.getMetadata(new MetadataDescriptor.Builder()
                .source(Uri.parse(base + "config")).tag("config").build());
        IssueManager.INSTANCE.getMetadata(new MetadataDescriptor.Builder()
                .source(Uri.parse(base + "issue/nord/none")).noCaching(true).tag("none").build());
        Stub.waitUntil("both answers", () -> got.size() == 2);
        assertTrue(got.toString(), got.contains("error none"));
        assertTrue(got.toString(), got.stream().anyMatch(s -> s.startsWith("config {") && s.contains("tageblatt-nord")));
    }

    private class Listener implements DownloadListener {
        @Override
        public void onProgress(String id, File partial, File targetDir, long done, long total, boolean delta) {
        }

        @Override
        public void onFinished(String id, String uri, String targetDir, boolean delta) {
            done.add("finished " + id);
        }

        @Override
        public void onExtractionComplete(String id, File targetDir, boolean delta) {
            done.add("extracted " + id);
        }

        @Override
        public void onFileExtracted(String id, File file, File targetDir, boolean delta) {
        }

        @Override
        public void onFolderExtracted(String id, File folder, File targetDir, boolean delta) {
        }
    }
}
