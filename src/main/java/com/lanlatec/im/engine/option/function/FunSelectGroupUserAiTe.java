/*
 * Lets the user pick group members to mention with @ and returns them to the caller activity.
 * Labels come from string resources, and the bottom bar is hidden. Checked state lives on the
 * loader's ModelSelect items; the stripe, right button and bottom-right button all collect the
 * checked items and pass them to setResult. setResult builds the mention string, puts it in the
 * result Intent under FUN_SELECT_GROUPUSER_RETURN_AITE and finishes the activity.
 */
package com.lanlatec.im.engine.option.function;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solsavan.database.table.Member;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMSelectActivity;
import com.lanlatec.im.activity.atpeople.model.ModelSelect;
import com.lanlatec.im.db.datatable.IMGroupUser;
import com.lanlatec.im.engine.option.loader.ModelLoader;

import java.util.ArrayList;
import java.util.List;

import xsimple.moduleExpression.utils.AtUtil;

public class FunSelectGroupUserAiTe extends ModelFunction<IMGroupUser, Member> {
    /**
     * OptionFactory matches this value against ModelRequest.getType to pick this class, and
     * setResult checks the same value.
     */
    public static String FUN_SELECT_GROUPUSER_TYPE_AITE = "FUN_SELECT_GROUPUSER_TYPE_AITE";
    public static String FUN_SELECT_GROUPUSER_RETURN_AITE = "FUN_SELECT_GROUPUSER_RETURN_AITE";

    public FunSelectGroupUserAiTe(IMSelectActivity selectActivity, ModelLoader<IMGroupUser, Member> modelLoader) {
        super(selectActivity, modelLoader);
    }

    @Override public String getTitleText() {
        return mSelectActivity.getString(R.string.im_select_reminder);
    }

    @Override public String getBootomRightText() {
        return mSelectActivity.getString(R.string.confirm);
    }

    @Override public String getBootomLeftText() {
        return mSelectActivity.getString(R.string.im_selected_people);
    }

    @Override public String getLeftText() {
        return mSelectActivity.getString(R.string.cancel);
    }

    /**
     * Returns a single space rather than an empty string.
     */
    @Override public String getRightBtText() {
        return " ";
    }

    @Override public String getStripeText() {
        return "@"+mSelectActivity.getString(R.string.im_all_people);
    }

    @Override public int getBootomVisibility() {
        return View.GONE;
    }

    /**
     * Selects everyone. It changes the right button to cancel, shows a count such as the
     * have-selected string followed by 12 and the people string, marks every item checked,
     * refreshes the list and then submits right away.
     */
    @Override
    public void onClickStripe() {
        // 选择所有人
        mSelectActivity.setRightBtText(mSelectActivity.getString(R.string.cancel));
        String text = String.format("%s%s%s",mSelectActivity.getString(R.string.im_have_selected),mModelLoader.getModuleSize()+"",mSelectActivity.getString(R.string.im_people));
        mSelectActivity.setBottomLeftText(text);
        mSelectActivity.setCheckSize(mModelLoader.getModuleSize());
        ModelSelect<IMGroupUser, Member> modelSelect;
        // getModeuleList leaves out null items and items without a user, so only real member rows
        // are checked.
        for (int i = 0; i < mModelLoader.getModeuleList().size(); i++) {
            modelSelect = mModelLoader.getModeuleList().get(i);
            if(modelSelect == null) {
                continue;
            }
            modelSelect.setCheck(true);
        }

        mSelectActivity.notifyDataSetChanged();
        // Every counted item is now checked, so the list built there is as long as getModuleSize
        // and setResult takes the all-people branch.
        onClickBootomRight();
    }

