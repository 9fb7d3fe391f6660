/*
 * Builds a VFSDirectory tree from the jar entries below the entry path named in a jar: URL. The
 * constructor opens the jar, and populate walks each entry that starts with that base. For each
 * one it creates the missing directories on the relative path through addDirectories, and it adds
 * a file when the entry doesn't end in a slash. A failure while opening or reading, and a base
 * that matches nothing, both end in a VFSError.
 */
package vfs;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class JarDirectory extends VFSDirectory {

    // Adds the directories on path ("" or ending in "/") that are missing, parents before their
    // children.
    private void addDirectories (String path) {
        VFSDirectory dir = this;
        int start = 0;
        // Each pass takes one segment with its slash: "a/b/" gives "a/" then "b/", and an empty
        // path gives no pass.
        for (int slash = path.indexOf("/"); slash >= 0; slash = path.indexOf("/", start)) {
            String name = path.substring(start, slash + 1);
            // Reusing an existing child keeps entries that share a prefix under one directory.
            VFSDirectory child = dir.getSubdirectory(name);
            if (child == null) {
                child = new VFSDirectory(name, dir);
                dir.addSubdirectory(child);
            }
            dir = child;
            start = slash + 1;
        }
    }

    // Adds the entries below base; returns false when the jar holds nothing there.
    private boolean populate (JarFile jar, String base) {
        // An empty base stands for the whole jar and counts as found even when the jar has no
        // entries.
        boolean found = base.isEmpty();
        for (JarEntry entry : Collections.list(jar.entries())) {
            String name = entry.getName();
            if (!name.startsWith(base)) {
                continue;
            }
            found = true;
            String path = name.substring(base.length());
            // For "a/b/c.txt" the directories are "a/b/" and the full relative path is added as a
            // file. For "a/" the slash is last, so no file is added. The entry equal to base gives
            // "", which adds nothing.
            int slashPosition = path.lastIndexOf("/");
            addDirectories(path.substring(0, slashPosition + 1));
            if (slashPosition < path.length() - 1) {
                addFile(path);
            }
        }
        return found;
    }

    // The URL has the form "jar:file:/.../x.jar!/path/"
    public JarDirectory (URL url) {
        super(url);
        boolean found;
        try {
            JarURLConnection connection = (JarURLConnection) url.openConnection();
            // A URL ending in "!/" has no entry name, which here means the jar's root.
            String base = connection.getEntryName() == null ? "" : connection.getEntryName();
            // The try-with-resources closes the jar once the tree is built or reading fails.
            try (JarFile jar = new JarFile(new File(connection.getJarFileURL().toURI()))) {
                found = populate(jar, base);
            }
        } catch (Exception ex) {
            throw new VFSError(ex);
        }
        if (!found) {
            throw new VFSError("Not in jar: " + url, null);
        }
    }
}
