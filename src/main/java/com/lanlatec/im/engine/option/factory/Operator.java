/*
 * Wraps the selection screen's behaviour object so the activity can ask it for labels and pass it
 * clicks, selection changes and search text. onCreate must run first: it asks OptionFactory for
 * the ModelFunction matching the request type, and every method except onClickLeft calls into that
 * object. Where that object gives an empty title or bottom-right label, the wrapper supplies a
 * default string resource instead.
 */
package com.lanlatec.im.engine.option.factory;

import android.content.Context;
import android.text.TextUtils;

import com.selvono.xsimple.SideBar;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMSelectActivity;
import com.lanlatec.im.activity.atpeople.adpater.IMSelectAdapter;
import com.lanlatec.im.engine.option.function.ModelFunction;
import com.lanlatec.im.engine.option.model.ModelRequest;

public class Operator {
    private Context mContext;
    private IMSelectActivity mIMSelectActivity;
    private ModelFunction mModelFunction;
    private ModelRequest mRequest;
    /**
     * Only stores its arguments; the ModelFunction is built later, in onCreate.
     */
    public Operator(Context context, ModelRequest request, IMSelectActivity selectActivity) {
        this.mContext = context;
        this.mIMSelectActivity = selectActivity;
        this.mRequest = request;
    }

    /**
     * The factory returns null when the request is null, has an empty type or has a type it does
     * not handle, so later delegating calls need a request it recognises.
     */
    public void onCreate() {
        mModelFunction = OptionFactory.onCreateFnction( mRequest,mIMSelectActivity);
    }

    public void onLoad(IMSelectAdapter adapter, SideBar roomSideBar) {
        mModelFunction.load(adapter,roomSideBar);
    }

    /**
     * An empty or null title from the function falls back to the generic member-selection string.
     */
    public String getTitleText() {
        return TextUtils.isEmpty(mModelFunction.getTitleText())?mContext.getString(R.string.im_member_selection):mModelFunction.getTitleText();
    }

    public String getStripeText() {
        return mModelFunction.getStripeText();
    }

    public String getRightText() {
        return mModelFunction.getRightBtText();
    }

    public String getLeftText() {
        return mModelFunction.getLeftText();
    }

    /**
     * An empty or null label falls back to the shared confirm string.
     */
    public String getBootomRightText() {
        return TextUtils.isEmpty(mModelFunction.getBootomRightText())?mContext.getString(R.string.confirm):mModelFunction.getBootomRightText();
    }

    /**
     * Turns a null or empty label into "", so callers never receive null here.
     */
    public String getBootomLeftText() {
        return TextUtils.isEmpty(mModelFunction.getBootomLeftText())?"":mModelFunction.getBootomLeftText();
    }

    public int getBootomVisibility() {
        return mModelFunction.getBootomVisibility();
    }

    /**
     * The left button always closes the activity without asking the function.
     */
    public void onClickLeft() {
        mIMSelectActivity.finish();
    }

    public void onClickRiget() {
        mModelFunction.onClickRiget();
    }

    public void onClickBootomRight() {
        mModelFunction.onClickBootomRight();
    }

    public void onSelectModelDelete(int size) {
        mModelFunction.onSelectModelDelete(size);
    }

    public void onSelectModelAdd(int size) {
        mModelFunction.onSelectModelAdd(size);
    }

    public void onClickStripe() {
        mModelFunction.onClickStripe();
    }

    public void onSearch(String text, IMSelectAdapter adapter, SideBar roomSideBar) {
        mModelFunction.onSearch(text,adapter,roomSideBar);
    }
}