    /**
     * Same steps as onClickBootomRight: gather the checked items, show a toast if there are none,
     * otherwise return them.
     */
    @Override public void onClickRiget() {
        ModelSelect<IMGroupUser, Member> modelSelect;
        List<ModelSelect<IMGroupUser, Member>> list = new ArrayList<>();
        for (int i = 0; i < mModelLoader.getModeuleList().size(); i++) {
            modelSelect = mModelLoader.getModeuleList().get(i);
            if(modelSelect == null || !modelSelect.isCheck()) {
                continue;
            }
            list.add(modelSelect);
        }

        if (list.isEmpty()) {
            mSelectActivity.showToast(R.string.im_did_not_choose_member);
            return ;
        }
        setResult(list);
    }

    /**
     * Called directly and also from onClickStripe, which relies on it to finish the activity.
     */
    @Override public void onClickBootomRight() {
        ModelSelect<IMGroupUser, Member> modelSelect;
        List<ModelSelect<IMGroupUser, Member>> list = new ArrayList<>();
        for (int i = 0; i < mModelLoader.getModeuleList().size(); i++) {
            modelSelect = mModelLoader.getModeuleList().get(i);
            if(modelSelect == null || !modelSelect.isCheck()) {
                continue;
            }
            list.add(modelSelect);
        }

        if (list.isEmpty()) {
            mSelectActivity.showToast(R.string.im_did_not_choose_member);
            return ;
        }
        setResult(list);
    }

    /**
     * Does nothing unless the request type is the @ selection type, which is always true when
     * OptionFactory built this object.
     */
    private void setResult(List<ModelSelect<IMGroupUser, Member>> list) {
        if(FUN_SELECT_GROUPUSER_TYPE_AITE.equals(mModelLoader.mModelRequest.getType())) {
            StringBuilder builder = new StringBuilder();
            ModelSelect<IMGroupUser, Member> member;
            // If every counted member is checked, it returns only the all-people token with id
            // "0". If the first checked item is named "@" plus the all-people string, it also uses
            // that token. Otherwise it encodes each checked member by name and id. For example, 3
            // of 10 checked gives three encodings in list order.
            if(list.size() == mModelLoader.getModuleSize()) {
                builder.append(AtUtil.encode(mSelectActivity.getString(R.string.im_all_people), "0"));
            } else if(list.size()<=0 || !list.get(0).getName().equals("@"+mSelectActivity.getString(R.string.im_all_people))) {
                for (int i = 0; i < list.size(); i++) {
                    member = list.get(i);
                    String name = member.getName();
                    // Members without a name are skipped, so a list of only nameless members
                    // leaves the builder empty.
                    if(TextUtils.isEmpty(name)) {
                        continue;
                    }

                    builder.append(AtUtil.encode(name, member.getId()));
                }
            } else {
                builder.append(AtUtil.encode(mSelectActivity.getString(R.string.im_all_people), "0"));
            }

            // Empty only when every chosen member was nameless, and then nothing is returned.
            if (builder.length() == 0) {
                mSelectActivity.showToast(R.string.im_did_not_choose_member);
                return;
            }

            Intent intent = new Intent();
            // substring(1) drops the first character of the joined encodings before it goes into
            // the result Intent.
            intent.putExtra(FUN_SELECT_GROUPUSER_RETURN_AITE, builder.toString().substring(1));
            mSelectActivity.setResult(Activity.RESULT_OK,intent);
            mSelectActivity.finish();
        }
    }

    /**
     * size is the number now selected: 0 hides the right button, any other value shows it labelled
     * with the confirm string. onSelectModelAdd below does the same.
     */
    @Override public void onSelectModelDelete(int size) {
        if(size == 0) {
            mSelectActivity.setRightBtVisibility(View.GONE);
        } else {
            mSelectActivity.setRightBtVisibility(View.VISIBLE);
            mSelectActivity.setRightBtText(mSelectActivity.getString(R.string.im_sure));
        }
    }

    @Override public void onSelectModelAdd(int size) {
        if(size == 0) {
            mSelectActivity.setRightBtVisibility(View.GONE);
        } else {
            mSelectActivity.setRightBtVisibility(View.VISIBLE);
            mSelectActivity.setRightBtText(mSelectActivity.getString(R.string.im_sure));
        }
    }
}
