// Stand-in for Luban's compression listener (top.zibin.luban.OnCompressListener), not the real library: Luban calls these on
// the main thread, once per loaded image.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
