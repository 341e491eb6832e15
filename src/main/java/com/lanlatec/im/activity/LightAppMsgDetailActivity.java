/*
 * Shows the settings page for one light-app message source: its icon, its name, a pin-to-top
 * switch and a block-messages switch. startMe packs the name, icon path, key and URL into intent
 * extras, and init reads them back. init then asks IMEngine for the current block and pin states,
 * which it shows on the switches. Flipping a switch sends the change through IMEngine; on failure
 * the switch is put back, and on success a NewSysMsgEvent is posted on EventBus. Tapping the entry
 * row opens the light app through CorRouter.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.solsavan.ConfigUtil;
import com.solsavan.entity.ChatSetResult;
import com.solsavan.entity.RequestDisturbStateParam;
import com.solsavan.event.NewSysMsgEvent;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.engine.IMEngine;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.util.StatusBarUtils;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.MySwitchButton;

import org.greenrobot.eventbus.EventBus;

public class LightAppMsgDetailActivity extends BaseActivity {
    /**
     * Session type passed to every IMEngine pin and block call for this source, so all of them
     * address the same session.
     */
    public static final int SESSION_LIGHT_MSG = 4;

    /**
     * Intent extra keys; startMe writes and init reads with these same strings, so renaming one
     * side alone leaves the fields null.
     */
    public static String FUN_NAME = "funName";
    public static String FUN_ICON = "funIcon";
    public static String FUN_KEY = "funKey";

    public static String FUN_URL = "funUrl";

    @BindView(R2.id.iv_light_icon)
    ImageView lightIcon;

    @BindView(R2.id.tv_light_name)
    TextView mName;

    @BindView(R2.id.light_btn_stick_chat_switch)
    MySwitchButton mStickChatBtn;


    @BindView(R2.id.btn_block_message_switch)
    MySwitchButton mBlockMessageBtn;


    @BindView(R2.id.title_bar)
    TitleBar bar;

    private String funName;
    private String funIcon;
    private String funKey;
    private String funUrl;

    public static void startMe(Context context,String funName,String funIcon,String key,String url) {
        Intent intent = new Intent(context, LightAppMsgDetailActivity.class);
        intent.putExtra(FUN_NAME, funName);
        intent.putExtra(FUN_ICON,funIcon);
        intent.putExtra(FUN_KEY,key);
        intent.putExtra(FUN_URL,url);
        context.startActivity(intent);
    }
    /**
     * Both switches share this handler, and the view id decides whether the pin or the block
     * request is sent.
     */
    @OnCheckedChanged({R2.id.light_btn_stick_chat_switch,R2.id.btn_block_message_switch})
    void onCheckedChanged(CompoundButton button, boolean checked) {
        int id = button.getId();
        if (id == R.id.light_btn_stick_chat_switch) {
            stickChat(checked);
        } else if (id == R.id.btn_block_message_switch) {
            blockMessage(checked);
        }
    }

    @OnClick({R2.id.lyIntoLightApp})
    void OnClick(View view){
        int id = view.getId();
        if (id == R.id.lyIntoLightApp){
            startWeb(funKey,funName,funUrl);
        }
    }

    @Override
    protected void initContentView() {
        StatusBarUtils.setDefault(this);
        setContentView(R.layout.activity_light_msg_detail);
    }

    @Override
    protected void init() {
        // Binding must happen before anything else, because the setText calls below and the
        // IMEngine callbacks write to the bound views.
        ButterKnife.bind(this);
        // Extras are read before getHobby and queryStickState run, since both send funKey.
        funName = getIntent().getStringExtra(FUN_NAME);
        funIcon = getIntent().getStringExtra(FUN_ICON);
        funKey = getIntent().getStringExtra(FUN_KEY);
        funUrl = getIntent().getStringExtra(FUN_URL);
        getHobby();
        queryStickState();
        mName.setText(funName);
        bar.setTitle(funName);
        // Stores the current time under funKey only when nothing is stored yet, so a later visit
        // keeps the first timestamp.
        if (SharedPrefsHelper.get(funKey,"").equals("")){
            SharedPrefsHelper.put(funKey,String.valueOf(System.currentTimeMillis()));
        }
        Glide.with(getContext()).load(ConfigUtil.getMxmHost() + funIcon).asBitmap().fitCenter().into(lightIcon);
    }

    private void startWeb(String key,String title,String url){
        CorUri uri = new CorUri("CorComponentWork", CorUri.Patten.ENUM.method, "startApp", new CorUri.Param("key", key),
                new CorUri.Param("name", title), new CorUri.Param("url", url != null && !url.startsWith("http") ? "./"+key+url : url));
        CorRouter.getCorRouter().getmClient().invoke(this, uri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                Log.d("startApp","yes");
            }
        });
    }

    /**
     * Pinning takes two steps: setTop records it under "funcNotice", and only on success does
     * updateStickChatState store the returned lastUpdateTime together with the new flag.
     */
    private void stickChat(final boolean isStick){
        IMEngine.getInstance(this).setTop("funcNotice", funKey, isStick, new IMEngine.IMCallback<ChatSetResult, Boolean>() {
            @Override
            public void sendSuccess(ChatSetResult chatSetResult) {
                IMEngine.getInstance(LightAppMsgDetailActivity.this).updateStickChatState(funKey, "", funKey, SESSION_LIGHT_MSG, chatSetResult.lastUpdateTime, isStick, new IMEngine.IMCallback<String, String>() {
                    @Override
                    public void sendSuccess(String s) {
                        Toast.makeText(getContext(),s,Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new NewSysMsgEvent());
                    }

                    @Override
                    public void sendFail(String error) {
                        // Toggles from the switch's current state rather than from isStick. The
                        // outer failure path below instead sets !isStick directly.
                        mStickChatBtn.setCheckedNoEvent(!mStickChatBtn.isChecked());
                        Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void sendFail(Boolean aBoolean) {
                // The first step failed, so the switch goes back to the state it had before the
                // user flipped it.
                mStickChatBtn.setCheckedNoEvent(!isStick);
            }
        });
    }


    private void blockMessage(final boolean isBlock){
        // Uses the same type 5 and funKey that getHobby queries, so the state written here is what
        // the switch shows on the next open.
        IMEngine.getInstance(this).updateBlockMessage(5, funKey, funName, SESSION_LIGHT_MSG, isBlock, new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                Toast.makeText(getContext(),s,Toast.LENGTH_SHORT).show();
                // Other screens learn of the change through this event; it is posted only after a
                // successful update.
                EventBus.getDefault().post(new NewSysMsgEvent());
            }

            @Override
            public void sendFail(String error) {
                // The request failed, so the switch is flipped back to undo the user's change.
                mBlockMessageBtn.setCheckedNoEvent(!mBlockMessageBtn.isChecked());
                Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Loads the block state for this key and sets the block switch to it. On failure the switch
     * keeps its layout default.
     */
    private void getHobby(){
        RequestDisturbStateParam requestDisturbStateParam = new RequestDisturbStateParam();
        requestDisturbStateParam.setNonDisturbType(5);
        requestDisturbStateParam.setNonDisturbKey(funKey);
        IMEngine.getInstance(this).queryDisturbState(requestDisturbStateParam, new IMEngine.IMCallback<Boolean, String>() {
            @Override
            public void sendSuccess(Boolean aBoolean) {
                mBlockMessageBtn.setCheckedNoEvent(aBoolean);
            }

            @Override
            public void sendFail(String s) {

            }
        });
    }

    /**
     * Loads the pinned state for funKey under SESSION_LIGHT_MSG and shows it on the pin switch; a
     * failure is ignored.
     */
    private void queryStickState(){
        IMEngine.getInstance(LightAppMsgDetailActivity.this).queryStickChatState(funKey, "", funKey, SESSION_LIGHT_MSG, new IMEngine.IMCallback<Boolean, String>() {
            @Override
            public void sendSuccess(Boolean aBoolean) {
                mStickChatBtn.setCheckedNoEvent(aBoolean);
            }

            @Override
            public void sendFail(String s) {

            }
        });
    }
}
