/*
 * Renders a file message bubble in the chat list. onBindView caches the file row's views from the
 * holder. onSetContentView then shows the file row in place of the text content and branches on
 * sendOrReceive (0 sent, 1 received) to fill the name, size, type icon and a state/progress area.
 * When the file record's status claims a transfer is running, each branch asks mImChatLogic
 * whether one really is running for the message's local id; if not, it rewrites the status, saves
 * it and refreshes the message before drawing. Most status cases end in the shared helpers
 * setViewVisibility and setViewContent, and a tap reaches mImChatLogic.openFile through the
 * parent's click handling.
 */
package com.lanlatec.im.adpter.item.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.utils.FilePathUtils;

import cor.com.module.CoracleSdk;

public class ItemFile extends ItemFileParent {
  private RelativeLayout mItemFile;//文件布局
  private ImageView mIvFileType; //文件类型的图片
  private TextView mTVFileTitle;//文件名称
  /**
   * Shows the transferred bytes followed by a slash; the total is in mTvFileSize, so the two
   * together read as pos/size.
   */
  private TextView mTvFilePorSize;//文件上传或者下载的长度
  private TextView mTvFileSize;//文件的大小
  private TextView mTvFileState;//文件上传或者下载的状态
  private ProgressBar mProgressBar;//进度长度

  public ItemFile(IMChatHolder holder, int position, IMMessage imMessage) {
    super(holder, position, imMessage);
  }

  @Override
  protected void openFile() {
    mImChatLogic.openFile(mData.getIMFileInfo());
  }

  @Override
  public void onBindView() {
    mItemFile = (RelativeLayout) mHolder.getView(R.id.kim_chat_file_item);
    mIvFileType = (ImageView) mHolder.getView(R.id.message_chat_file_type_img);
    mTVFileTitle = (TextView) mHolder.getView(R.id.message_chat_file_title);
    mTvFilePorSize = (TextView) mHolder.getView(R.id.message_chat_file_pos_size);
    mTvFileSize = (TextView) mHolder.getView(R.id.message_chat_file_size);
    mTvFileState = (TextView) mHolder.getView(R.id.message_chat_file_status);
    mProgressBar = (ProgressBar) mHolder.getView(R.id.message_chat_file_pgb);
  }

  @Override
  public void onSetContentView() {
    mItemFile.setVisibility(View.VISIBLE);
    mMessageContent.setVisibility(View.GONE);

    mIvFileType.setVisibility(View.VISIBLE);
    mTVFileTitle.setVisibility(View.VISIBLE);
    mTvFileSize.setVisibility(View.VISIBLE);
    // Any value other than 0 or 1 leaves the name, size and state texts untouched.
    if (sendOrReceive == 0) {
      onSetSendContent();
    } else if (sendOrReceive == 1) {
      onSetReceiveContent();
    }
  }

  private void onSetReceiveContent() {
    // A received file is drawn only when the message status is 1; any other status, or a missing
    // file record, falls back to the plain content view.
    if (mData.getStatus() != 1) {
      mItemFile.setVisibility(View.GONE);
      mMessageContent.setVisibility(View.VISIBLE);
      return;
    }

    final IMFileInfo imFileInfo = mData.getIMFileInfo();
    if (imFileInfo == null) {
      mItemFile.setVisibility(View.GONE);
      mMessageContent.setVisibility(View.VISIBLE);
      return;
    }

    // A null or empty name becomes an empty title.
    mTVFileTitle.setText(TextUtils.isEmpty(imFileInfo.getName()) ? "" : imFileInfo.getName());
    mTvFileSize.setText(FilePathUtils.formatFileLen(imFileInfo.getSize()));
    int fileIcon = FilePathUtils.getFileIcon(imFileInfo.getName());
    mIvFileType.setImageResource(fileIcon);

    int status = imFileInfo.getStatus();
    switch (status) {
      case 0:
        // Status 0 means a transfer was recorded as running, and the live check by local id tells
        // whether it still is. While it runs, the pos text and progress bar show and the state
        // text hides.
        if(mImChatLogic.fileIsDownLoadOrUpload(String.valueOf(mData.getLocalId()))){
          setViewVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
          setViewContent("", imFileInfo.getPos(), imFileInfo.getSize());
        }else{
          // With no live transfer the status is saved as -3, so later binds show the
          // not-downloaded text and a tap goes through the parent's re-download path.
          imFileInfo.setStatus(-3);
          imFileInfo.update();
          mData.refresh();
          setViewVisibility(View.VISIBLE, View.GONE, View.GONE);
          setViewContent(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_file_no_download), 0L, 0L);
        }
        break;

      case 1://完成
        // Finished: all three state views hide, and pos equals size, so the bar computes 100.
        setViewVisibility(View.GONE, View.GONE, View.GONE);
        setViewContent("", imFileInfo.getSize(), imFileInfo.getSize());
        break;

      case -1:
        setViewVisibility(View.VISIBLE, View.GONE, View.GONE);
        setViewContent(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_file_download_failed), 0L, 0L);
        break;

