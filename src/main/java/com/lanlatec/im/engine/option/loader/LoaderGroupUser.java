/*
 * Loads the members of the group named by the request's action through IMEngine. Each member
 * becomes a MyModelSelect paired with a contact Member from LogicEngine. Members in the request's
 * filtration list and the current user are removed, and the rest go through ModelLoader.sort into
 * lettered sections. The result is kept in mModeuleList for select-all, checked-item collection
 * and search. Search filters that stored list by name or phone without querying again.
 */
package com.lanlatec.im.engine.option.loader;

import android.content.Context;
import android.text.TextUtils;

import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.lanlatec.im.activity.atpeople.model.ModelSelect;
import com.lanlatec.im.db.datatable.IMGroupUser;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.option.function.ModelFunction;
import com.lanlatec.im.engine.option.model.ModelRequest;

import java.util.ArrayList;
import java.util.List;

public class LoaderGroupUser  extends ModelLoader<IMGroupUser, Member> {
    /**
     * Row model for one group member, or for a section header when built with the header-only
     * constructor.
     */
    class MyModelSelect extends ModelSelect<IMGroupUser, Member> {
        public MyModelSelect(String header) {
            super(true, header);
        }

        public MyModelSelect(IMGroupUser imGroupUser, Member member) {
            super(imGroupUser, member);
        }

        /**
         * Returns an empty string when there is no user, so ModelLoader.sort drops such items.
         */
        @Override public String getName() {
            if(getT() != null) {
               return getT().getUserName();
            }

            return "";
        }

        /**
         * The address is the LogicEngine base URL followed by the stored image path, or "" when
         * either the user or the path is missing.
         */
        @Override public String getIcon() {
            if(getT() !=null && !TextUtils.isEmpty(getT().getImageAddress())) {
                return String.format("%s%s",
                    LogicEngine.getMxmUrl(), getT().getImageAddress());
            }
            return "";
        }

        @Override public int getIconId() {
            return 0;
        }

        /**
         * Looks up the contact by this item's id and returns its organisation name, or "" when the
         * user or contact is missing.
         */
        @Override public String getPosition() {
            IMGroupUser user = getT();
            if(user == null) {
                return "";
            }
            String id = getId();
            Member m = LogicEngine.getInstance().getContactController().getMember(id);
            if (m == null) {
                return "";
            }
            return m.getOrgName();
        }

        @Override public boolean getIsWner() {
            return false;
        }
    }

    public LoaderGroupUser(Context context, ModelRequest modelRequest) {
        super(context, modelRequest);
    }

    /**
     * The request's action string is passed on as the group id to query.
     */
    @Override public void loader(final ModelFunction.OnLoadCallBack loadCallBack) {
        queryGroupMembers(mModelRequest.getAction(),loadCallBack);
    }

    @Override public void onSearch(String key, ModelFunction.OnLoadCallBack loadCallBack) {
        // Before a load has filled the list this returns without calling back, so the caller's
        // display stays as it is.
        if(mModeuleList == null || mModeuleList.isEmpty()) {
            return;
        }

        // An empty key returns the whole stored list, headers included, which restores the full
        // view.
        if (TextUtils.isEmpty(key)) {
            loadCallBack.loadSuccess(mModeuleList);
            return;
        }
        // 用户姓名、手机号
        List<ModelSelect<IMGroupUser, Member>> list = new ArrayList<>();
        for (ModelSelect<IMGroupUser, Member> roomUsers : mModeuleList) {
            if (roomUsers == null) {
                continue;
            }
            String name = roomUsers.getName();
            // Plain case-sensitive substring match; continue stops a row that matches by name from
            // being added again by phone.
            if (!TextUtils.isEmpty(name) && name.contains(key)) {
                // 姓名
                list.add(roomUsers);
                continue;
            }

            // Phone matching needs a contact Member, so members that were not found as contacts
            // can match only by name.
            Member member = roomUsers.getM();
            if(member != null) {
                // 手机号
                String phone = member.getPhone();
                if(!TextUtils.isEmpty(phone) && phone.contains(key)) {
                    list.add(roomUsers);
                }
            }
        }

        loadCallBack.loadSuccess(list);
    }

    @Override protected ModelSelect<IMGroupUser, Member> buildSide(String header) {
        return new MyModelSelect(header);
    }

    /**
     * Returning null removes the item from the loaded list.
     */
    @Override protected ModelSelect<IMGroupUser, Member> filtrationModelSelect(ModelSelect<IMGroupUser, Member> modelSelect) {
        if(modelSelect == null) {
            return null;
        }
        List<String> list = mModelRequest.getFiltration();
        // For example, with filtration ["u1","u2"] the rows for u1 and u2 are dropped.
        if(list != null && list.contains(modelSelect.getId())) {
            return null;
        }

        // The signed-in user never appears as a choice.
        if(mImEnginel.getMyId().equals(modelSelect.getId())) {
            return null;
        }
        return modelSelect;
    }

    /**
     * Every row starts unchecked with type 0, and its id is the group user id that
     * filtrationModelSelect and getPosition use.
     */
    @Override protected ModelSelect<IMGroupUser, Member> transModelSelect(IMGroupUser imGroupUser) {
        Member m = LogicEngine.getInstance().getContactController().getMember(
            imGroupUser.getUserId());
        ModelSelect<IMGroupUser, Member> entity = new MyModelSelect(imGroupUser,m);
        entity.setCheck(false);
        entity.setId(imGroupUser.getUserId());
        entity.setType(0);
        return entity;
    }

    /**
     * Empty results and failures both report loadFail; mModeuleList is replaced only on success
     * with a callback present.
     */
    private void queryGroupMembers(String id, final ModelFunction.OnLoadCallBack loadCallBack) {
        mImEnginel.queryGroupMembers(id, new IMEngine.IMCallback<List<IMGroupUser>, String>() {
            @Override public void sendSuccess(List<IMGroupUser> imGroupUsers) {
                if(imGroupUsers == null || imGroupUsers.isEmpty()) {
                    if(loadCallBack != null) {
                        loadCallBack.loadFail();
                    }
                    return;
                }

                if (loadCallBack != null) {
                    // Convert and filter first, then sort, so header sections are built only from
                    // the rows that remain.
                    mModeuleList = sort(transModelSelect(imGroupUsers));
                    loadCallBack.loadSuccess(mModeuleList);
                }
            }

            @Override public void sendFail(String error) {
                if(loadCallBack != null) {
                    loadCallBack.loadFail();
                }
            }
        });
    }
}
