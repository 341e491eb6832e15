/*
 * Contract for loading a group's server files and a chat session's local files, each reported as a
 * GroupFileItem list through an IMEngine callback.
 */
package com.lanlatec.im.activity.fragment.groupfile.model;

import com.solsavan.entity.GroupFIleEntity;
import com.lanlatec.im.engine.IMEngine;

import java.util.List;

public interface IGroupFileModel {
    /**
     * 群文件获取
     */
    void loadGroupFile(GroupFIleEntity param, final IMEngine.IMCallback<List<GroupFileItem>, String> callback);

    /**
     * 会话文件获取
     */
    void loadChatFile(final Long SessionId, final String fileType, final String FilterWords, final IMEngine.IMCallback<List<GroupFileItem>, String> callback);

}
