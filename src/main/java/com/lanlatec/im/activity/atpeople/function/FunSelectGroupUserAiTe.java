/*
 * Drives the group-member mention picker inside IMSelectActivity: the confirm button gathers
 * checked members, the select-all button checks every member, and both end the activity with
 * RESULT_OK and a payload under FUN_SELECT_GROUPUSER_RETURN_AITE. When isNotacle is true the
 * payload is a JSON object of id to name; otherwise it is a string of AtUtil encodings, collapsed
 * to one all-people mention with id "0" when everyone is chosen. The add and delete callbacks show
 * the confirm button only while the selection count is above zero.
 */
package com.lanlatec.im.activity.atpeople.function;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMSelectActivity;
import com.lanlatec.im.activity.atpeople.loader.ModelLoader;
import com.lanlatec.im.activity.atpeople.model.ModelSelect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xsimple.moduleExpression.utils.AtUtil;

public class FunSelectGroupUserAiTe extends ModelFunction {
    /**
     * Key under which both result paths put their payload in the returned Intent.
     */
    public static String FUN_SELECT_GROUPUSER_RETURN_AITE = "FUN_SELECT_GROUPUSER_RETURN_AITE";

    public FunSelectGroupUserAiTe(IMSelectActivity selectActivity, ModelLoader modelLoader) {
        super(selectActivity, modelLoader);
    }

    @Override
    public void onClickRiget(boolean isNotacle) {
        List<ModelSelect> list = new ArrayList<>();
        // Null entries are skipped and checked members keep the loader's order.
        for (ModelSelect m : (List<ModelSelect>)mModelLoader.getModeuleList()){
            if (null != m){
                if (m.isCheck()){
                    list.add(m);
                }
            }
        }
        // With nothing checked a toast is shown and the activity stays open.
        if (list.isEmpty()){
            mSelectActivity.showToast(R.string.im_did_not_choose_member);
        }else{
            if (isNotacle) {
                setNormalSelectResult(list);
            } else {
                setResult(list);
            }

        }
    }

    @Override
    public void onClickAll(boolean isNotacle) {
        List<ModelSelect> list = new ArrayList<>();
        List modeuleList = mModelLoader.getModeuleList();
        for (int i = 0 ; i < modeuleList.size() ; i ++){
            // Reaching index 100 means the list has more than 100 entries; the method then toasts
            // and returns without a result, although the first 100 entries have already been set
            // checked. For example, 150 members check entries 0 to 99, then stop.
            if( i>=100){
                mSelectActivity.showToast("最多可选择100人");
                return;
            }
            ModelSelect m = (ModelSelect) modeuleList.get(i);

                if (null != m) {
                    m.setCheck(true);
                    list.add(m);
                }

        }
        if (list.isEmpty()){
            mSelectActivity.showToast(R.string.im_did_not_choose_member);
        }else{
            if (isNotacle) {
                setNormalSelectResult(list);
            } else {
                setResult(list);
            }
        }
    }

    private void setNormalSelectResult(List<ModelSelect> list) {
        // Ids are keys, so two entries with the same id keep only the later name.
        HashMap hashMap = new HashMap<>();
        if (null != list) {
            for (ModelSelect select : list) {
                if (null == select) {
                    continue;
                }
                hashMap.put(select.getId(), select.getName());
            }
        }
        // More than 100 chosen members gives a toast and no result.
        if(list.size()>100){
            mSelectActivity.showToast("最多可选择100人");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(FUN_SELECT_GROUPUSER_RETURN_AITE, new Gson().toJson(hashMap));
        mSelectActivity.setResult(Activity.RESULT_OK, intent);
        mSelectActivity.finish();
    }

    private void setResult(List<ModelSelect> list){
        StringBuffer buffer = new StringBuffer();
        // Choosing as many entries as the loader's module size, e.g. 20 of 20, replaces the
        // individual names with a single all-people mention using id "0".
        if(list.size()==mModelLoader.getModuleSize()){
            buffer.append(AtUtil.encode(mSelectActivity.getString(R.string.im_all_people), "0"));
        }else if(list.size()>0 && list.get(0).getName().equals("@"+mSelectActivity.getString(R.string.im_all_people))){
            buffer.append(AtUtil.encode(mSelectActivity.getString(R.string.im_all_people), "0"));
        }else{
            for(int i = 0;i<list.size();i++){
                ModelSelect select = list.get(i);
                String str = select.getName();
                // Entries with empty names add nothing, so a selection of only such entries leaves
                // the buffer empty and hits the toast below.
                if(!TextUtils.isEmpty(str)){
                    buffer.append(AtUtil.encode(str,select.getId()));
                }
            }
        }
        if (buffer.length() == 0){
            mSelectActivity.showToast(R.string.im_did_not_choose_member);
            return;
        }
        Intent intent = new Intent();
        // substring(1) drops the first character of the joined encodings before returning them.
        intent.putExtra(FUN_SELECT_GROUPUSER_RETURN_AITE, buffer.toString().substring(1));
        mSelectActivity.setResult(Activity.RESULT_OK, intent);
        mSelectActivity.finish();
    }

    @Override
    public void onSelectModelDelete(int modelNumber) {
        // Zero selected hides the confirm button; any other count shows it with the im_sure label.
        // onSelectModelAdd below behaves the same.
        if (0 == modelNumber){
            mSelectActivity.setRightBtVisibility(View.GONE);
        }else{
            mSelectActivity.setRightBtVisibility(View.VISIBLE);
            mSelectActivity.setRightBtText(mSelectActivity.getString(R.string.im_sure));
        }
    }

    @Override
    public void onSelectModelAdd(int modeleNumber) {
        if (0 == modeleNumber){
            mSelectActivity.setRightBtVisibility(View.GONE);
        }else{
            mSelectActivity.setRightBtVisibility(View.VISIBLE);
            mSelectActivity.setRightBtText(mSelectActivity.getString(R.string.im_sure));
        }
    }
}
