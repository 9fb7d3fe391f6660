package vfs;

//
// Interface: VFSItem
//
//   The common type of the directories and files in the VFSRoot hierarchy
//

public interface VFSItem {
}
