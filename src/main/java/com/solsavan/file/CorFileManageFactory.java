/*
 * Maps each path-protocol prefix to one CorFileMgr subclass and hands it out by key. The
 * constructor registers all four managers, so each factory instance owns its own set. Repeated
 * create calls for the same protocol return that same manager object rather than a new one.
 */
package com.solsavan.file;

import com.solsavan.file.PathProtocolManager.CorBoxManager;
import com.solsavan.file.PathProtocolManager.CorCacheManager;
import com.solsavan.file.PathProtocolManager.CorHtmlManager;
import com.solsavan.file.PathProtocolManager.CorWebManager;

import java.util.HashMap;

public class CorFileManageFactory {
    public final static String CORBOX = "cor_box://";
    public final static String CORWEB = "cor_web://";
    public final static String CORHTML = "cor_html://";
    /**
     * 临时文件
     */
    public final static String CORCACHE = "cor_cache://";

    private HashMap<String, CorFileMgr> managerMap = new HashMap<String, CorFileMgr>();

    public CorFileManageFactory() {
        managerMap.put(CORBOX, new CorBoxManager());
        managerMap.put(CORWEB, new CorWebManager());
        managerMap.put(CORHTML, new CorHtmlManager());
        managerMap.put(CORCACHE, new CorCacheManager());
    }

    /**
     * 返回一个CorFileMgr对象
     * @param protocol 目录路径的协议
     * @return 返回CorFileMgr对象
     */
    public CorFileMgr create(String protocol){
        return managerMap.get(protocol);
    }
}
