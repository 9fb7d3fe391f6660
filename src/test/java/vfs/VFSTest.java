/*
 * Tests a virtual file system built over class-path resources, from both a class folder and the
 * JUnit jar. Recorder logs visitor callbacks so the traversal order can be compared as a list,
 * read loads a file's full contents through its URL, and ResourceApp is a minimal AppBase that
 * exposes a resource root and its package directory.
 */
package vfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Container;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import appBase.AppBase;

public class VFSTest {
    private static byte[] read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Each callback adds one string, naming the directory or file it received.
     */
    private static class Recorder implements VFSVisitor {
        List<String> events = new ArrayList<String>();
        public void start() { events.add("start"); }
        public void finish() { events.add("finish"); }
        public void enter(VFSDirectory dir) { events.add("enter " + dir.getName()); }
        public void leave(VFSDirectory dir) { events.add("leave " + dir.getName()); }
        public void visit(VFSFile file) { events.add("visit " + file.getName()); }
    }

    @Test
    public void classFolderTree() throws IOException {
        ResourceApp app = new ResourceApp();
        VFSRoot root = app.getResourceRoot("vfstest");
        Recorder recorder = new Recorder();
        // The expected order shows the subdirectory entered and left before the file a.txt is
        // visited, and directory names end in a slash.
        root.escort(recorder);
        assertEquals(Arrays.asList("start", "enter sub/", "visit b.txt", "leave sub/", "visit a.txt", "finish"),
                     recorder.events);
        VFSDirectory dir = root.getRootDirectory();
        assertEquals("alpha", new String(read(dir.getFile("a.txt").getURL())));
        assertEquals("beta", new String(read(dir.getSubdirectory("sub/").getFile("b.txt").getURL())));
        // The package directory holds the compiled class of ResourceApp itself.
        assertNotNull(app.getPackageDirectory().getFile("ResourceApp.class"));
    }

    @Test
    public void jarTree() throws IOException {
        // The root for a class is its package in the jar, so runner/notification/ here matches
        // /org/junit/runner/notification/ on the class path.
        VFSDirectory dir = new VFSRoot(org.junit.Test.class).getRootDirectory();
        VFSFile file = dir.getSubdirectory("runner/").getSubdirectory("notification/").getFile("RunListener.class");
        try (InputStream in = getClass().getResourceAsStream("/org/junit/runner/notification/RunListener.class")) {
            assertArrayEquals(in.readAllBytes(), read(file.getURL()));
        }
        // With the name "junit", the tree reached contains framework/TestCase.class.
        VFSDirectory named = new VFSRoot(org.junit.Test.class, "junit").getRootDirectory();
        assertNotNull(named.getSubdirectory("framework/").getFile("TestCase.class"));
    }

    @Test
    public void missingPathsGiveVFSError() {
        // Each root names a path that is not there and must throw VFSError; an AssertionError is
        // not caught by that catch and so fails the test.
        for (Runnable r : new Runnable[] {
                () -> new VFSRoot(ResourceApp.class, "nothing"),
                () -> new VFSRoot(org.junit.Test.class, "nothing") }) {
            try {
                r.run();
                throw new AssertionError("no VFSError");
            } catch (VFSError expected) {
            }
        }
    }
}

/**
 * The content pane is null and the title is empty because the tests use only the resource methods.
 */
class ResourceApp extends AppBase {
    protected Container createContentPane() { return null; }
    protected String getTitle() { return ""; }
}
