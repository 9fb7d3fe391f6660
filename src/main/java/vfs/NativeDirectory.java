/*
 * Mirrors a local folder as a directory tree: each constructor resolves its File, then populate
 * lists the entries, recursing into subfolders and adding plain files.
 */
package vfs;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class NativeDirectory extends VFSDirectory {
    File path;

    private void populate () throws IOException {
        File[] files = path.listFiles();
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                // The appended slash keeps this a directory name, so URLs resolve beneath it and
                // the key matches what addFile looks up.
                addSubdirectory(new NativeDirectory(name +"/", this));
            }
            else {
                addFile(name);
            }
        }
    }

    public NativeDirectory (URL url) {
        super(url);
	try {
	    path = new File (url.toURI());
            populate();
	} catch (Exception ex) {
	    throw new VFSError(ex);
	}
    }

    public NativeDirectory(String nm, NativeDirectory par) {
        super(nm, par);
	try {
	    path = new File (par.path, nm);
            populate();
	} catch (IOException ex) {
	    throw new VFSError(ex);
	}
    }
}
