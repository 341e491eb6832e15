/*
 * Runs an IM search screen. It binds views from a root view and an empty-holder view and switches
 * an IMSearchResultAdapter between all, contact, group, chat and collection modes. It builds
 * per-category result lists in background RestTasks and routes taps to a chat, a profile or a
 * detail screen through CorRouter or an Intent. Each task's list starts with a HEAD row, then the
 * matches, then a TAIL "more" row when the list has more than three entries, and a list holding
 * only the HEAD is emptied. Tapping a TAIL saves the shown list in allDataList so
 * switchToSearchAll can restore it. Contact paging shares totalContactCount between the first-page
 * search, the load-more listener and the later-page search.
 */
package com.lanlatec.im.control;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.google.gson.Gson;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.SyncSelvonoCallback;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.XDbManager;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.MxmLoadCloudMemberResult;
import com.solsavan.entity.MxmLoadMemberEntity;
import com.solsavan.entity.ResultGroup;
import com.solsavan.entity.ResultUser;
import com.solsavan.entity.SearchEntity;
import com.solsavan.entity.SearchResult;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMSearchChatDetailActivity;
import com.lanlatec.im.adpter.IMSearchResultAdapter;
import com.lanlatec.im.bean.IMSearchResult;
import com.lanlatec.im.bean.IMSearchResultItem;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;

