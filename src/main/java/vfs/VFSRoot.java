/*
 * Finds a folder relative to where a class was loaded and builds a directory tree over it, using
 * JarDirectory for jar URLs and NativeDirectory for file URLs. Both constructors derive a base URL
 * from the class's own .class resource, then dispatch on its protocol; any other protocol raises
 * IllegalArgumentException. escort walks the finished tree and treats the root only as a
 * container.
 */
package vfs;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;

public class VFSRoot {
    private VFSDirectory root = null;


    /**
     * Cuts the class's URL just before its package path to reach the classpath base, then appends
     * nm and a slash. For example, a.b.C at file:/x/classes/a/b/C.class with nm "data" gives
     * file:/x/classes/data/, and the slash lets child names resolve inside it.
     */
    private URL getResourceURL (Class c, String nm) throws IOException {
        String className = c.getSimpleName();
        URL classURL =  c.getResource(className + ".class");
        if (classURL == null) {
            String message = "Resource " + className + ".class not found";
            throw new VFSError(message, null);
        }

       // paths use slash
        String qualifiedClassName = c.getName();
        qualifiedClassName = qualifiedClassName.replace('.', '/');
       
        String classURLString  = classURL.toString();
        // The last occurrence is taken because the class path sits at the end of the URL.
        int  packageNamePosition  = classURLString.lastIndexOf(qualifiedClassName);
        String baseURLString = classURLString.substring(0, packageNamePosition);
 
        return new URL(baseURLString + nm + "/");
     }


    /**
     * Returns the folder of c's package, so file:/x/classes/a/b/C.class becomes
     * file:/x/classes/a/b/.
     */
    private URL getResourceURL (Class c) throws IOException {
        String className = c.getSimpleName();
        URL classURL =  c.getResource(className + ".class");
        if (classURL == null) {
            String message = "Resource " + className + ".class not found";
            throw new VFSError(message, null);
        }

     // We could use
     //
     //   return c.getResource(".");
     //
     // to get the package, but we do it by hand instead.

             
        String classURLString  = classURL.toString();
        int  classNamePosition  = classURLString.lastIndexOf(className); 
        String baseURLString = classURLString.substring(0, classNamePosition);

        return new URL(baseURLString);
    }



    public VFSRoot (Class  c, String nm) {
	try {
	    URL url = getResourceURL(c, nm); 
            String protocol = url.getProtocol();
            if (protocol.equals("jar")) {
                root = new JarDirectory(url);
            }
            else if (protocol.equals("file")) {
	        root = new NativeDirectory(url);
            }
            else {
                throw new IllegalArgumentException("Illegal protocol");
            }
	
        }
	catch (IOException ex) {
	    throw new VFSError(ex);
	}
    }

  // OK if c is in the default package
    public VFSRoot (Class  c) {
	try {
	    URL url = getResourceURL(c); 
            String protocol = url.getProtocol();
            if (protocol.equals("jar")) {
                root = new JarDirectory(url);
            }
            else if (protocol.equals("file")) {
	        root = new NativeDirectory(url);
            }
            else {
                throw new IllegalArgumentException("Illegal protocol");
            }
	
        }
	catch (IOException ex) {
	    throw new VFSError(ex);
	}
    }


    public VFSDirectory getRootDirectory () {return root;}

    //  Driver for the visitor pattern
    public void escort (VFSVisitor v) {
	// The root gets no enter or leave call; between start and finish, its subdirectories are
	// escorted before its files are visited.
	v.start();
        // the root directory is nothing, we visit the subdirectories and files
         Iterator<VFSDirectory> subIterator = root.getSubdirectories();
         while (subIterator.hasNext()) {
             subIterator.next().escort(v);
         }

         Iterator<VFSFile> fileIterator = root.getFiles();
         while (fileIterator.hasNext()){
             v.visit(fileIterator.next());
         }

	v.finish();
    }
}
