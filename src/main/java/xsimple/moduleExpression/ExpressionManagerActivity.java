/*
 * Lists the current user's downloaded expression packages and lets each one be removed. Packages
 * are the subfolders of the user's express/<userId>/down directory that contain an icon.png file.
 * Their icon paths feed a BaseQuickAdapter, which shows a placeholder view when there are none.
 * Removing a package deletes its folder from disk, reloads the list from disk and posts a
 * RefreshExpressionEvent on the default EventBus.
 */
package xsimple.moduleExpression;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.R;
import com.solsavan.engine.LogicEngine;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.FilePathUtils;
import cor.com.module.views.PromptDialog;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.module.widget.recycleview.decoration.HorizontalDividerItemDecoration;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import xsimple.moduleExpression.event.RefreshExpressionEvent;

public class ExpressionManagerActivity extends BaseActivity {
    RecyclerView mExpressionPkgRV;
    ListItemAdapter mAdapter;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_expression_manager);
    }

    @Override
    protected void init() {
        HorizontalDividerItemDecoration itemDecoration =
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .colorResId(R.color.color_767676)
                        .size(1)
                        .showLastDivider()
                        .build();

        mAdapter = new ListItemAdapter(R.layout.activity_expression_manager_list_item);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_expression_pkgs_holder, null);
        // The adapter shows this view whenever the loaded list is empty, for example before any
        // package has been downloaded.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.tv_remove) {
                    // The cancel-labelled button is the positive one and does nothing; the
                    // deletion runs from the OK-labelled negative button.
                    new PromptDialog.Builder(getContext())
                            .setPositiveButton(android.R.string.cancel, null)
                            .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position is read when OK is pressed. The item is an icon
                                    // path, so its parent is the package folder:
                                    // .../down/cat/icon.png gives .../down/cat.
                                    String path = mAdapter.getItem(position);
                                    File expressionFileDir = new File(path).getParentFile();
                                    // Rename before deleting so the package directory disappears at once
                                    File renameDir = new File(expressionFileDir.getParentFile().getPath() + "/" + System.currentTimeMillis() + expressionFileDir.getName());
                                    expressionFileDir.renameTo(renameDir);
                                    FilePathUtils.deleteFile(renameDir.getPath());
                                    // The list is rebuilt from disk rather than by removing a
                                    // single row, so it shows whichever package folders remain.
                                    mAdapter.setNewData(getExpressionPackageIconPath());
                                    EventBus.getDefault().post(new RefreshExpressionEvent());
                                }
                            })
                            .setTitle(R.string.str_prompt)
                            .setMessage(R.string.business_prompt_remove_expression_package)
                            .create()
                            .show();
                }
            }
        });

        mExpressionPkgRV = (RecyclerView) findViewById(R.id.rv_expression_packages);
        mExpressionPkgRV.setLayoutManager(new LinearLayoutManager(this));
        mExpressionPkgRV.addItemDecoration(itemDecoration);
        mExpressionPkgRV.setAdapter(mAdapter);

        mAdapter.setNewData(getExpressionPackageIconPath());
    }

    private ArrayList<String> getExpressionPackageIconPath() {
        ArrayList<String> folderPath = new ArrayList<String>();
        String basePath = FilePathUtils.getSDIntance().mkdirsSubFile("/express");
        // The user id from LogicEngine selects the folder, so each user sees only the packages
        // stored under its own id.
        String path = String.format("%s/%s/down", basePath, LogicEngine.getInstance().getUser().getId());
        File expressDir = new File(path);
        // A missing down folder, or one with no subfolders, yields an empty list rather than null.
        if (!expressDir.exists()) {
            return folderPath;
        }
        // Only directories count; loose files in the down folder are ignored.
        File[] files = expressDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isDirectory();
            }
        });
        if (files == null || files.length == 0) {
            return folderPath;
        }
        for (File f : files) {
            File iconFile = new File(f, "icon.png");
            // Subfolders without a regular icon.png file are skipped, so they never appear here
            // and cannot be removed from this screen.
            if (iconFile.exists() && !iconFile.isDirectory())
                folderPath.add(iconFile.getAbsolutePath());
        }
        return folderPath;
    }


    class ListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Registers tv_remove for the item-child click handled in init; without this call that
            // listener never fires.
            helper.addOnClickListener(R.id.tv_remove);
            ImageView iconImage = helper.getView(R.id.iv_icon);
            // An empty path shows the smile drawable directly instead of attempting a load.
            if (TextUtils.isEmpty(item)) {
                iconImage.setImageResource(R.drawable.smile);
            } else {
                ImageDisplayUtil.setImgByUrl(iconImage, item, null, ImageDisplayUtil.IMAGE_SIZE.S, R.drawable.smile, null);
            }
        }
    }
}
