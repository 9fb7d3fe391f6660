package vfs;

//
// Class: VFSError
//
//   Unchecked error for a resource tree that cannot be built
//

public class VFSError extends Error {
    public VFSError (Throwable cause) {
        super(cause);
    }

    public VFSError (String message, Throwable cause) {
        super(message, cause);
    }
}
