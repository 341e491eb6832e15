/*
 * Converts server-side group data into local IMGroup records, stamping each with the current
 * user's id taken from LogicEngine. The two list methods call the matching single-item method for
 * each element and skip null elements. For null or empty input they return a new empty list, never
 * null. Every conversion needs LogicEngine to hold a logged-in user, because getUser().getId() is
 * dereferenced directly.
 */
package com.lanlatec.im.engine.transform;

import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.GroupEntity;
import com.solsavan.entity.ResultGroupDetail;
import com.lanlatec.im.db.datatable.IMGroup;

import java.util.ArrayList;
import java.util.List;

public class TransformFactory {
    /**
     * Copies id, name, both timestamps, remark and the important flag from the entity. The group
     * type is the caller-given type argument, not anything read from the entity.
     */
    public static IMGroup transformGroup(GroupEntity groupEntity, int type) {
        if (groupEntity == null)
            return null;
        IMGroup group = new IMGroup();
        group.setId(groupEntity.getId());
        group.setCurrUserId(LogicEngine.getInstance().getUser().getId());
        group.setName(groupEntity.getName());
        group.setType(type);
        group.setUpdate_time(groupEntity.getUpdate_time());
        group.setCreate_time(groupEntity.getCreate_time());
        group.setRemark(groupEntity.getRemark());
        group.setImportantFlag(groupEntity.getImportantFlag());
        return group;
    }

    public static List<IMGroup> transformGroups(List<GroupEntity> groupEntities, int type) {
        List<IMGroup> imGroups = new ArrayList<>();
        if (groupEntities == null || groupEntities.isEmpty()) {
            return imGroups;
        }
        for (GroupEntity entity : groupEntities) {
            if (entity == null)
                continue;
            IMGroup group = transformGroup(entity, type);
            if (group == null)
                continue;
            imGroups.add(group);
        }
        return imGroups;
    }

    /**
     * Takes the group type from the detail itself, so the type argument has no effect here. The id
     * becomes a string by appending "", so 42 turns into "42". Only id, name, type, user id and
     * the important flag are filled.
     */
    public static IMGroup transformGroupsByDetail(ResultGroupDetail resultGroupDetail, int type) {
        if (resultGroupDetail == null)
            return null;
        IMGroup group = new IMGroup();
        group.setId(resultGroupDetail.getId() + "");
        group.setName(resultGroupDetail.getName());
        group.setType(resultGroupDetail.getType());
        group.setCurrUserId(LogicEngine.getInstance().getUser().getId());
        group.setImportantFlag(resultGroupDetail.getImportantFlag());
        return group;
    }

    /**
     * Converts each detail in input order and returns only the non-null results.
     */
    public static List<IMGroup> transformGroupsByDetail(List<ResultGroupDetail> resultGroupDetails, int type) {
        List<IMGroup> imGroups = new ArrayList<>();
        if (resultGroupDetails == null || resultGroupDetails.isEmpty()) {
            return imGroups;
        }
        for (ResultGroupDetail detail : resultGroupDetails) {
            if (detail == null)
                continue;
            IMGroup group = transformGroupsByDetail(detail, type);
            if (group == null)
                continue;
            imGroups.add(group);
        }
        return imGroups;
    }
}
