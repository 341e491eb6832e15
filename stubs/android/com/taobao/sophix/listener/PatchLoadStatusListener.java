/* Stand-in for the hot-fix SDK (not served by any registry): only the members this app calls. */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
