/*
 * Stand-in for Luban (top.zibin:Luban), which no registry here serves.
 * Names the compressed file of a source path.
 */
package top.zibin.luban;

public interface OnRenameListener {

    String rename(String filePath);
}
