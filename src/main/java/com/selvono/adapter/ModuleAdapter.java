/*
 * Lists function modules, each row showing a module title above a grid of its functions bound to a
 * fresh ModuleFuncAdapter. Tapping a function opens it through Util.openFunc, unless the home
 * action bar's right text reads "完成". A long press on any function sets that text, and a tap then
 * starts unsubscribing instead. Unsubscribing asks for confirmation and sends a delete request; on
 * success it removes the function from the database and the cached module, drops a module left
 * empty, and reloads the list from DataCache. Edit mode exists only as that action bar text, which
 * both this adapter and ModuleFuncAdapter read.
 */
package com.selvono.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.activity.fragment.HomeFragment;
import com.selvono.data.DataCache;
import com.selvono.data.db.AccountDao;
import com.selvono.entity.ModuleFunc;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.galdanex.access.util.CommonUtils;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.xsimple.widget.AlertDialogEx;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能模块适配器
 */
public class ModuleAdapter extends BaseAdapter {

    private List<com.selvono.entity.Module> moduleList = null;

    private Context mContext;

    /**
     * Opened once in the constructor from AccountDao's helper and reused when deleting a function
     * after a successful unsubscribe.
     */
    private SQLiteDatabase db;

    private AccountDao accountDao;


    public ModuleAdapter(List<com.selvono.entity.Module> moduleList, Context c) {
        this.moduleList = moduleList;
        mContext = c;

        accountDao = new AccountDao(mContext);
        db = accountDao.getDbOpenHelper().getReadableDatabase();
    }


    @Override
    public int getCount() {
        return moduleList != null ? moduleList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return moduleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public List<com.selvono.entity.Module> getAllbindData() {
        return moduleList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHoler viewHoler;
        if (convertView == null) {
            viewHoler = new ViewHoler();
            convertView = View.inflate(mContext, R.layout.item_module, null);
            viewHoler.moduleTitle = (TextView) convertView.findViewById(R.id.item_module_title);
            viewHoler.mGridView = (GridView) convertView.findViewById(R.id.item_module_grid);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHoler) convertView.getTag();
        }

        final com.selvono.entity.Module module = moduleList.get(position);

        viewHoler.moduleTitle.setText(module.getModuleTitle());
        final List<ModuleFunc> moduleFuncs = module.getModuleFuncs();
        // A new grid adapter and listeners are created on every bind, so a recycled row always
        // reflects the module now at this position.
        ModuleFuncAdapter moduleFuncAdapter = new ModuleFuncAdapter(moduleFuncs, mContext,viewHoler.mGridView);
        viewHoler.mGridView.setAdapter(moduleFuncAdapter);
        // The listener keeps this row position and looks the module up again in moduleList at tap
        // time, so it sees a list swapped in by refreshList.
        viewHoler.mGridView.setOnItemClickListener(new ItemListener(moduleFuncs, module.getmId(), position));
        viewHoler.mGridView.setOnItemLongClickListener(new ItemLongClickListener());

        return convertView;
    }

    public void refreshList(List<com.selvono.entity.Module> modules) {
        moduleList = modules;
        this.notifyDataSetChanged();
    }

    private static class ViewHoler {
        TextView moduleTitle;
        GridView mGridView;
    }

    class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

        public ItemLongClickListener() {
        }

        /**
         * Setting the right text to "完成" is what puts the whole page in edit mode;
         * notifyDataSetChanged then rebuilds every grid so ModuleFuncAdapter shows delete markers
         * and the shake animation. Returning true consumes the long press, so no click follows it.
         */
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            HomeFragment.getActionBar().setRightTxtOnly("完成");
            ModuleAdapter.this.notifyDataSetChanged();
            return true;
        }
    }

    private class ItemListener implements AdapterView.OnItemClickListener {

        private int index;
        private String mid;
        private List<ModuleFunc> moduleFuncs;

        public ItemListener(List<ModuleFunc> mFunc, String id, int index) {
            this.moduleFuncs = mFunc;
            this.mid = id;
            this.index = index;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            // A tap arriving too soon after the previous one is dropped, so one quick double tap
            // cannot open a function or a dialog twice.
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }

            ModuleFunc moduleFunc = moduleFuncs.get(position);
            // In edit mode a tap unsubscribes rather than opening the function.
            if(HomeFragment.getActionBarRightTxt().equals("完成")){
                unsubcribe(moduleList.get(index), moduleFunc);
                return;
            }

            Util.openFunc(mContext, moduleFunc);
        }
    }

    /**
     * A function whose status is "FIX" cannot be unsubscribed and only gets a toast; a null status
     * counts as not fixed.
     */
    private void unsubcribe(com.selvono.entity.Module module, final ModuleFunc moduleFunc) {

        if (moduleFunc.getFStatus()!=null&&moduleFunc.getFStatus().equals("FIX")) {
            ToastUtil.showToast(mContext, "固定功能包不能取消订阅");
        } else {
            // 取消订阅
            AlertDialogEx.Builder builder = new AlertDialogEx.Builder(mContext);
            builder.setTitle("温馨提示");
            builder.setMessage("是否取消订阅？");
            builder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface paramDialogInterface,
                                int paramInt) {
                            RequestConfig.SubscribeInfo pubUrl = new RequestConfig.SubscribeInfo();
                            String id = moduleFunc.getFid();
                            // The app id sent is the part of the function id before its first
                            // underscore; for example "1024_2" becomes "1024", and an id with no
                            // underscore is sent whole.
                            int index = id.indexOf("_");
                            if (index > -1 && index < id.length()) {
                                id = id.substring(0, index);
                            }
                            pubUrl.param.put("appId", id);
                            pubUrl.param.put("type", moduleFunc.getType());
                            pubUrl.param.put("action", "delete");
                            RequestTask task = new RequestTask(mContext, new RequestTask.RequestListener() {
                                @Override
                                public void responseResult(JSONObject result) {
                                    // A missing status field counts as failure. On success local
                                    // state is updated in order: first the database row, then the
                                    // in-memory module's function list, and finally the module
                                    // record once that list is empty.
                                    if (result.optBoolean("status", false)) {
                                        //查数据库移除App
                                        accountDao.deleteFunction(db, moduleFunc.getFid());
                                        //同时从缓存的模块中移除
                                        module.getModuleFuncs().remove(moduleFunc);
                                        //如果模块中的功能集合为空则移除JSON对象中该模块
                                        if (module.getModuleFuncs().size() == 0) {
                                            JSONObject object = new JSONObject();
                                            try {
                                                object.put("mid", module.getmId());
                                                accountDao.deleteModule(object);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // findWorkModule runs before "function_key" is read from
                                        // DataCache; a list found there replaces this adapter's
                                        // data, while a null leaves the current list shown.
                                        accountDao.findWorkModule();
                                        //从新设置
                                        List<com.selvono.entity.Module> modules = (List<com.selvono.entity.Module>) DataCache.getInstance().get("function_key");
                                        if (modules != null) {
                                            refreshList(modules);
                                        }

                                        ToastUtil.showToast(mContext, "取消订阅成功");
                                    } else {
                                        ToastUtil.showToast(mContext, "取消订阅失败");
                                    }
                                }

                                @Override
                                public void responseException(String message) {
                                    ToastUtil.showToast(mContext, "取消订阅失败");
                                }
                            }, false, "", "取消订阅");
                            task.execute(new PubURL[]{pubUrl});
                        }
                    });
            builder.setNegativeButton("取消", null);
            AlertDialogEx alertDialog = builder.create();
            // Dismissing by back press or an outside touch sends nothing; only the positive button
            // issues the request.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialog.show();
        }
    }

}