import cor.com.module.AsyncUtil.RestTask;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class IMSearchController {
    private Context mContext;
    private IMEngine mIMEngine;
    private IMSearchResultAdapter mAdapter;
    private RecyclerView mRecycleView;

    private View mRootView;
    private View mEmptyHolderView;

    private ImageView mBackIv;
    private TextView mTipsTv;
    private EditText mSearchFilterET;
    private LinearLayout mEmptyItemViewLy;

    /**
     * Snapshot of the list shown before the user drilled into one category. setNewData fills it
     * and switchToSearchAll shows a copy of it again.
     */
    private List<IMSearchResultItem> allDataList = new ArrayList<>();

    /**
     * Limit for contact load-more: while `getData().size() - 1` is below it, the listener asks for
     * another page. searchContactFromServer sets it after the first page, and
     * searchMoreContactFromServer narrows it once a page comes back short.
     */
    private int totalContactCount = 0;
    /**
     * Page size for both the first contact page and later pages. The load-more listener also
     * divides the current row count by it to get the next page number.
     */
    private final int LOAD_CONTACT_SIZE = 20;
    /**
     * init() must run after mRootView and mEmptyHolderView are assigned, because it looks up the
     * remaining views inside them.
     */
    public IMSearchController(Context mContext, View mRootView, View mEmptyHolderView, IMSearchResultAdapter mAdapter){
        this.mContext = mContext;
        this.mRootView = mRootView;
        this.mEmptyHolderView = mEmptyHolderView;
        this.mAdapter = mAdapter;
        this.mIMEngine = IMEngine.getInstance(mContext);
        this.mRecycleView = mRootView.findViewById(R.id.im_rv_search_result_list);
        init();
    }
    private void init(){
        this.mBackIv = mRootView.findViewById(R.id.iv_im_search_back);
        this.mSearchFilterET = mRootView.findViewById(R.id.im_et_search_filter);
        this.mEmptyItemViewLy = mEmptyHolderView.findViewById(R.id.ly_empty_item_view);
        this.mTipsTv = mEmptyHolderView.findViewById(R.id.tv_search_appointed_content);
    }
    /**
     * The adapter is reset and load-more is turned off with its listener removed, so contact
     * paging from clickTail stops in the combined view. setTipsText runs after reset, so hints
     * follow whatever mode reset leaves.
     */
    public void switchToSearchAll(){
        this.mAdapter.reset();
        this.mAdapter.setEnableLoadMore(false);
        this.mAdapter.setOnLoadMoreListener(null,mRecycleView);
        setTipsText();
        // A copy is handed over so the adapter never holds the allDataList instance itself.
        // setNewData clears allDataList and then refills it from mAdapter.getData(), which would
        // empty both lists if they were the same object.
        this.mAdapter.setNewData(new ArrayList<>(allDataList));
        this.mEmptyItemViewLy.setVisibility(View.VISIBLE);
        this.mBackIv.setVisibility(View.GONE);
    }
    /**
     * The mode is set before setTipsText because the hint is chosen from the adapter's mode. The
     * group, chat and collection variants below follow the same order and differ only in the mode.
     */
    public void switchToSearchContact(){
        mAdapter.setSearchMode(mAdapter.getSEARCH_CONTACT());
        setTipsText();
        this.mEmptyItemViewLy.setVisibility(View.GONE);
        this.mBackIv.setVisibility(View.VISIBLE);
    }
    public void switchToSearchGroup(){
        mAdapter.setSearchMode(mAdapter.getSEARCH_GROUP());
        setTipsText();
        this.mEmptyItemViewLy.setVisibility(View.GONE);
        this.mBackIv.setVisibility(View.VISIBLE);
    }
    public void switchToSearchChat(){
        mAdapter.setSearchMode(mAdapter.getSEARCH_CHAT());
        setTipsText();
        this.mEmptyItemViewLy.setVisibility(View.GONE);
        this.mBackIv.setVisibility(View.VISIBLE);
    }
    public void switchToSearchCollection(){
        mAdapter.setSearchMode(mAdapter.getSEARCH_COLLECTION());
        setTipsText();
        this.mEmptyItemViewLy.setVisibility(View.GONE);
        this.mBackIv.setVisibility(View.VISIBLE);
    }
    /**
     * Sets both the search field hint and the tip line from the current mode. Only in all-mode do
     * the two differ, and a mode matching none of the five branches leaves both unchanged.
     */
    public void setTipsText(){
        int mode = this.mAdapter.getSearchMode();
        if (mode == mAdapter.getSEARCH_ALL()){
            this.mSearchFilterET.setHint(mContext.getString(R.string.business_search));
            this.mTipsTv.setText(mContext.getString(R.string.im_str_search_appointed_content));
        }else  if (mode == mAdapter.getSEARCH_CONTACT()){
            this.mSearchFilterET.setHint(mContext.getString(R.string.im_str_search_apponited_contact));
            this.mTipsTv.setText(mContext.getString(R.string.im_str_search_apponited_contact));
        }else if (mode == mAdapter.getSEARCH_GROUP()){
            this.mSearchFilterET.setHint(mContext.getString(R.string.im_str_search_appointed_group));
            this.mTipsTv.setText(mContext.getString(R.string.im_str_search_appointed_group));
        }else if (mode == mAdapter.getSEARCH_CHAT()){
            this.mSearchFilterET.setHint(mContext.getString(R.string.im_str_search_appointed_chat_history));
            this.mTipsTv.setText(mContext.getString(R.string.im_str_search_appointed_chat_history));
        }else if (mode == mAdapter.getSEARCH_COLLECTION()){
            this.mSearchFilterET.setHint(mContext.getString(R.string.im_str_search_appointed_collection));
            this.mTipsTv.setText(mContext.getString(R.string.im_str_search_appointed_collection));
        }
    }
    /**
     * Replaces only the tip line. The search field hint set by setTipsText stays as it was.
     */
    public void emptyResult(){
        this.mTipsTv.setText(mContext.getString(R.string.im_str_search_no_result));
    }
    /**
     * Dispatches on item type first and result category second. A member row goes to the profile
     * or chat path in the member category and to the chat path in the chat category. Fixed and
     * discussion groups work the same way with the group category, and TAIL rows expand their
     * category. HEAD rows and any other combination do nothing.
     */
    public void onSearchItemClick(IMSearchResultItem item){
        int type = item.getType();
        int category = item.getCategory();
        if (type == IMSearchResultItem.Companion.getCONTACT_MEMBER()){
            if (category == IMSearchResult.Companion.getCATEGORY_MEMBER()){
                clickMemberItem(item);
            }else if (category == IMSearchResult.Companion.getCATEGORY_CHAT()){
                clickChatItem(item);
            }
        }else if (type == IMSearchResultItem.Companion.getGROUP_FIX_GROUP() ||
                type == IMSearchResultItem.Companion.getGROUP_DISCUSSION_GROUP()){
            if (category == IMSearchResult.Companion.getCATEGORY_GROUP()){
                clickGroupItem(item);
            }else if (category == IMSearchResult.Companion.getCATEGORY_CHAT()) {
                clickChatItem(item);
            }
        }else if (type == IMSearchResultItem.Companion.getTAIL()){
            clickTail(item);
        }
    }
    /**
     * Another person's row opens an IM chat: a MemEntity serialized as JSON goes in the target
     * parameter, and scrollToMsg is left empty. Tapping one's own row opens the employee info
     * screen instead, with an empty name and type 0. Either route shows a toast with the router
     * message when it reports a non-zero code.
     */
    private void clickMemberItem(IMSearchResultItem item){
        if (!item.getId().toString().equals(mIMEngine.getMyId())){
            String memEntityJson = new Gson().toJson(
                    new MemEntity(String.valueOf(item.getId()),item.getItemTitle(),item.getType() ));
            String corUri = "CorComponentIM://method/startIMChat?target="+memEntityJson+"&scrollToMsg=";
            CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(corUri), new RouterCallback() {
                @Override
                public void callback(Result result) {
                    if (result.getCode() != 0){
                        Toast.makeText(mContext,result.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            String memEntityJson = "CorComponentCenter://method/startEmpInfoActivity?memEntity="+new Gson().toJson(
                    new MemEntity(item.getId().toString(),"" ,0));
            CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(memEntityJson), new RouterCallback() {
                @Override
                public void callback(Result result) {
                    if (result.getCode() != 0){
                        Toast.makeText(mContext,result.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
    /**
     * Uses the same startIMChat route as a contact. The item type passed on is 1 for a fixed group
     * and 2 for any other group, as set in getSearchGroupTask.
     */
    private void clickGroupItem(IMSearchResultItem item){
        String memEntityJson = new Gson().toJson(
                new MemEntity(String.valueOf(item.getId()),item.getItemTitle(),item.getType() ));
        String corUri = "CorComponentIM://method/startIMChat?target="+memEntityJson+"&scrollToMsg=";
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(corUri), new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() != 0){
                    Toast.makeText(mContext,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * isSingleItem is true only when exactly one message matched in getSearchChatTask, and such a
     * row jumps straight into the chat. Rows with several matches open IMSearchChatDetailActivity
     * with the chat id, type, current keyword, title and getImageUrl() under the TARGET_ID key.
     */
    private void clickChatItem(IMSearchResultItem item){
        if (item.isSingleItem()){
            goToIMChatActivity(item);
        }else {
            Intent intent = new Intent(mContext, IMSearchChatDetailActivity.class);
            intent.putExtra(IMSearchChatDetailActivity.Companion.getCHAT_ID(), item.getId());
            intent.putExtra(IMSearchChatDetailActivity.Companion.getTYPE(), item.getType());
            intent.putExtra(IMSearchChatDetailActivity.Companion.getKEYWORD(), mAdapter.getKeyword());
            intent.putExtra(IMSearchChatDetailActivity.Companion.getTARGET_NAME(), item.getItemTitle());
            intent.putExtra(IMSearchChatDetailActivity.Companion.getTARGET_ID(), item.getImageUrl());
            mContext.startActivity(intent);
        }
    }
    /**
     * Switches to the tapped category's mode and shows the adapter's stored list for that
     * category. setNewData first saves the current combined list for the back path. Only the
     * contact category gets a load-more listener.
     */
    private void clickTail(IMSearchResultItem item){
        int category = item.getCategory();
        if (category == IMSearchResult.Companion.getCATEGORY_MEMBER()){
            switchToSearchContact();
            setNewData(mAdapter.getMContactList());

            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    //联系人加载更多
                    if (mAdapter.getSearchMode() == mAdapter.getSEARCH_CONTACT()){
                        // The next page number comes from the row count: 21 rows gives 21 / 20 + 1
                        // = 2, and after twenty more rows 41 / 20 + 1 = 3. New rows are appended
                        // straight into the adapter's own data list.
                        if (mAdapter.getData().size() - 1 < totalContactCount){
                            searchMoreContactFromServer(mAdapter.getKeyword(),mAdapter.getData(),mAdapter.getData().size()/LOAD_CONTACT_SIZE + 1,LOAD_CONTACT_SIZE);
                        }else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            },mRecycleView);

            // Called after the listener is attached so the adapter can turn load-more off again
            // when the list is short.
            mAdapter.disableLoadMoreIfNotFullPage();
        }else if (category == IMSearchResult.Companion.getCATEGORY_GROUP()){
            switchToSearchGroup();
            setNewData(mAdapter.getMGroupList());
        }else if (category == IMSearchResult.Companion.getCATEGORY_CHAT()){
            switchToSearchChat();
            setNewData(mAdapter.getMChatList());
        }
    }
    /**
     * Runs on the RestTask background thread and calls the server synchronously for page 1, which
     * also sets totalContactCount. Worked case: 2 contacts give 3 rows and no tail, while 3
     * contacts give 4 rows, so a TAIL is appended. With no contacts only the HEAD is left, so the
     * list is cleared. The result goes out through setmTag, and the task returns true even when
     * the server gave nothing.
     */
    public RestTask<IMSearchResult, Boolean> getSearchContactTask(final String keyWord,
                                                                  RestTask.TaskListener<RestTask<IMSearchResult, Boolean>, Boolean> listener){
        return new RestTask<IMSearchResult, Boolean>(listener){
            @Override
            protected Boolean doInBackground(Void... voids) {
                List<IMSearchResultItem> searchResultEntityList = new ArrayList<>();
                addListHeadOrTail(searchResultEntityList,
                        IMSearchResultItem.Companion.getHEAD(),
                        mContext.getString(R.string.im_str_search_contact),
                        IMSearchResult.Companion.getCATEGORY_MEMBER());
                searchContactFromServer(keyWord, searchResultEntityList,1, LOAD_CONTACT_SIZE);
                if (searchResultEntityList.size() > 3){
                    addListHeadOrTail(searchResultEntityList,
                            IMSearchResultItem.Companion.getTAIL(),
                            mContext.getString(R.string.im_str_search_more_contact),
                            IMSearchResult.Companion.getCATEGORY_MEMBER());
                }

                if (searchResultEntityList.size() <= 1){
                    searchResultEntityList.clear();
                }
                setmTag(new IMSearchResult(IMSearchResult.Companion.getCATEGORY_MEMBER(),searchResultEntityList));
                return true;
            }
        };
    }
    public RestTask<IMSearchResult, Boolean> getSearchGroupTask(final String keyword,
                                                                RestTask.TaskListener<RestTask<IMSearchResult, Boolean>, Boolean> listener){
        return new RestTask<IMSearchResult, Boolean>(listener) {
            @Override
            protected Boolean doInBackground(Void... voids) {
                List<IMSearchResultItem> searchResultEntityList = new ArrayList<>();
                addListHeadOrTail(searchResultEntityList,
                        IMSearchResultItem.Companion.getHEAD(),
                        mContext.getString(R.string.im_str_search_group_chat),
                        IMSearchResult.Companion.getCATEGORY_GROUP());
                // Only page 1 with 20 entries is requested here, with no paging. An IOException
                // leaves response null, so the task returns false without setting a tag.
                Response<SearchResult> response = null;
                try {
                    response = LogicEngine.getInstance().getMchlClient()
                            .searchGroupOrCollection(new SearchEntity("GROUP", keyword, 1, 20))
                            .execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    return false;
                }
                SearchResult result = response.body();
                // The body's code must be the string "0". Any other code returns false, just like
                // a failed HTTP response.
                if (!result.getCode().equals("0")) {
                    return false;
                }
                List<ResultGroup> groupList = result.getData().getGroupList();
                for (ResultGroup group : groupList) {
                    // The subtitle joins member names, each followed by two spaces. Users A and B
                    // give "A  B  ", and an empty user list gives "".
                    String userNames = "";
                    if (group.getUserList().size() > 0) {
                        for (ResultUser user : group.getUserList()) {
                            userNames = userNames + user.getUserName() + "  ";
                        }
                    }
                    IMSearchResultItem item = new IMSearchResultItem(
                            group.getGroupId(),
                            TextUtils.equals("fixGroup",group.getType()) ? 1 : 2,
                            "",
                            group.getGroupName(),
                            userNames,
                            IMSearchResult.Companion.getCATEGORY_GROUP(),
                            false
                    );
                    searchResultEntityList.add(item);
                }
                if (searchResultEntityList.size() > 3){
                    addListHeadOrTail(searchResultEntityList,
                            IMSearchResultItem.Companion.getTAIL(),
                            mContext.getString(R.string.im_str_search_more_group),
                            IMSearchResult.Companion.getCATEGORY_GROUP());
                }
                if (searchResultEntityList.size() <= 1){
                    searchResultEntityList.clear();
                }
                setmTag(new IMSearchResult(IMSearchResult.Companion.getCATEGORY_GROUP(),searchResultEntityList));
                return true;
            }
        };
    }
    /**
     * Searches in memory over the mChatList passed in, with no server call. An empty keyword skips
     * the scan, so only the HEAD remains and the list is cleared, yet the task still returns true.
     */
    public RestTask<IMSearchResult, Boolean> getSearchChatTask(final String keyword,
                                                               RestTask.TaskListener<RestTask<IMSearchResult, Boolean>, Boolean> listener,
                                                               List<IMChat> mChatList){
        return new RestTask<IMSearchResult, Boolean>(listener) {
            @Override
            protected Boolean doInBackground(Void... voids) {
                List<IMSearchResultItem> searchResultEntityList = new ArrayList<>();
                addListHeadOrTail(searchResultEntityList,
                        IMSearchResultItem.Companion.getHEAD(),
                        mContext.getString(R.string.im_str_search_chat_history),
                        IMSearchResult.Companion.getCATEGORY_CHAT());
                //遍历所有聊天信息找出聊天记录中含有关键词的聊天
                if (!TextUtils.isEmpty(keyword)){
                    for (IMChat chat : mChatList) {
                        List<IMMessage> imMessages = chat.getIMMessages();
                        String msgContent = "";
                        int relateMsgNum = 0;
                        // A message counts when its content is non-null, its content type is not
                        // "IM_system", and the content contains the keyword as a case-sensitive
                        // substring. msgContent keeps the last such message in the chat.
                        if (imMessages != null && !imMessages.isEmpty()) {
                            for (IMMessage imMessage : imMessages) {
                                if (imMessage.getContent() != null && !TextUtils.equals("IM_system",imMessage.getContentType())) {
                                    if (imMessage.getContent().contains(keyword)) {
                                        relateMsgNum = relateMsgNum + 1;
                                        msgContent = imMessage.getContent();

                                    }
                                }
                            }
                        }
                        String chatName = chat.getName();
                        if (relateMsgNum > 0) {
                            String targeId = chat.getTargeId();
                            // With one match the subtitle is that message text and the row is a
                            // single item. With three matches it is the im_related_records format
                            // filled with 3, and a tap opens the detail screen instead.
                            IMSearchResultItem item = new IMSearchResultItem(
                                    chat.getId(),
                                    chat.getType(),
                                    targeId,
                                    chatName,
                                    relateMsgNum > 1 ? String.format(mContext.getString(R.string.im_related_records), relateMsgNum) : msgContent,
                                    IMSearchResult.Companion.getCATEGORY_CHAT(),
                                    relateMsgNum == 1
                            );
                            searchResultEntityList.add(item);
                        }
                    }
                }
                if (searchResultEntityList.size() > 3){
                    addListHeadOrTail(searchResultEntityList,
                            IMSearchResultItem.Companion.getTAIL(),
                            mContext.getString(R.string.im_str_search_more_chat),
                            IMSearchResult.Companion.getCATEGORY_CHAT());
                }
                if (searchResultEntityList.size() <= 1){
                    searchResultEntityList.clear();
                }
                setmTag(new IMSearchResult(IMSearchResult.Companion.getCATEGORY_CHAT(),searchResultEntityList));
                return true;
            }
        };
    }
    /**
     * Saves whatever the adapter shows right now, then shows a copy of dataList. Calling it twice
     * without going back keeps only the list shown just before the latest call.
     */
    public void setNewData(List<IMSearchResultItem> dataList){
        allDataList.clear();
        allDataList.addAll(mAdapter.getData());
        mAdapter.setNewData(new ArrayList<>(dataList));
    }
    // 点击列表项中的聊天条目跳转到相应聊天
    private void goToIMChatActivity(IMSearchResultItem item){
        // A row with no id shows the empty-session toast and stops.
        Long chatId = item.getId();
        if (chatId == null) {
            Toast.makeText(mContext, mContext.getString(R.string.im_session_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        //根据类型和会话目标查询会话，获取目标id
        int type = item.getType();
        // The chat is looked up by my id, the item type and getImageUrl(), and only its target id
        // is used from it.
        String name = item.getImageUrl();
        IMChat chat = mIMEngine.getDbManager().getChat(mIMEngine.getMyId(), type, name);
        String targeId = chat.getTargeId();
        List<IMMessage> messages = mIMEngine.getDbManager().getMessages(chatId);
        // Scans the chat's stored messages for the first one whose content equals the row
        // subtitle, which for a single-match row is the matched message text. It then opens the
        // chat scrolled to that message's vId. The break means only one navigation happens, and if
        // nothing matches, nothing opens.
        for (IMMessage message : messages) {
            if (TextUtils.equals(item.getItemContent(),
                    message.getContent())) {
                String memEntityJson = new Gson().toJson(
                        new MemEntity(targeId, item.getItemTitle(),item.getType()));
                String vId = message.getVId();
                String corUri = "CorComponentIM://method/startIMChat?target=" + memEntityJson + "&scrollToMsg=" + vId;
                CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(corUri), new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        if (result.getCode() != 0) {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            }
        }

    }
    /**
     * HEAD and TAIL rows have a null id, empty image and content, and singleItem false.
     * onSearchItemClick recognizes them only by the type passed in here.
     */
    private void addListHeadOrTail(List<IMSearchResultItem> let, int type, String title, int category){
        IMSearchResultItem item = new IMSearchResultItem(null, type, "",title,"", category,false);
        let.add(item);
    }
    /**
     * Builds member rows from the local database by name, with null image addresses and null org
     * names replaced by "".
     */
    private void searchContactFromDb(String keyword, List<IMSearchResultItem> searchResultEntityList){
        XDbManager xDbManager = XDbManager.getInstance(mContext);
        List<Member> mPersonList = xDbManager.queryMemberByName(keyword);
        for (Member member : mPersonList) {
            IMSearchResultItem item = new IMSearchResultItem(
                    Long.valueOf(member.getId()),
                    IMSearchResultItem.Companion.getCONTACT_MEMBER(),
                    member.getImageAddress() == null? "" : member.getImageAddress(),
                    member.getUserName(),
                    member.getOrgName() != null ? member.getOrgName() : "",
                    IMSearchResult.Companion.getCATEGORY_MEMBER(),
                    false
            );
            searchResultEntityList.add(item);
        }
    }
    /**
     * Blocks on SyncSelvonoCallback, so it must run off the main thread, as in
     * getSearchContactTask. A null result returns early, leaving both the list and
     * totalContactCount as they were.
     */
    private void searchContactFromServer(String keyword, List<IMSearchResultItem> searchResultEntityList, int pageNum, int pageSize) {
        MxmLoadMemberEntity entity = new MxmLoadMemberEntity();
        entity.setLoginNameOrRealName(keyword);
        entity.setPage(pageNum);
        entity.setLimit(pageSize);
        SyncSelvonoCallback<MxmLoadCloudMemberResult> callback = new SyncSelvonoCallback<>();
        MxmLoadCloudMemberResult loadCloudMember = callback.execute(LogicEngine.getInstance().getMxmClient().getCloudList(entity));
        if (loadCloudMember == null) {
            return;
        }

        List<Member> list = loadCloudMember.getList();
        // A full page means more contacts may exist, so totalContactCount stays open until a
        // shorter page arrives. The load-more checks in the contact list compare against this value.
        totalContactCount = list.size() < pageSize ? list.size() : Integer.MAX_VALUE;
        // Server rows carry an empty image string, and a null or empty org name becomes "".
        for (Member member : list) {
            IMSearchResultItem item = new IMSearchResultItem(
                    Long.valueOf(member.getId()),
                    IMSearchResultItem.Companion.getCONTACT_MEMBER(),
                    "",
                    member.getUserName(),
                    TextUtils.isEmpty(member.getOrgName()) ? "":member.getOrgName(),
                    IMSearchResult.Companion.getCATEGORY_MEMBER(),
                    false
            );
            searchResultEntityList.add(item);
        }
    }
    /**
     * Unlike the first page, this runs asynchronously through the contact controller's callback.
     * It appends straight into the list it is given, which the listener passes as the adapter's
     * data, and then refreshes the adapter.
     */
    private void searchMoreContactFromServer(String keyword, List<IMSearchResultItem> searchResultEntityList, int pageNum, int pageSize){
        MxmLoadMemberEntity entity = new MxmLoadMemberEntity();
        entity.setLoginNameOrRealName(keyword);
        entity.setPage(pageNum);
        entity.setLimit(pageSize);
        LogicEngine.getInstance().getContactController().getCloudList(entity, new XCallback<MxmLoadCloudMemberResult, ErrorResult>() {
            @Override
            public void onSuccess(MxmLoadCloudMemberResult result) {
                List<Member> list = result.getList();
                // A null list returns before any loadMoreComplete or loadMoreEnd call, so the
                // adapter's load-more state is left as it is.
                if (list == null) {
                    return;
                }
                for (Member member : list) {
                    IMSearchResultItem item = new IMSearchResultItem(
                            Long.valueOf(member.getId()),
                            IMSearchResultItem.Companion.getCONTACT_MEMBER(),
                            "",
                            member.getUserName(),
                            TextUtils.isEmpty(member.getOrgName()) ? "":member.getOrgName(),
                            IMSearchResult.Companion.getCATEGORY_MEMBER(),
                            false
                    );
                    searchResultEntityList.add(item);
                }
                mAdapter.notifyDataSetChanged();
                // A short page fixes the limit at the current count minus one. Worked case: 21
                // rows plus 5 new give 26, so totalContactCount becomes 25. The check 25 < 25 then
                // fails, so loadMoreEnd is called.
                if (list.size() < pageSize) {
                    totalContactCount = searchResultEntityList.size() - 1;
                }
                if (searchResultEntityList.size() - 1 < totalContactCount){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
            }
            @Override
            public void onFail(ErrorResult result) {
                Toast.makeText(mContext,result.getMessage(),Toast.LENGTH_SHORT).show();
                mAdapter.loadMoreFail();
            }
        });
    }
}
