/*
 * Loads the members of one group conversation for a pick-people list and filters them by keyword.
 * loader asks IMEngine for the members of targetId. The callback turns each IMGroupUser into a
 * MyModelSelect carrying the matching contact Member, drops the current user, sorts and groups the
 * rest through ModelLoader.sort, caches the result in mModeuleList and hands it to the callback.
 * onSearch works only on that cached list, so it has nothing to search until a load has succeeded.
 */
package com.lanlatec.im.activity.atpeople.loader;

import android.content.Context;
import android.text.TextUtils;

import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.lanlatec.im.activity.atpeople.function.ModelFunction;
import com.lanlatec.im.activity.atpeople.model.ModelSelect;
import com.lanlatec.im.db.datatable.IMGroupUser;
import com.lanlatec.im.engine.IMEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义
 */

public class LoaderGroupUser extends ModelLoader<IMGroupUser, Member> {

    public LoaderGroupUser(Context context, String conversationId) {
        super(context, conversationId);
    }

    @Override
    public void loader(final ModelFunction.OnLoadCallBack loadCallBack) {
        queryGroupMembers(loadCallBack);
    }

    //自定义搜索
    @Override
    public void onSearch(String keyword, ModelFunction.OnLoadCallBack loadCallBack) {
        // With no cached list the method returns without calling loadCallBack at all, so a search
        // before a successful load gets no answer.
        if (mModeuleList == null || mModeuleList.isEmpty()) {
            return;
        }
        // An empty or null keyword gives back the whole cached list, header entries included.
        if (TextUtils.isEmpty(keyword)) {
            loadCallBack.loadSuccess(mModeuleList);
            return;
        }
        List<ModelSelect<IMGroupUser, Member>> moduleSearchList = new ArrayList<>();
        for (ModelSelect<IMGroupUser, Member> modelSelect : mModeuleList) {
            if (modelSelect == null) {
                continue;
            }
            String name = modelSelect.getName();
            // Matching is a plain case-sensitive substring test, and the continue keeps an entry
            // whose name and phone both match from being added twice; for keyword "138", a member
            // whose name lacks it but whose phone is 13800 is kept through the phone check.
            if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                moduleSearchList.add(modelSelect);
                continue;
            }
            Member mm = modelSelect.getM();
            if (mm != null) {
                String phone = mm.getPhone();
                if (!TextUtils.isEmpty(phone) && phone.contains(keyword)) {
                    moduleSearchList.add(modelSelect);

                }
            }
        }
        loadCallBack.loadSuccess(moduleSearchList);
    }

    @Override
    protected ModelSelect<IMGroupUser, Member> buildSide(String targetId) {
        // Section header for one index key such as "L"; ModelLoader.sort places one before each
        // group.
        return new MyModelSelect(targetId);
    }

    @Override
    protected ModelSelect<IMGroupUser, Member> filtrationModelSelect(ModelSelect<IMGroupUser, Member> modelSelect) {
        if (modelSelect == null) {
            return null;
        }
        // Drops the signed-in user by comparing getMyId with the entry id, which transModelSelect
        // sets to the group user's id.
        String me=mImEnginel.getMyId();
        String id= modelSelect.getId();
        if (me.equals(id)) {
            return null;
        }
        return modelSelect;
    }

    @Override
    protected ModelSelect<IMGroupUser, Member> transModelSelect(IMGroupUser t) {
        //查找user
        Member member = LogicEngine.getInstance().getContactController().getMember(t.getUserId());
        // member comes from the local contact list and may be null when the user is not a known
        // contact, in which case phone search has no phone to test for this entry.
        ModelSelect<IMGroupUser, Member> modelSelect = new MyModelSelect(t, member);
        // Each entry starts unchecked, with type 0 and its id set to the user id;
        // filtrationModelSelect and getPosition both rely on that id.
        modelSelect.setCheck(false);
        modelSelect.setId(t.getUserId());
        modelSelect.setType(0);
        return modelSelect;
    }


    /**
     * 自定义去（负责者，头像，联系人电话）
     */
    class MyModelSelect extends ModelSelect<IMGroupUser, Member> {
        public MyModelSelect(String headerName) {
            super(true, headerName);
        }

        public MyModelSelect(IMGroupUser imGroupUser, Member member) {
            super(imGroupUser, member);
        }

        @Override
        public String getName() {
            IMGroupUser imGroupUser = getT();
            String name = "";
            if (imGroupUser != null) {
                name = imGroupUser.getUserName();
            }
            return name;
        }

        @Override
        public String getIcon() {
            IMGroupUser imGroupUser = getT();
            String image = "";
            if (imGroupUser != null && !TextUtils.isEmpty(imGroupUser.getImageAddress())) {
                // The stored image address is appended to the base from getMxmUrl; an empty
                // address yields an empty string rather than the base alone.
                image = String.format("%s%s", LogicEngine.getMxmUrl(), imGroupUser.getImageAddress());

            }
            return image;
        }

        @Override
        public int getIconId() {
            return 0;
        }

        @Override
        public String getPosition() {
            IMGroupUser imGroupUser = getT();
            String position = "";
            if (imGroupUser == null) {
                return position;
            }
            String id = getId();
            // Looks the contact up again by id instead of using the Member held by this entry;
            // returns its organisation name, or an empty string when there is no group user or no
            // contact.
            Member member = LogicEngine.getInstance().getContactController().getMember(id);
            if (member == null) {
                return position;
            }
            return member.getOrgName();
        }

        @Override
        public boolean getIsWner() {
            IMGroupUser imGroupUser = getT();
            if (imGroupUser == null) {
                return false;
            }
            // ModelLoader.sort uses this flag to move the first owner it finds to the top of the
            // list.
            return imGroupUser.getGroupOwner();
        }
    }

    //网络请求
    private void queryGroupMembers(final ModelFunction.OnLoadCallBack loadCallBack) {
        mImEnginel.queryGroupMembers(targetId, new IMEngine.IMCallback<List<IMGroupUser>, String>() {

            @Override
            public void sendSuccess(List<IMGroupUser> list) {
                // An empty member list is reported as a failure, the same as a request error.
                if (list == null || list.isEmpty()) {
                    if (loadCallBack != null) {
                        loadCallBack.loadFail();
                    }
                } else {
                    if (loadCallBack != null) {
                        // mModeuleList is replaced only when a callback was supplied; with a null
                        // callback the fetched members are not kept.
                        mModeuleList = sort(transModelSelect(list));
                        loadCallBack.loadSuccess(mModeuleList);
                    }

                }
            }

            @Override
            public void sendFail(String s) {
                if (loadCallBack != null) {
                    loadCallBack.loadFail();
                }
            }
        });
    }
}
