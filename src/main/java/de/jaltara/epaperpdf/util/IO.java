/*
 * Unpacks tar archives, optionally gzip-compressed, into a directory, copies streams to files, and
 * reads or writes model objects as JSON through Gson. untarJtar walks the archive one entry at a
 * time and checks for thread interruption before each entry. It passes every entry name through
 * resolveEntryFile, which throws instead of writing outside the target directory. Once every entry
 * has been extracted, it posts OnDownloadFinished on the default EventBus. The typed readers and
 * saveArticleToFile delegate to two generic helpers. Those helpers log failures rather than throw
 * them, so a read that fails in any way simply returns null.
 */
package de.jaltara.epaperpdf.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.jaltara.common.utils.io.Streams;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.DeltaManifest;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.NotifiableNode;
import de.jaltara.epaperpdf.model.Page;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import org.greenrobot.eventbus.EventBus;
import org.kamranzafar.jtar.TarConstants;
import org.kamranzafar.jtar.TarEntry;
import org.kamranzafar.jtar.TarInputStream;

import timber.log.Timber;

public class IO {

    /**
     * Extracts a (optionally gzipped) tar stream into the target directory and
     * posts a download finished event for the given issue afterwards.
     */
    public static void untarJtar(InputStream inputStream, boolean gzipped, @Nullable File targetDirectory, int length, @NonNull String issueId) throws IOException, InterruptedException {
        // The GZIPInputStream constructor already reads the gzip header, so non-gzip input with
        // gzipped set fails here with an IOException.
        InputStream tarIS = inputStream;
        if( gzipped ) {
            tarIS = new GZIPInputStream( inputStream );
        }

        // With no target directory, nothing is extracted and no finished event is posted.
        if( targetDirectory == null ) {
            Timber.d("Target dir is null");
            return;
        }

        long fileLength = length;

        // Every exit from here on, normal or by exception, passes through the finally block that
        // closes this stream.
        final TarInputStream tis = new TarInputStream( new BufferedInputStream( tarIS ) );
        try {
        TarEntry entry;
        while( ( entry = tis.getNextEntry() ) != null) {
            // Thread.interrupted() also clears the flag. The check runs once per entry, so a large
            // entry is always copied to the end before cancellation is noticed.
            if(Thread.interrupted()) {
                tis.close();
                throw new InterruptedException();
            }
            byte[] buffer = new byte[512];

            //Create directories if not existing
            if( !targetDirectory.exists() ) {
                targetDirectory.mkdirs();
            }

            //Handle directories if existing
            if( entry.isDirectory() ) {
                // Directory entries go through the same containment check as files, so one that
                // points outside the target also aborts the extraction.
                File dir = resolveEntryFile( targetDirectory, entry.getName() );
                dir.mkdirs();
                if( tis.getCurrentOffset() % TarConstants.DATA_BLOCK != 0 ) {
                }

                continue;
            }

            //Write extracted file
            File targetFile = resolveEntryFile( targetDirectory, entry.getName() );
            // Parent directories of nested entries are created first, e.g. "pages/1/a.pdf" creates
            // "<target>/pages/1" before the file is opened.
            int mkdirsLastFileSeparator = entry.getName().lastIndexOf( File.separator );
            if( mkdirsLastFileSeparator != -1 ) {
                File extraDirs = new File( targetDirectory + File.separator + entry.getName().substring( 0, mkdirsLastFileSeparator ) );
                extraDirs.mkdirs();
            }

            // An existing file at this path is truncated and overwritten.
            FileOutputStream fos = new FileOutputStream( targetFile );
            BufferedOutputStream dest = new BufferedOutputStream( fos );
            try {
                int count;
                // read returns -1 at the end of the current entry, not at the end of the archive,
                // so this loop copies exactly one entry.
                while( ( count = tis.read( buffer ) ) != -1 ) {
                    dest.write( buffer, 0, count );
                }
                dest.flush();
            } finally {
                dest.close();
            }
            Timber.d("Extracted: " + targetFile.getAbsolutePath() + "; size: " + entry.getSize());

            if( tis.getCurrentOffset() % TarConstants.DATA_BLOCK != 0 ) {
            }
        }

        //At the end of reading the current offset mod 512 should be 0, else, the offset must first be adjusted to a 512 border
        // and then for 2 more 512 borders, as at the end of the tar is announced by 2 entries containing 0
        if( tis.getCurrentOffset() % TarConstants.DATA_BLOCK != 0 ) {
            long lastEntryBytesOnlyBlockSize = tis.getCurrentOffset();
            // Rounds the offset up to the next block border, e.g. with 512-byte blocks an offset
            // of 1300 becomes 1300 + (512 - 276) = 1536.
            long lastEntryBytesPlusEmptyBytesSize = lastEntryBytesOnlyBlockSize + ( TarConstants.DATA_BLOCK - ( lastEntryBytesOnlyBlockSize % TarConstants.DATA_BLOCK ) );
            long bytesWithEndMark = lastEntryBytesPlusEmptyBytesSize + TarConstants.EOF_BLOCK;
            if( bytesWithEndMark < fileLength ) {
            }
        }

        // Reached only when every entry was extracted without an exception or interruption.
        EventBus.getDefault().post(new ContentEvents.OnDownloadFinished( issueId ));

        } finally {
            tis.close();
        }
    }