      // -2 writes nothing, so the state views keep their current visibility and text.
      case -2:
        break;
      case -3:

        setViewVisibility(View.VISIBLE, View.GONE, View.GONE);
        setViewContent(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_file_no_download), 0L, 0L);
        break;
    }
  }

  private void onSetSendContent() {
    IMFileInfo imFileInfo;
    // A sent message prefers getFileInfo and falls back to getIMFileInfo.
    if (mData.getFileInfo() != null) {
      imFileInfo = mData.getFileInfo();
    } else {
      imFileInfo = mData.getIMFileInfo();
    }
    if (imFileInfo == null) {
      mItemFile.setVisibility(View.GONE);
      mMessageContent.setVisibility(View.VISIBLE);
      return;
    }

    mTVFileTitle.setText(imFileInfo.getName());
    mTvFileSize.setText(FilePathUtils.formatFileLen(imFileInfo.getSize()));

    int fileIcon = FilePathUtils.getFileIcon(imFileInfo.getName());
    mIvFileType.setImageResource(fileIcon);
    // Message statuses 0 and 1 treat the file status identically. A stale running status is saved
    // as -1 here, not the -3 used for received files, and finished and failed both hide the whole
    // state area. Other file statuses leave the views as they are.
    if (mData.getStatus() == 0) {
      int status = imFileInfo.getStatus();
      switch (status) {
        case 0:

          if(mImChatLogic.fileIsDownLoadOrUpload(String.valueOf(mData.getLocalId()))){
            setViewVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
            setViewContent("", imFileInfo.getPos(), imFileInfo.getSize());
          }else{
            imFileInfo.setStatus(-1);
            imFileInfo.update();
            mData.refresh();
            setViewVisibility(View.GONE, View.GONE, View.GONE);
            setViewContent("", 0L, 0L);
          }
          break;
        case 1://完成
          setViewVisibility(View.GONE, View.GONE, View.GONE);
          setViewContent("", imFileInfo.getSize(), imFileInfo.getSize());
          break;

        case -1:
          setViewVisibility(View.GONE, View.GONE, View.GONE);
          setViewContent("", 0L, 0L);
          break;
      }
    } else if (mData.getStatus() == 1) {
      int status = imFileInfo.getStatus();
      switch (status) {
        case 0:
          if(mImChatLogic.fileIsDownLoadOrUpload(String.valueOf(mData.getLocalId()))){
            setViewVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
            setViewContent("", imFileInfo.getPos(), imFileInfo.getSize());
          }else{
            imFileInfo.setStatus(-1);
            imFileInfo.update();
            mData.refresh();
            setViewVisibility(View.GONE, View.GONE, View.GONE);
            setViewContent("", 0L, 0L);
          }
          break;
        case 1://完成
          setViewVisibility(View.GONE, View.GONE, View.GONE);
          setViewContent("", imFileInfo.getSize(), imFileInfo.getSize());

          break;

        case -1:
          setViewVisibility(View.GONE, View.GONE, View.GONE);
          setViewContent("", 0L, 0L);
          break;
      }
    } else if (mData.getStatus() == -1) {
      setViewVisibility(View.GONE, View.GONE, View.GONE);
      setViewContent("", 0L, 0L);
    }

  }

  /**
   * Parameters come in the order state, pos/size, progress, which differs from the order the
   * setters run in.
   */
  private void setViewVisibility(int stateVisibility, int posSizeVisibility, int progressVisibility) {
    mTvFilePorSize.setVisibility(posSizeVisibility);
    mTvFileState.setVisibility(stateVisibility);
    mProgressBar.setVisibility(progressVisibility);
  }


  /**
   * Fills the state text and the pos/progress pair; the total size is not written here.
   */
  private void setViewContent(String statusStr, Long pos, Long size) {
    mTvFileState.setText(statusStr);

    // A zero pos or size shows just "0/" with an empty bar, which also keeps the division below
    // from running with a zero size.
    if (pos == 0 || size == 0) {
      mTvFilePorSize.setText("0/");
      mProgressBar.setProgress(0);
    } else {
      mTvFilePorSize.setText(FilePathUtils.formatFileLen(pos == null ? 0L : pos) + "/");
      size = size == null ? 0L : size;
      pos = pos == null ? 0L : pos;
      long progress = 0l;
      if (size > 0) {
        // Integer percentage, truncated: pos 1023 of size 2048 gives 102300 / 2048 = 49.
        progress = pos * 100 / size;
      }
      mProgressBar.setProgress((int) progress);
    }


  }
}
