/*
 * Stand-in for Luban (top.zibin:Luban), which no registry here serves.
 * Told on the main thread when a file starts, and when it is done or failed.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