    /**
     * Both paths are canonicalised, which resolves ".." and symbolic links. The result must equal
     * the base or start with the base plus a separator, so "../x" throws, and so does a sibling
     * such as "/data/issue2" next to "/data/issue".
     */
    private static File resolveEntryFile( @NonNull File targetDirectory, @NonNull String entryName ) throws IOException {
        final File file = new File( targetDirectory + File.separator + entryName );
        final String basePath = targetDirectory.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        if( !filePath.equals( basePath ) && !filePath.startsWith( basePath.endsWith( File.separator ) ? basePath : basePath + File.separator ) ) {
            throw new IOException( "Tar entry is outside of the target directory: " + entryName );
        }
        return file;
    }

    /**
     * Writes the stream to destFile, or to a file named tempName inside destFile if destFile is a directory.
     */
    public static void saveStream( InputStream in, @NonNull File destFile, @NonNull String tempName ) throws FileNotFoundException, IOException {
        // A destination that does not exist yet is always created as a directory, so the data then
        // lands in tempName inside it.
        if( !destFile.exists() ) {
            destFile.mkdirs();
        }
        // Anything that is not an existing regular file, i.e. a directory here, gets tempName
        // appended.
        final Sink sink = Okio.sink( !destFile.isFile() ? new File( destFile, tempName ) : destFile );
        final BufferedSource bs = Okio.buffer( Okio.source( in ) );
        final BufferedSink bi = Okio.buffer( sink );
        try {
            // writeAll reads the source until it is exhausted, so the call returns only after the
            // whole input stream has been consumed.
            bi.writeAll( bs );
        } finally {
            bi.close();
        }
    }

    /**
     * Each typed reader returns null for a null file or Gson, a missing or unreadable file, or
     * invalid JSON.
     */
    @Nullable
    public static Issue readIssueFromFile( @Nullable File filename, @Nullable Gson gson ) {
        return getObjectFromFile( Issue.class, filename, gson );
    }

    @Nullable
    public static Article readArticleFromFile( @Nullable File filename, @Nullable Gson gson ) {
        return getObjectFromFile( Article.class, filename, gson );
    }

    @Nullable
    public static NotifiableNode createNotifiableNodeFromFile( @Nullable File filename, @Nullable Gson gson ) {
        return getObjectFromFile( NotifiableNode.class, filename, gson );
    }

    @Nullable
    public static Page readPageFromFile( @Nullable File filename, @Nullable Gson gson ) {
        return getObjectFromFile( Page.class, filename, gson );
    }

    public static void saveArticleToFile(@Nullable Article article, @Nullable File targetFile, @Nullable Gson gson) {
        saveObjectToFile( article, targetFile, gson );
    }

    @Nullable
    public static DeltaManifest readDeltaManifestFromFile(@Nullable File filename, @Nullable Gson gson) {
        return getObjectFromFile( DeltaManifest.class, filename, gson );
    }

    /**
     * Serialises the object to JSON and writes it, overwriting the file. A null argument does
     * nothing, and write errors are only logged, so callers cannot tell whether the save
     * succeeded.
     */
    private static <T> void saveObjectToFile(@Nullable T node, @Nullable File filename, @Nullable Gson gson) {
        if( node == null || filename == null || gson == null ) {
            return;
        }

        FileOutputStream output = null;
        try {
            output = new FileOutputStream( filename );
            Streams.storeContent( output, gson.toJson( node ), "UTF-8" );
        } catch( FileNotFoundException e ) {
            Timber.e( "Could not find file: %s", filename );
        } catch( IOException e ) {
            Timber.e( "Could not write to file: %s", filename );
        } finally {
            if( output != null ) {
                try {
                    output.close();
                } catch( IOException e ) {
                    Timber.e( e, "Could not close output stream. Can't do anything about it." );
                }
            }
        }
    }

    @Nullable
    private static <T> T getObjectFromFile(@NonNull Class<T> clazz, @Nullable File filename, @Nullable Gson gson) {
        // Declared before the try so that every caught failure falls through to returning null.
        T result = null;
        if(filename == null || gson == null) {
            return null;
        }

        FileInputStream input = null;
        // Kept outside the try so the raw text can be logged when parsing fails.
        String contents = null;
        try {
            input = new FileInputStream( filename );
            contents = Streams.getContent( input, null );
            result = gson.fromJson(contents, clazz);
        } catch (FileNotFoundException e) {
            Timber.e("Could not find file: %s", filename);
        } catch (IOException e) {
            Timber.e("Could not read file: %s", filename);
        } catch (JsonSyntaxException e) {
            Timber.e(e, "Could not parse file: %s ; File Contents: %s", filename, contents);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Timber.d(e, "Could not close input stream. Can't do anything about it.");
                }
            }
        }
        return result;
    }
}
