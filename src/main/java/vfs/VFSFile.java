/*
 * Holds one file's name and a URL resolved against its parent directory's URL; without a parent
 * the URL stays null.
 */
package vfs;

import java.net.MalformedURLException;
import java.net.URL;

//
// Class: VFSFile
//
//   A file in the VFSRoot hierarchy
//

public class VFSFile implements VFSItem {
    private String name;
    private URL url;

    public VFSFile (String nm, VFSDirectory par) {
        name = nm;
        if (par != null) {
            try {
                url = new URL(par.getURL(), nm);
            }
            catch (MalformedURLException ex) {
                throw new Error("Bad name: " + nm, ex);
            }
        }
    }

    //  Accessors
    public String getName() {return name;}
    public URL getURL() {return url;}
    
    public String getSuffix() {
        // The last dot is used, so "a.tar.gz" gives "gz"; a name with no dot gives null, and a
        // trailing dot gives an empty string.
        int dotPosition = name.lastIndexOf(".");
        if (dotPosition < 0) {
            return null;
        }
        return name.substring(dotPosition + 1);
    }

}
