/*
 * Lets the user pick chat targets from recent chats, a member search, or the organization, group
 * and frequent-contact pickers. It then either returns the picks as JSON to a caller-supplied
 * RouterCallback or, when messages were passed in, opens a TransMsgDialog to forward them. The
 * startMe helpers store the callback in a static field before launching, and each instance
 * snapshots it so onDestroy clears only its own. The SelectBar holds the selection. The adapter
 * asks it whether a row is checked, and resetRightText keeps the title action and checkboxes in
 * step with the mode and the selection size.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.SearchBar;
import com.selvono.xsimple.SelectBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.MxmLoadCloudMemberResult;
import com.solsavan.entity.MxmLoadMemberEntity;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.adpter.IMSelectObjectAdapter;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.widget.TransMsgDialog;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IMSelectObjectActivity extends IMBaseActivity implements View.OnClickListener {
    @BindView(R2.id.title_bar_im_select_object)
    TitleBar titleBar;
    @BindView(R2.id.search_bar_im_select_object)
    SearchBar searchBar;
    @BindView(R2.id.rv_im_select_object_data)
    RecyclerView recyclerView;
    @BindView(R2.id.select_bar_im_select_object)
    SelectBar selectBar;

    View vCreateNewGroup;
    View header;

    private IMSelectObjectAdapter adapter;
    /**
     * Static so a launcher can hand over a callback without putting it in the Intent; all
     * instances share it, and the latest startMe call replaces it.
     */
    private static RouterCallback routerCallback;
    /**
     * Read at construction, after startMe has stored the callback, so onDestroy can tell whether a
     * later launch has since replaced it.
     */
    private final RouterCallback ownCallback = routerCallback;

    private boolean multiple = false;
    private IMEngine imEngine;

    private static final String EXTRA_MSG = "EXTRA_MSG";
    /**
     * Debounce delay in milliseconds between the last keystroke and the cloud search.
     */
    private static final int INPUT_DELAY = 500;
    /**
     * Limit applied to the SelectBar and passed as maxCount to every picker in multiple mode;
     * single mode passes 1.
     */
    private static final int MAX_COUNT = 100;
    /**
     * Sent to the caller when the user backs out; a picker result with this same code -1 is
     * handled in onClick as a selection update instead.
     */
    private static final int RESULT_CODE_CANCEL = -1;
    /**
     * The search asks for page 1 with this limit and never requests further pages, so at most this
     * many members are listed.
     */
    private static final int PAGE_SIZE = 1000;

    private boolean isCollection = false;

    private ArrayList<IMEngine.SendMsgItem> msgs;

    public static void startMe(Context context, int multiple, RouterCallback callback) {
        routerCallback = callback;
        context.startActivity(new Intent(context, IMSelectObjectActivity.class));
    }

    /**
     * The flag travels in the "isCollection" extra and is later forwarded to the organization and
     * group pickers.
     */
    public static void startMe(Context context, int multiple, boolean isCollection, RouterCallback callback) {
        routerCallback = callback;
        Intent intent = new Intent(context, IMSelectObjectActivity.class);
        intent.putExtra("isCollection", isCollection);
        context.startActivity(intent);
    }

    /**
     * The messages go into EXTRA_MSG as Gson JSON; a non-null msgs switches the screen into
     * forwarding mode, where confirming opens TransMsgDialog instead of returning the selection.
     */
    public static void startMeForTrans(Context context, ArrayList<IMEngine.SendMsgItem> msgs, RouterCallback callback) {
        routerCallback = callback;
        Intent intent = new Intent(context, IMSelectObjectActivity.class);
        intent.putExtra(EXTRA_MSG, new Gson().toJson(msgs));
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        // Pan rather than resize so the list and select bar keep their layout when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.im_activity_select_object);
    }

    @Override
    protected void init() {
        imEngine = IMEngine.getInstance(this);
        multiple = false;
        String msgStr = getIntent().getStringExtra(EXTRA_MSG);
        isCollection = getIntent().getBooleanExtra("isCollection", false);
        if (!TextUtils.isEmpty(msgStr)) {
            Type type = new TypeToken<ArrayList<IMEngine.SendMsgItem>>() {
            }.getType();
            msgs = new Gson().fromJson(msgStr, type);
        }
        // An item with a null type and an empty vId makes the screen show a toast and finish
        // before any view is set up, hence the early return.
        if (msgs != null) {
            for (IMEngine.SendMsgItem item : msgs) {
                if (item.getType() == null && (TextUtils.isEmpty(item.getvId()))) {
                    showToast("不可以选择发送失败的消息!");
                    finish();
                    return;
                }
            }
        }
        // The recycler setup creates the adapter and header that resetRightText and the click
        // handlers rely on, so it must run before any of them fire.
        initTitleBar();
        initReceyclerView();
        initSelectBar();
    }

    private void initTitleBar() {
        titleBar.setOnLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(false);
            }
        });
        titleBar.setRightActionText(R.string.im_multiple_choice);
        titleBar.setOnRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving multiple mode shows the create-new-group header row again and scrolls to
                // the top so it is visible; entering multiple mode hides it.
                if (multiple) {
                    vCreateNewGroup.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                    multiple = false;
                } else {
                    vCreateNewGroup.setVisibility(View.GONE);
                    multiple = true;
                }
                resetRightText();
            }
        });
    }

    /**
     * With a null selectBar the single-choice label is shown. With one or more items selected, the
     * action text is blanked. Otherwise it names the mode the user would switch to, such as the
     * single-choice label while in multiple mode. Checkbox visibility in the adapter is then
     * synced to multiple.
     */
    private void resetRightText() {
        if (selectBar == null) {
            titleBar.setRightActionText(R.string.im_single_choice);
        } else {
            if (selectBar.getData().size() > 0) {
                titleBar.setRightActionText("");
            } else {
                if (multiple) {
                    titleBar.setRightActionText(R.string.im_single_choice);
                } else {
                    titleBar.setRightActionText(R.string.im_multiple_choice);
                }
            }
        }
        if (adapter != null) {
            adapter.setCheckBoxVisibility(multiple);
            adapter.notifyDataSetChanged();
        }
    }

    private void initReceyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Without change animations, notifyDataSetChanged after a toggle redraws rows without a
        // cross-fade flicker.
        itemAnimator.setSupportsChangeAnimations(false);


        // Row checked state is read from the SelectBar on each bind, so the selection has one
        // source of truth.
        adapter = new IMSelectObjectAdapter(R.layout.item_im_select_obj, new IMSelectObjectAdapter.IfCheck() {
            @Override
            public boolean isCheck(MemEntity memEntity) {
                return selectBar.exist(memEntity);
            }
        });
        adapter.setCheckBoxVisibility(multiple);


        // The header carries the create-group, organization, discussion-group, fixed-group and
        // frequent-contacts entries plus the recent-chats title; search removes and re-adds it.
        header = LayoutInflater.from(this).inflate(R.layout.header_im_select_object, null);

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit goes through search, which does the debouncing and the header
                // handling.
                search();
            }
        });
        vCreateNewGroup = header.findViewById(R.id.layout_im_select_object_create_new_group);
        vCreateNewGroup.setOnClickListener(this);
        header.findViewById(R.id.layout_im_select_object_org).setOnClickListener(this);
        header.findViewById(R.id.layout_im_select_object_discuss_group).setOnClickListener(this);
        header.findViewById(R.id.layout_im_select_object_fix_group).setOnClickListener(this);
        header.findViewById(R.id.layout_im_select_object_frequent_contacts).setOnClickListener(this);

        adapter.addHeaderView(header);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The click position is used as an index into getData(), so header rows are
                // assumed not to be counted in it.
                MemEntity entity = (MemEntity) adapter.getData().get(position);
                // In single mode a tap picks only this entity. In forwarding mode it opens the
                // send dialog and reloads the recent list after 2000 ms; otherwise it replaces the
                // selection and closes as confirmed.
                if (!multiple) {
                    ArrayList<MemEntity> list = new ArrayList<>();
                    list.add(entity);
                    if (msgs != null) {
                        showTransDlg(list);
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        }, 2000);
                        return;
                    }
                    selectBar.setNewData(list);
                    close(true);
                } else {
                    // In multiple mode a tap toggles membership, then the title and all checkboxes
                    // are refreshed.
                    if (selectBar.exist(entity)) {
                        selectBar.remove(entity);
                    } else {
                        selectBar.addData(entity);
                    }
                    resetRightText();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        initData();
    }

    private ArrayList<MemEntity> listData;

    /**
     * Rebuilds the recent list from the current user's local chats. It skips null entries and
     * chats of type 3 or 4, and maps each remaining chat to its target id, name and type. It
     * returns at once when finishing, because it can run from a delayed post after the screen
     * closed.
     */
    private void initData() {
        if (isFinishing())
            return;

        View tvLatelyRelation = header.findViewById(R.id.tv_im_select_obj_lately_relation);

        listData = new ArrayList<>();

        List<IMChat> chats = imEngine.getChats(imEngine.getMyId());
        if (chats != null) {
            for (IMChat chat : chats) {
                if (chat == null) continue;
                if (chat.getType() == 3 || chat.getType() == 4) continue;
                String uId = chat.getUId();
                String targeId = chat.getTargeId();
                listData.add(new MemEntity(targeId, chat.getName(), chat.getType()));
            }
        }
        // The recent-chats title is hidden when no chat qualified.
        if (listData.size() == 0) {
            tvLatelyRelation.setVisibility(View.GONE);
        } else {
            tvLatelyRelation.setVisibility(View.VISIBLE);
        }
        // listData stays in a field so clearing the search box can restore it without rereading
        // the chats.
        adapter.setNewData(listData);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.layout_im_select_object_create_new_group == id) {
            // A newly created discussion group is looked up by the returned id and becomes the
            // only target, then it follows the same path as a single-mode tap.
            imEngine.createDiscussGroupWithContext(getContext(), new IMEngine.IMCallback<String, String>() {
                @Override
                public void sendSuccess(String chatId) {
                    IMGroup group = imEngine.getIMGroup(chatId);
                    ArrayList<MemEntity> list = new ArrayList<>();
                    list.add(new MemEntity(group.getId(), group.getName(), group.getType()));
                    if (msgs != null) {
                        showTransDlg(list);
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        }, 2000);
                        return;
                    }
                    selectBar.setNewData(list);
                    close(true);
                }

                @Override
                public void sendFail(String str) {
                    showToast(str);
                }
            });
        }
        else {
            // One handler serves all four pickers. Code 1 shows the message as a toast. In
            // forwarding mode, code 0 relays the result unchanged to the caller and finishes;
            // otherwise its data is parsed as a JSON MemEntity list that replaces the selection
            // before closing. Code -1 replaces the selection but keeps the screen open.
            RouterCallback callback = new RouterCallback() {
                @Override
                public void callback(Result result) {
                    if (1 == result.getCode()) {
                        Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                    } else if (result.getCode() == 0) {
                        if (msgs != null) {
                            if (routerCallback != null) {
                                routerCallback.callback(result);
                            }
                            finish();
                            return;
                        }
                        Type type = new TypeToken<ArrayList<MemEntity>>() {
                        }.getType();
                        ArrayList<MemEntity> list = new Gson().fromJson(result.getData(), type);
                        selectBar.setNewData(list);
                        close(true);
                    } else if (-1 == result.getCode()) {
                        Type type = new TypeToken<ArrayList<MemEntity>>() {
                        }.getType();
                        ArrayList<MemEntity> list = new Gson().fromJson(result.getData(), type);
                        selectBar.setNewData(list);
                        resetRightText();
                        adapter.notifyDataSetChanged();

                    }
                }
            };
            if (R.id.layout_im_select_object_org == id) {
                // The pickers accept 1 item in single mode or MAX_COUNT (100) in multi mode. They
                // start with the current selection. The JSON goes as parameters, not in a query
                // string, so "&" or "=" in a message cannot cut it.
                // isCollection is sent as "1" for true and "2" for false.
                CorRouter.getCorRouter().getmClient().invoke(getContext(),
                        new CorUri("CorComponentContact", CorUri.Patten.ENUM.method, "startOrganization",
                                new CorUri.Param("minCount", "1"),
                                new CorUri.Param("maxCount", String.valueOf(multiple ? MAX_COUNT : 1)),
                                new CorUri.Param("excludeUsers", "[]"),
                                new CorUri.Param("isCollection", isCollection ? "1" : "2"),
                                new CorUri.Param("initUsers", new Gson().toJson(selectBar.getData())),
                                new CorUri.Param("msgs", new Gson().toJson(msgs))), callback);
            } else if (R.id.layout_im_select_object_discuss_group == id) {
                // Same call as the fixed-group entry below except for the second argument, 2 here
                // and 1 there; both pass the current selection and messages.
                IMGroupListActivity.startMe(getContext(), 2, multiple ? MAX_COUNT : 1, isCollection, selectBar.getData(), msgs, callback);
            } else if (R.id.layout_im_select_object_fix_group == id) {
                IMGroupListActivity.startMe(getContext(), 1, multiple ? MAX_COUNT : 1, isCollection, selectBar.getData(), msgs, callback);
            } else if (R.id.layout_im_select_object_frequent_contacts == id) {
                // Same parameters as the organization picker except that isCollection is not sent.
                CorRouter.getCorRouter().getmClient().invoke(getContext(),
                        new CorUri("CorComponentContact", CorUri.Patten.ENUM.method, "startFrequentlyContacts",
                                new CorUri.Param("minCount", "1"),
                                new CorUri.Param("maxCount", String.valueOf(multiple ? MAX_COUNT : 1)),
                                new CorUri.Param("excludeUsers", "[]"),
                                new CorUri.Param("initUsers", new Gson().toJson(selectBar.getData())),
                                new CorUri.Param("msgs", new Gson().toJson(msgs))), callback);
            }
        }
    }

    /**
     * Created lazily on the first search with the default constructor, so it is bound to the UI
     * thread's Looper where the TextWatcher runs.
     */
    Handler searchHandler;

    private void search() {
        if (searchHandler == null) {
            // Only what 0 is ever sent, so every dispatched message runs one cloud search for the
            // text as it is at that moment.
            searchHandler = new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    if (getContext().isFinishing())
                        return;
                    // The dialog is dismissed on both success and failure.
                    final ProgressDialog dialog = ProgressDialog.createDialog(getContext(), false);
                    MxmLoadMemberEntity loadMemberEntity = new MxmLoadMemberEntity();
                    final String requestKey = searchBar.getText().toString();
                    loadMemberEntity.setLoginNameOrRealName(requestKey);
                    loadMemberEntity.setPage(1);
                    loadMemberEntity.setLimit(PAGE_SIZE);
                    
                    LogicEngine.getInstance().getContactController().
                            getCloudList(loadMemberEntity, new XCallback<MxmLoadCloudMemberResult, ErrorResult>() {
                                @Override
                                public void onSuccess(MxmLoadCloudMemberResult mxmLoadCloudMemberResult) {
                                    dialog.dismiss();
                                    // Stale replies are dropped: if "ab" was sent and the box now
                                    // reads "abc", the "ab" result is ignored.
                                    if (!requestKey.equals(searchBar.getText().toString()))
                                        return;
                                    ArrayList<MemEntity> list = new ArrayList<>();
                                    for (Member member : mxmLoadCloudMemberResult.getList()) {
                                        // The current user is left out of results; every result
                                        // gets type 0.
                                        if (imEngine.getMyId().equals(member.getUserId()))
                                            continue;
                                        list.add(new MemEntity(member.getUserId(), member.getUserName(),0));
                                    }
                                    // The header is taken off while search results are shown.
                                    adapter.removeHeaderView(header);
                                    adapter.setNewData(list);
                                }

                                @Override
                                public void onFail(ErrorResult errorResult) {
                                    showToast(errorResult.getMessage());
                                    dialog.dismiss();
                                }
                            });
                }
            };
        }
        // Cancelling the pending search means that only input left unchanged for INPUT_DELAY
        // triggers a request.
        searchHandler.removeMessages(0);
        String key = searchBar.getText();
        // Removing before adding keeps the header from being attached twice when the box is
        // cleared repeatedly.
        if (TextUtils.isEmpty(key)) {
            adapter.removeHeaderView(header);
            adapter.addHeaderView(header);
            adapter.setNewData(listData);
        } else {
            // An exact match with the file-helper label yields a single entry with the user's own
            // id and skips the network.
            if (getString(R.string.im_file_helper).equals(key)) {
                ArrayList<MemEntity> list = new ArrayList<>();
                list.add(new MemEntity(imEngine.getMyId(), getString(R.string.im_file_helper),0));
                adapter.removeHeaderView(header);
                adapter.setNewData(list);
            } else {
                searchHandler.sendEmptyMessageDelayed(0, INPUT_DELAY);
            }
        }
    }

    private void initSelectBar() {
        selectBar.setOnConfirmListener(new SelectBar.OnConfirmListener() {
            @Override
            public void onConfirm(List<MemEntity> list) {
                close(true);
            }
        });
        selectBar.setMaxCount(MAX_COUNT);
        selectBar.setOnItemDelListener(new SelectBar.OnItemDeleteListener() {
            @Override
            public void onItemDelete(MemEntity memEntity) {
                // Removing an item from the bar must uncheck its row and may change the title
                // action text.
                adapter.notifyDataSetChanged();
                resetRightText();
            }
        });
    }

    /**
     * With isOk in forwarding mode the dialog opens and the activity stays until a send succeeds.
     * Otherwise the caller gets code 0 with the selection as JSON, or RESULT_CODE_CANCEL with the
     * cancel text and empty data, and the activity finishes.
     */
    private void close(boolean isOk) {
        if (isOk && msgs != null) {
            showTransDlg(selectBar.getData());
        } else {
            if (routerCallback != null) {
                if (isOk) {
                    routerCallback.callback(new RouterCallback.Result(0, "", new Gson().toJson(selectBar.getData())));
                } else {
                    routerCallback.callback(new RouterCallback.Result(RESULT_CODE_CANCEL, getString(R.string.cancel), ""));
                }
            }
            finish();
        }
    }

    /**
     * Only a result with code 0 is relayed and finishes the screen; any other code leaves it open
     * for another choice.
     */
    private void showTransDlg(ArrayList<MemEntity> list) {
        TransMsgDialog dialog = new TransMsgDialog(getContext(), list, msgs);
        dialog.setSendFinishListener(new TransMsgDialog.SendFinishListener() {
            @Override
            public void sent(RouterCallback.Result result) {
                if (result.getCode() == 0) {
                    if (routerCallback != null) {
                        routerCallback.callback(result);
                    }
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported to the caller as a cancel, and returning true consumes the key.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            close(false);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The static callback is cleared only when this instance is finishing and still owns it,
        // so a callback installed by a newer launch survives.
        if (isFinishing() && routerCallback == ownCallback) {
            routerCallback = null;
        }
        super.onDestroy();
    }
}
