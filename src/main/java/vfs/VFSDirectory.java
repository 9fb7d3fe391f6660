package vfs;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

//
// Class: VFSDirectory
//
//   A directory in the VFSRoot hierarchy
//
//   There is only one root directory, and it has name "/". 
//
//   Fields:
//
//     name
//       Just the name of the directory, not the full path
//
//     url
//       Provides access to the directory itself, and to its files
//
//     files, subdirectories
//       Maps of files and subdirectories nested within this directory
//

public class VFSDirectory implements VFSItem {
    private String name;
    private URL url;
    private Map<String, VFSFile> files;
    private Map<String, VFSDirectory> subdirectories;

    protected void addSubdirectory (VFSDirectory dir) {
	subdirectories.put(dir.getName(), dir);
    }

    // Allows subclasses to build up their own trees
    protected VFSFile addFile (String nm) {
        // nm is a slash-separated path relative to this directory, e.g. "img/a.png" is added to
        // subdirectory "img/" as file "a.png".
        int slashPosition = nm.indexOf("/");
        if (slashPosition < 0) {
            // No more path components: the file belongs to this directory
            VFSFile file = new VFSFile(nm, this);
            files.put(nm, file);
            return file;
        }
        else if (slashPosition == nm.length() - 1) {
            // A name ending in "/" denotes a directory, never a file.
            throw new IllegalArgumentException("Illegal file name: " + nm);
        }
           String childName = nm.substring(0, slashPosition);
           // Subdirectory keys end in "/", so the parent directory must already be added before
           // its files.
           VFSDirectory child = subdirectories.get(childName + "/");

           // hopefully child is not null
           return  child.addFile(nm.substring(slashPosition + 1));
    }

    //
    // Constructors
    //

    //   This is the constructor for the root
    public VFSDirectory (URL url) {
        name = "/";
        this.url = url;
        files = new TreeMap<String, VFSFile>();
        subdirectories = new TreeMap<String, VFSDirectory>();
    }
    //   This is for subdirectories
    public VFSDirectory (String nm, VFSDirectory par) {
        name = nm;
        // With a null parent the URL stays null.
        if (par != null) {
            try {
                // Resolution is relative, so nm needs its trailing slash to serve as a base:
                // ".../res/" plus "img/" gives ".../res/img/".
                url = new URL(par.getURL(), nm);
            }
            catch (MalformedURLException ex) {
                throw new VFSError("Bad name: " + nm, ex);
            }
        }
        files = new TreeMap<String, VFSFile>();
        subdirectories = new TreeMap<String, VFSDirectory>();
    }
   
    //  Accessors
    public String getName() {return name;}
    public URL getURL  () {return url;}

    /**
     * Root status depends only on the name, so any directory named "/" counts as root.
     */
    public boolean isRoot () {return getName().equals("/");}

    //  To access the files at this level
    public VFSFile getFile (String nm) {
	return files.get(nm);
    }
    public Iterator<VFSFile> getFiles () {
	return files.values().iterator();
    }
    public Iterator<String> getFileNames () {
	return files.keySet().iterator();
    }

    //  To access the subdirectories
    public VFSDirectory getSubdirectory (String nm) {
	return subdirectories.get(nm);
    }
    public Iterator<VFSDirectory> getSubdirectories () {
	return subdirectories.values().iterator();
    }
    public Iterator<String> getSubdirectoryNames () {
	return subdirectories.keySet().iterator();
    }

    //  Driver for the visitor pattern
    public void escort (VFSVisitor v) {
	v.enter(this);
	for (VFSDirectory d : subdirectories.values()) {
	    d.escort(v);
	}
	for (VFSFile f : files.values()) {
	    v.visit(f);
	}
	v.leave(this);
    }
}
