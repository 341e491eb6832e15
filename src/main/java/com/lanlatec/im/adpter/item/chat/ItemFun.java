/*
 * Renders a function/app card message. onBindView finds the card and its icon, title and content
 * views. onSetContentView fills the title and HTML content from the message's IMFunInfo, then asks
 * the router for the app's details by key; when they arrive, it replaces the title and loads the
 * icon. The title view's tag holds the info object being shown, so the asynchronous callback can
 * tell whether the holder has since been rebound. Tapping the card asks the router to start the
 * app with its key, name and url.
 */
package com.lanlatec.im.adpter.item.chat;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.HtmlTagHandler;
import com.solsavan.engine.LogicEngine;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMFunInfo;
import com.lanlatec.im.db.datatable.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemFun extends ItemContent {

    private TextView tvTitle, tvContent;
    private View vMain;
    private ImageView ivIcon;

    public ItemFun(IMChatHolder helper, int position, IMMessage imMessage) {
        super(helper, position, imMessage);
    }

    @Override
    public void onBindView() {
        vMain = mHolder.getView(R.id.message_chat_fun);
        ivIcon = (ImageView) vMain.findViewById(R.id.kim_chat_item_fun_icon);
        tvTitle = (TextView) vMain.findViewById(R.id.kim_chat_item_fun_title);
        tvContent = (TextView) vMain.findViewById(R.id.kim_chat_item_fun_content);

    }

    @Override
    public void onSetContentView() {

        final IMFunInfo info = mData.getIMFunInfo();
        // The tag is set before the null check, so a rebind with no info also invalidates any
        // pending callback from an earlier bind.
        tvTitle.setTag(info);
        // With no info only the card hides; mMessageContent's visibility is not changed here.
        if(info == null) {
            vMain.setVisibility(View.GONE);

            return;
        }
        mMessageContent.setVisibility(View.GONE);

        tvTitle.setText(info.getName());

        vMain.setVisibility(View.VISIBLE);

        // Card width is fixed at MAX_WIDTH, and its height wraps the content.
        vMain.setLayoutParams(new RelativeLayout.LayoutParams(MAX_WIDTH, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // An empty key is replaced in memory with a default key before the lookup.
        if(info.getKey().isEmpty()) info.setKey("crm-sign");
        //获取详情
        String url = "CorComponentWork://method/getFunction?key="+info.getKey();
        CorRouter.getCorRouter().getmClient().invoke(mHolder.mContext, new CorUri(url), new RouterCallback() {
            @Override
            public void callback(Result result) {
                // A stale result, when the holder now shows another message, writes nothing.
                if (tvTitle.getTag() != info) return;
                // Only code 0 is handled; any other code leaves the title as info.getName().
                if (result.getCode()==0) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        Log.e("Tag+++",jsonObject.toString());
                        tvTitle.setText(jsonObject.optString("appName",""));
                        // The icon path from the response is appended to LogicEngine.getMxmUrl();
                        // the placeholder shows while loading and on error.
                        Glide.with(mHolder.mContext)
                                .load(LogicEngine.getMxmUrl()+jsonObject.optString("icon"))
                                .asBitmap()
                                .placeholder(R.drawable.ic_app_load)
                                .error(R.drawable.ic_app_load)
                                .fitCenter()
                                .into(ivIcon);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // Span tags are renamed to MYSPAN because Html.fromHtml hands tags it does not know to its
        // tag handler, so they reach HtmlTagHandler along with the view's text colors.
        Spanned text = Html.fromHtml(info.getContent().replace("<span","<MYSPAN").replace("</span>","</MYSPAN>")
                , null
                , new HtmlTagHandler(tvContent.getContext(), tvContent.getTextColors()));
        tvContent.setText(text);

        tvContent.setMaxWidth(MAX_WIDTH);
    }

    @Override
    public void onClickContentView() {
        IMFunInfo info = mData.getIMFunInfo();

        // Router call to method startApp with three params; the callback only logs.
        CorUri uri = new CorUri("CorComponentWork", CorUri.Patten.ENUM.method, "startApp",
                new CorUri.Param("key", info.getKey()), new CorUri.Param("name", info.getName()), new CorUri.Param("url", info.getUrl()));

        CorRouter.getCorRouter().getmClient().invoke(vMain.getContext(), uri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                Log.d("startApp","yes");
            }
        });
    }
}
