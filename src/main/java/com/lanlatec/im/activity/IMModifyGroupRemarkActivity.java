/*
 * Shows a group notice as a title plus content, lets permitted users edit it, and publishes it
 * through IMEngine. init reads the "editable", "data" (a JSON object with title and content) and
 * "groupId" extras and fills the fields. It then wires the title bar's right button, whose meaning
 * depends on the type field: in read mode it calls changeToEdit, and in edit mode it validates,
 * confirms and calls modifyGroupNotice. A successful publish hands the title back to the caller as
 * the "result" extra with RESULT_OK.
 */
package com.lanlatec.im.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solsavan.entity.AddOrUpdateAfficheEntity;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.engine.IMEngine;

import cor.com.module.views.PromptDialog;
import cor.com.module.views.SimpleTextWatcher;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressDialog;

import org.json.JSONObject;

import xsimple.moduleExpression.widget.ShowStateDialog;

public class IMModifyGroupRemarkActivity extends IMBaseActivity {

  @BindView(R2.id.ly_title_bar) TitleBar mTitleBar;
  @BindView(R2.id.et_input) EditText mInput;
  @BindView(R2.id.im_input_text_num) TextView mNumberText;
  @BindView(R2.id.et_input_title) TextView mInputTitle;
  /**
   * The watcher truncates content to this length and publishing refuses anything longer. The
   * "/500" counter suffix is a literal, so changing this value means changing those strings too.
   */
  private final int MAX_LENGTH = 500;
  private String groupId;

  enum TYPE {
    read, edit
  }

  /**
   * Read is the starting mode, and only changeToEdit switches it to edit.
   */
  private TYPE type = TYPE.read;

  @Override protected void initContentView() {
    setContentView(R.layout.im_activity_modify_group_remark);
  }

  @Override protected void init() {
    Intent intent = getIntent();
    boolean editable = intent.getBooleanExtra("editable", false);
    String data = intent.getStringExtra("data");//{title:标题,content:内容}
    groupId = intent.getStringExtra("groupId");

    // Editors start with the content disabled and the right button visible. With no notice yet,
    // they go straight to edit mode with hints and a "0/500" counter.
    if (editable) {//可编辑群公告
      mInput.setEnabled(false);
      mTitleBar.getRightTextView().setVisibility(View.VISIBLE);

      if (TextUtils.isEmpty(data)) {//没有公告内容
        changeToEdit();
        mInput.setHint(getString(R.string.im_hint_content));
        mInputTitle.setHint(getString(R.string.im_hint_title));
        mNumberText.setText("0/500");
      } else {
        // A malformed JSON string is swallowed here, leaving the fields unchanged, so the screen
        // still opens.
        try {
          JSONObject jsonObject = new JSONObject(data);
          String content = jsonObject.optString("content", "");
          String title = jsonObject.optString("title", "");
          mInput.setText(content);
          mInputTitle.setText(title);
        } catch (Exception e) {
        }
      }
    } else if (!TextUtils.isEmpty(data)) {
      try {
        JSONObject jsonObject = new JSONObject(data);
        mInput.setText(jsonObject.optString("content", ""));
        mInputTitle.setText(jsonObject.optString("title", ""));
      } catch (Exception e) {
      }
    }

    mTitleBar.setOnRightTextClick(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (type == TYPE.read) {//查看公告编辑
          changeToEdit();
        } else {//发布
          final String content = mInput.getText().toString();
          final String title = mInputTitle.getText().toString();
          // Content is checked after trimming, so whitespace-only content is rejected. The title
          // is checked untrimmed, so a title of only spaces passes.
          if (TextUtils.isEmpty(content.trim())) {
            Toast toast =
                Toast.makeText(getContext(), getString(R.string.im_can_not_empty), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
          }
          if (TextUtils.isEmpty(title)) {
            Toast toast =
                Toast.makeText(getContext(), getString(R.string.im_can_not_empty_title), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
          }
          if (content.length() > MAX_LENGTH) {
            Toast toast = Toast.makeText(getContext(), getString(R.string.im_no_more_than_five_hundred_words),
                Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
          }
          new PromptDialog.Builder(IMModifyGroupRemarkActivity.this).setMessage(getString(R.string.im_publish_or_not))
              .setNegativeButton(R.string.cancel, null)
              .setPositiveButton(getString(R.string.im_release), new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  modifyGroupNotice(content, title);
                }
              })
              .show();
        }
      }
    });
    mInput.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        // Pasting 520 characters cuts the text to 500 and puts the cursor at the end. The setText
        // call runs this watcher again, which then takes the else branch with length 500.
        if (s.length() > MAX_LENGTH) {
          mInput.setText(s.subSequence(0, MAX_LENGTH));
          mInput.setSelection(MAX_LENGTH);
          mNumberText.setText(MAX_LENGTH + "/500");
        } else {
          mNumberText.setText(s.length() + "/500");
        }
      }
    });
    // The text was set before the watcher was added, so the counter is filled here; a 42-character
    // notice shows "42/500".
    if (!TextUtils.isEmpty(data)) {
      mNumberText.setText(mInput.getText().length() + "/500");
    }
  }

  /**
   * Sends title, content and group id as one entity. groupId must parse as a long, because
   * Long.valueOf throws NumberFormatException otherwise. The progress dialog is dismissed in both
   * callbacks.
   */
  private void modifyGroupNotice(final String content, final String title) {
    final ProgressDialog progressDialog = ProgressDialog.createDialog(IMModifyGroupRemarkActivity.this, null, false);
    progressDialog.show();

    AddOrUpdateAfficheEntity addOrUpdateAfficheEntity = new AddOrUpdateAfficheEntity();
    addOrUpdateAfficheEntity.setTitle(title);
    addOrUpdateAfficheEntity.setContent(content);
    addOrUpdateAfficheEntity.setGroupId(Long.valueOf(groupId));
    IMEngine.getInstance(IMModifyGroupRemarkActivity.this)
        .addOrUpdateAffiche(addOrUpdateAfficheEntity, new IMEngine.IMCallback<String, String>() {
          @Override public void sendSuccess(String msg) {
            progressDialog.dismiss();
            final ShowStateDialog dialog = showStateDialog(getString(R.string.im_str_release_success));
            // The success message stays for one second before the result is set and the screen
            // closes.
            new Handler().postDelayed(new Runnable() {
              @Override public void run() {
                dialog.dismiss();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", title);
                setResult(RESULT_OK, resultIntent);

                finish();
              }
            }, 1000);
          }

          // On failure the screen stays open with the typed text, so publishing can be tried
          // again.
          @Override public void sendFail(String o) {
            progressDialog.dismiss();
            final ShowStateDialog dialog = showStateDialog(getString(R.string.im_str_release_unsuccess));
            new Handler().postDelayed(new Runnable() {
              @Override public void run() {
                dialog.dismiss();
              }
            }, 1000);
          }
        });
  }

  /**
   * Returns the shown dialog so the caller can dismiss it after its delay.
   */
  private ShowStateDialog showStateDialog(String msg) {
    ShowStateDialog.Builder builder = new ShowStateDialog.Builder(this);
    builder.setShowMessage(msg);
    final ShowStateDialog dialog = builder.create();
    dialog.show();

    return dialog;
  }


  /**
   * Enables the content, turns the right button into a publish action and shows the counter. The
   * type field is what the right-button listener checks.
   */
  private void changeToEdit() {
    mInput.setEnabled(true);
    type = TYPE.edit;
    mTitleBar.getRightTextView().setText(getString(R.string.im_release));
    mNumberText.setVisibility(View.VISIBLE);
  }
}
