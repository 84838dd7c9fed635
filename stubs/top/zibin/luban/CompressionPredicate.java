/*
 * Stand-in for Luban (top.zibin:Luban), which no registry here serves.
 * Decides which paths are compressed; the others are passed on as they are.
 */
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
