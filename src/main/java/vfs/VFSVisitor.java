package vfs;

//
// Interface: VFSVisitor
//
//   Visitor for the VFSRoot hierarchy: start and finish bracket the walk, enter and leave
//   bracket each directory, and visit is called for each file
//

public interface VFSVisitor {
    public void start();
    public void finish();
    public void enter(VFSDirectory dir);
    public void leave(VFSDirectory dir);
    public void visit(VFSFile file);
}
