// Small replacement for Luban's compression callback (top.zibin.luban.OnCompressListener), written from the app's calls.
package top.zibin.luban;

import java.io.File;

/**
 * Told about one compression, always on the UI thread.
 */
public interface OnCompressListener {

    /** Before compressing starts. */
    void onStart();

    /** The compressed JPEG file. */
    void onSuccess(File file);

    /** The file could not be read or written; nothing was produced. */
    void onError(Throwable e);
}
