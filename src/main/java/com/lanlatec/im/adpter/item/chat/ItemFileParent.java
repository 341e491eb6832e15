package com.lanlatec.im.adpter.item.chat;

import android.text.TextUtils;

import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;

import java.io.File;

/**
 * Base for rows backed by an IMFileInfo. A tap either downloads and then opens, or opens the local
 * copy through the subclass's openFile().
 */
public abstract class ItemFileParent extends ItemContent {
  public ItemFileParent(IMChatHolder holder, int position, IMMessage imMessage) {
    super(holder, position, imMessage);
  }

  @Override
  public void onClickContentView() {//点击文件信息,根据文件的状态进行相应的操作;
    // Refresh first so the tap acts on the stored status, which binding may just have rewritten.
    mData.refresh();
    IMFileInfo imFileInfo = mData.getIMFileInfo();

    if (imFileInfo == null) {
      return;
    }
    handlerFileState(imFileInfo);
  }

  private void handlerFileState(IMFileInfo imFileInfo) {//操作文件状态
    int status = imFileInfo.getStatus();
    switch (status) {
      case 0:
        // A tap during a live transfer only shows a toast.
        if(mImChatLogic.fileIsDownLoadOrUpload(String.valueOf(mData.getLocalId()))){
          showToast(R.string.im_file_is_sending_or_receiving);
        }else{
          //下载文件
          openFile(imFileInfo);
        }
        break;

      case 1://完成

        openFile(imFileInfo);
        break;

      case -1:

        openFile(imFileInfo);
        break;

      case -2:
        break;
      case -3://没有操作
        openFile(imFileInfo);
        break;
    }
  }

  /**
   * A received file with any status other than 1 deletes the existing local file and downloads
   * again. Status 1 and any sent file (its path is the sender's own copy) download only when the
   * path is empty or the file is gone; otherwise they open directly.
   */
  private void openFile(IMFileInfo imFileInfo) {//打开文件
    String path = imFileInfo.getPath();

    if (imFileInfo.getStatus() != 1 && sendOrReceive != 0) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
      mImChatLogic.downloadFilesAndOpen(mData);

    } else if (TextUtils.isEmpty(path) || !new File(path).exists()) {
      mImChatLogic.downloadFilesAndOpen(mData);

    } else {
      openFile();
    }
  }

  protected abstract void openFile();
}
