/*
 * Shows one employee's profile, either the signed-in user or another contact, and lets the
 * signed-in user edit their own phone, email, extended fields and avatar. initview reads the
 * MemEntity extra and sets isMe. It takes a cached Member, wires the views and picks a layout;
 * loadData then fetches a fresh Member and fillData renders it. The title bar's right-hand text
 * doubles as the mode flag: the "edit" string means read-only and the "complete" string means
 * editing, and the toggle methods switch it. Extended fields go through ExtendEmpinfoAdapter,
 * whose edited items are sent by upDataEmpInfo. The avatar path runs from a camera check through a
 * capture or pick, a square crop, onActivityResult and finally modicon.
 */
package cor.com.modulePersonal.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.AccessInstance;
import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.MenuDialog;
import com.selvono.xsimple.WatermarkUtil;
import com.google.gson.Gson;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.database.table.MemberExtendField;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.MxmUpdateEmpInfoResult;
import com.solsavan.event.UpdateFrequentlyContacts;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.ColorChangeUtil;
import cor.com.module.util.DateUtil;
import cor.com.module.util.FilePathUtils;
import cor.com.module.util.ImageUtil;
import cor.com.module.util.PermissionUtil;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.util.StringUtil;
import cor.com.module.views.PromptDialog;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.IOSAlertDialog;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.recycleview.adapter.BaseMultiItemQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.module.widget.recycleview.adapter.entity.MultiItemEntity;
import cor.com.modulePersonal.R;
import cor.com.modulePersonal.entity.MyImage;
import cor.com.modulePersonal.util.ValidateUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xsimple.moduleExpression.widget.CircleTextImageView;
import xsimple.moduleExpression.widget.ShowStateDialog;

/**
 * One onClick method serves every view whose listener is set to this activity in initview, and it
 * dispatches on the view id.
 */
public class EmpInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the MemEntity of the person to show; initview reads it back with
     * getSerializableExtra and expects it to be present.
     */
    public static final String EXTRA_MEMENTITY = "memEntity";
    /**
     * Intent extra key for a boolean; together with isMe it selects the own-profile layout that
     * has the edit action.
     */
    public static final String EXTRA_FROM_SETTING = "fromSetting";
    /**
     * Request code passed by startPhotoZoom to startActivityForResult and matched in
     * onActivityResult to find the crop result.
     */
    private static final int PHOTOZOOM = 3;
    /**
     * Request code for the CAMERA permission request; onRequestPermissionsResult handles only this
     * code.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    ImageView mIvHead, mIvName, mIvCompany, mIvDepartmet, mIvPosition, mIvTel, mIvPhone, mIvEmail, mContactCollect;
    TextView mEmpName, mEmpCompany, mEmpDepartment, mEmpPosition, mEmpPhone, mEmpEmail, mEmpTel, mContactName, mTvEmpSuperior, mTvOtherMsg;
    EditText mEditPhone, mEditEmail;
    RelativeLayout telCall, phoneCall, sendMail;
    CircleTextImageView mEmpHead, mContactHeadImg;
    Button mSendMsg;
    LinearLayout mContactHead, mMe_head;
    /**
     * Cropped avatar bitmap set in onActivityResult and read by modicon straight after.
     */
    private Bitmap bmp;
    public boolean isFromSetting;
    /**
     * Member being shown. It starts as the engine's user or a cached contact, or a bare Member
     * holding only the id, and loadData's result replaces it.
     */
    private Member mUser;
    /**
     * True when the extra's user id equals the signed-in user's id; it turns off dialing, mailing,
     * chat and favourites for this page.
     */
    public boolean isMe = false;
    /**
     * Mirrors the server's collection flag ("Y" means collected) and is flipped after each
     * successful favourite call; it decides which flag the next call sends.
     */
    private boolean isCollected;
    /**
     * Modal dialog shown while a favourite request is in flight; each callback dismisses it.
     */
    private ProgressDialog mProgressDialog = null;
    TitleBar mTitleBar;
    RecyclerView mExpandInfoView;
    ExtendEmpinfoAdapter mExtendEmpinfoAdapter;

    /**
     * Always sets the from-setting extra to true, so passing the signed-in user here opens the
     * editable "my information" layout; for anyone else the contact layout appears.
     */
    public static void startMe(Context context, MemEntity user) {
        Intent intent = new Intent(context, EmpInfoActivity.class);
        intent.putExtra(EXTRA_MEMENTITY, user);
        intent.putExtra(EXTRA_FROM_SETTING, true);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_emp_info_head) {
            // The avatar can change only in edit mode. Edit mode is detected by the title bar's
            // right text equalling the "complete" string that toogleToEditableMode sets.
            if (mTitleBar.getRightTextView().getText().equals(getResources().getString(R.string.center_complete))) {
                // When CAMERA is missing, the request result comes back through
                // onRequestPermissionsResult, which opens the same picture dialog once it is
                // granted.
                if (checkPermissionAllGranted(new String[]{Manifest.permission.CAMERA})) {
                    showDialogView();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CODE);
                }
            }
        } else if (id == R.id.ly_send_msg) {
            // Serializes a MemEntity with the member's id and name and a 0 third argument into
            // JSON, and sends it as the target parameter of an IM router URI, with scrollToMsg
            // left empty. A non-zero result code shows the router's message as a toast.
            String t = new Gson().toJson(new MemEntity(mUser.getId(), mUser.getUserName(), 0));
            CorRouter.getCorRouter().getmClient().invoke(getContext(),
                    new CorUri("CorComponentIM://method/startIMChat?target=" + t + "&scrollToMsg="),
                    new RouterCallback() {
                        @Override
                        public void callback(Result result) {
                            if (result.getCode() != 0) {
                                showToast(result.getMsg());
                            }
                        }
                    });
        } else if (id == R.id.tv_emp_tel || id == R.id.rl_tel_call) {
            String teltext = mEmpTel.getText().toString().trim();
            // The landline is offered only when it is non-empty, is not on the user's own page and
            // has no '*' in it. fillData leaves such values in the default colour, so only the
            // blue numbers react.
            if (!TextUtils.isEmpty(teltext) && !isMe && !teltext.contains("*")) {
                showDialog(teltext, mUser.getUserName(), true);
            }
        } else if (id == R.id.rl_phone_call || id == R.id.tv_emp_phone) {
            final String phone = mEmpPhone.getText().toString().trim();
            // The mobile number also needs the member's hide-phone flag not to parse as true.
            // Boolean.parseBoolean gives true only for "true" in any case, so null or any other
            // string does not hide it.
            if (!TextUtils.isEmpty(phone) && !isMe && !phone.contains("*") && !Boolean.parseBoolean(mUser.getHidePhone())) {
                showDialog(phone, mUser.getUserName(), true);
            }
        } else if (id == R.id.rl_mail || id == R.id.tv_emp_email) {
            final String email = mEmpEmail.getText().toString().trim();
            // Email has no '*' check; any non-empty address on another person's page opens the
            // mail menu.
            if (!TextUtils.isEmpty(email) && !isMe) {
                showDialog(email, mUser.getUserName(), false);
            }
        } else if (id == R.id.iv_contact_collect) {
            // Toggles this contact as a frequent contact; the icon is hidden on one's own page, so
            // only other people reach here.
            collectCommandContact();
        } else if (id == R.id.et_emp_phone) {
            // Tapping an edit box makes it focusable again and raises the keyboard, undoing
            // clearFocusable, which runs whenever an extended-field row is tapped.
            showInput(mEditPhone);
        } else if (id == R.id.et_emp_email) {
            showInput(mEditEmail);
        }
    }

    /**
     * isPhone chooses a three-item menu (call, copy, save as contact) or a two-item one (send
     * mail, copy). The index branches below follow each menus array's order, so reordering the
     * strings means reordering the branches.
     */
    private void showDialog(final String content, final String name, boolean isPhone) {
        if (isPhone) {
            final String[] menus = {getString(R.string.center_call), getString(R.string.center_copy_number), getString(R.string.center_save_contact)};
            new MenuDialog.Builder(this)
                    .setMenus(menus)
                    .setOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (i == 0) {
                                showCallDialog(content);
                            } else if (i == 1) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                // Puts the raw number on the clipboard as plain text with a null
                                // label.
                                cmb.setPrimaryClip(ClipData.newPlainText(null, content));
                            } else if (i == 2) {
                                addContact(name, content);
                            }
                        }
                    }).show();
        } else {
            final String[] menus = {getString(R.string.center_send_mail), getString(R.string.center_copy_mail)};
            new MenuDialog.Builder(this)
                    .setMenus(menus)
                    .setOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                // Builds a mailto URI from the address and adds an empty subject
                                // and body; ACTION_SENDTO with a chooser lets the user pick any
                                // mail app.
                                Uri uri = Uri.parse("mailto:" + content);
                                Intent email = new Intent(android.content.Intent.ACTION_SENDTO, uri);
                                email.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                                email.putExtra(android.content.Intent.EXTRA_TEXT, "");
                                // 调用系统的邮件系统
                                startActivity(Intent.createChooser(email, getResources().getString(R.string.center_choose_mail)));
                            } else if (which == 1) {
                                ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                c.setPrimaryClip(ClipData.newPlainText(null, content));
                            }
                        }
                    }).show();
        }

    }

    /**
     * Shows the number in a confirm dialog before dialing. Dialing uses ACTION_CALL, which needs
     * CALL_PHONE; without that grant the positive button does nothing, because this activity
     * requests only CAMERA.
     */
    public void showCallDialog(final String phoneNumber) {
        final PromptDialog.Builder builder = new PromptDialog.Builder(this);
        builder.setNoTitle(true);
        builder.setMessage(phoneNumber);
        builder.setPositiveButton(getString(R.string.center_call),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton(getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.create().show();

    }

    /**
     * 联系人添加
     *
     * @param name  姓名
     * @param phone 电话
     */
    public void addContact(String name, String phone) {
        // ACTION_INSERT on the Contacts content URI opens the system's new-contact editor, filled
        // in with the name and number. Nothing is stored until the user saves it there.
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_INSERT, uri);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        // 设置联系电话
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        startActivity(intent);
    }

    /**
     * Brief feedback dialog used after favourite changes; a Handler posts its dismiss 1000 ms
     * after it is shown, so it needs no user action.
     */
    private void showStateDialog(String message) {
        ShowStateDialog.Builder builder = new ShowStateDialog.Builder(this);
        builder.setShowMessage(message);  //设置显示的内容
        builder.setShowMessageTextSizeRes(R.dimen.dm_12_sp);
        final ShowStateDialog dialog = builder.create();
        dialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }

    @Override
    protected void initContentView() {
        // Layout that holds every view id looked up in initview.
        setContentView(R.layout.activity_emp_info);
    }

    @Override
    protected void init() {
        // All setup, including the first network load, runs through initview.
        initview();
    }

    /**
     * 初始化View
     */
    private void initview() {
        // memEntity must be non-null; getUserId is called on it without a check.
        isFromSetting = getIntent().getBooleanExtra(EXTRA_FROM_SETTING, false);
        MemEntity memEntity = (MemEntity) getIntent().getSerializableExtra(EXTRA_MEMENTITY);
        String userId = memEntity.getUserId();
        // Ownership is decided by comparing ids with the engine's current user, not names.
        if (LogicEngine.getInstance().getUser().getId().equals(userId)) {
            isMe = true;
        }
        if (isMe) {
            mUser = LogicEngine.getInstance().getUser();
        } else {
            // Other people come from the contact controller's cache. When the cache has no entry,
            // a Member carrying only the id keeps mUser.getId() usable until loadData replaces it.
            mUser = LogicEngine.getInstance().getContactController().getMember(userId);
            if (mUser == null) {
                mUser = new Member(); //此对象为了传递ID不得已new的
                mUser.setId(userId);
            }
        }

        mTitleBar = (TitleBar) findViewById(R.id.ly_title_bar);
        mEmpName = (TextView) findViewById(R.id.tv_emp_name);
        //公司
        mEmpCompany = (TextView) findViewById(R.id.tv_emp_company);
        //部门
        mEmpDepartment = (TextView) findViewById(R.id.tv_emp_department);
        //职位
        mEmpPosition = (TextView) findViewById(R.id.tv_emp_position);
        //手机号码
        mEmpPhone = (TextView) findViewById(R.id.tv_emp_phone);
        // Each setOnClickListener(this) here pairs with an id branch in onClick; a view without a
        // listener never reaches it.
        mEmpPhone.setOnClickListener(this);
        //邮箱
        mEmpEmail = (TextView) findViewById(R.id.tv_emp_email);
        mEmpEmail.setOnClickListener(this);
        //头像
        mEmpHead = (CircleTextImageView) findViewById(R.id.img_emp_info_head);
        mEmpHead.setOnClickListener(this);

        // The edit boxes get click listeners so that a tap can restore focusability through
        // showInput.
        mEditPhone = (EditText) findViewById(R.id.et_emp_phone);
        mEditPhone.setOnClickListener(this);
        mEditEmail = (EditText) findViewById(R.id.et_emp_email);
        mEditEmail.setOnClickListener(this);

        //聊天按钮
        mSendMsg = (Button) findViewById(R.id.ly_send_msg);
        mSendMsg.setOnClickListener(this);

        mContactHead = (LinearLayout) findViewById(R.id.ly_contact_head);
        mMe_head = (LinearLayout) findViewById(R.id.ly_me_head);

        mContactHeadImg = (CircleTextImageView) findViewById(R.id.iv_contact_head);
        mContactName = (TextView) findViewById(R.id.tv_contact_name);
        mContactCollect = (ImageView) findViewById(R.id.iv_contact_collect);
        mContactCollect.setOnClickListener(this);

        //座机号码
        mEmpTel = (TextView) findViewById(R.id.tv_emp_tel);
        mEmpTel.setOnClickListener(this);
        mIvHead = (ImageView) findViewById(R.id.iv_head);
        mIvName = (ImageView) findViewById(R.id.iv_name);
        mIvCompany = (ImageView) findViewById(R.id.img_company);
        mIvDepartmet = (ImageView) findViewById(R.id.img_department);
        mIvPosition = (ImageView) findViewById(R.id.img_position);
        mIvTel = (ImageView) findViewById(R.id.img_tel);
        mIvPhone = (ImageView) findViewById(R.id.img_phone);
        mIvEmail = (ImageView) findViewById(R.id.img_email);

        telCall = (RelativeLayout) findViewById(R.id.rl_tel_call);
        phoneCall = (RelativeLayout) findViewById(R.id.rl_phone_call);
        sendMail = (RelativeLayout) findViewById(R.id.rl_mail);
        sendMail.setOnClickListener(this);
        phoneCall.setOnClickListener(this);
        telCall.setOnClickListener(this);
        // The extended-field list uses a vertical LinearLayoutManager and one adapter instance,
        // which the whole activity reuses for edit state.
        mExpandInfoView = findViewById(R.id.recycler_other_msg);
        mExpandInfoView.setLayoutManager(new LinearLayoutManager(this));
        mExtendEmpinfoAdapter = new ExtendEmpinfoAdapter();
        mExpandInfoView.setAdapter(mExtendEmpinfoAdapter);
        mTvOtherMsg = findViewById(R.id.tv_other_msg);
        mTvEmpSuperior = findViewById(R.id.tv_emp_superior);
        // Own profile opened from settings: "my information" title, edit action, no chat button,
        // the "me" header section and no watermark check.
        if (isMe && isFromSetting) {
            //我是从设置页面点击头像进入，我的信息和联系人信息，不用在一个模板上
            mTitleBar.setTitle(getResources().getString(R.string.center_my_information));
            mTitleBar.setRightActionText(getResources().getString(R.string.center_edit));
            mContactHead.setVisibility(View.GONE);
            mSendMsg.setVisibility(View.GONE);
            mMe_head.setVisibility(View.VISIBLE);
        } else {
            //使用全局的类console水印
            int localWartermark = LogicEngine.getInstance().getWatermarkStatus();
            // Only the person-info bit of the watermark status is tested here; other bits are
            // ignored.
            if ((localWartermark & LogicEngine.WATERMARK_PERSON_INFO) > 0) {
                WatermarkUtil.setWatermark(findViewById(R.id.ll_emp_info_main));
            }
            // Every other case uses the contact template; the watermark is applied above only when
            // the person-info bit is set.
            mTitleBar.setTitle(getResources().getString(R.string.center_contact_information));
            mContactHead.setVisibility(View.VISIBLE);
            mMe_head.setVisibility(View.GONE);
            // Own profile reached another way: the contact template without chat or favourite, and
            // the title bar gets no edit text.
            if (isMe) {
                //我从消息列表点击头像进入，我的信息和联系人信息，在一个模板上
                mSendMsg.setVisibility(View.GONE);
                mContactCollect.setVisibility(View.GONE);
            } else {
                // Another person: chat and favourite are shown, and the adapter gets a 300-pixel
                // blank footer below the rows.
                mSendMsg.setVisibility(View.VISIBLE);
                mContactCollect.setVisibility(View.VISIBLE);
                //点击了联系人或者群里面的联系人头像进入EmpInfoActivity
                mExtendEmpinfoAdapter.addFooter();
            }
        }
        // The right text acts as an edit/complete toggle. It is given text only in the own-profile
        // branch above, and its current string decides which half runs.
        mTitleBar.setOnRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑的时候，初始化输入框的内容
                if (mTitleBar.getRightTextView().getText().equals(getResources().getString(R.string.center_edit))) {
                    // On entering edit mode the boxes are seeded from the shown values; both arms
                    // of each ternary give the same string.
                    toogleToEditableMode();
                    mEditEmail.setText(mEmpEmail.getText().toString().equals("") ? "" : mEmpEmail.getText().toString());
                    mEditPhone.setText(mEmpPhone.getText().toString().equals("") ? "" : mEmpPhone.getText().toString());
                } else {
                    // First early exit: both boxes still equal the shown text and no extended
                    // field is flagged, so the page leaves edit mode without a request.
                    if (mEditPhone.getText().toString().equals(mEmpPhone.getText().toString())
                            && mEditEmail.getText().toString().equals(mEmpEmail.getText().toString())
                            && mExtendEmpinfoAdapter.getModificationMemberExtendFields().isEmpty()
                    ) {
                        toogleToNormalMode();
                        return;
                    }
                    String phone = "";
                    String email = "";
                    // Only a changed box is validated. An invalid value shows a toast and returns
                    // while still in edit mode; an unchanged box leaves its variable "" so
                    // upDataEmpInfo leaves that field out.
                    if (!mEditPhone.getText().toString().equals(mEmpPhone.getText().toString())) {
                        if (!ValidateUtil.isMobileNO(mEditPhone.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), EmpInfoActivity.this.getString(R.string.center_info_wrong_phone_format), Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            phone = mEditPhone.getText().toString().trim();
                        }
                    }
                    if (!mEditEmail.getText().toString().equals(mEmpEmail.getText().toString())) {
                        if (!ValidateUtil.isValidEmail(mEditEmail.getText().toString().trim())) {
                            Toast.makeText(getApplicationContext(), EmpInfoActivity.this.getString(R.string.center_info_wrong_email_format), Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            email = mEditEmail.getText().toString().trim();
                        }
                    }
                    // Second exit, for when the checks pass but no trimmed value was captured and
                    // no extended field changed, so nothing is sent.
                    if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email) && mExtendEmpinfoAdapter.getModificationMemberExtendFields().isEmpty()) {
                        toogleToNormalMode();
                        return;
                    }
                    // Sends only what changed; the adapter list is built afresh on each call, so
                    // this is its third build for this click.
                    upDataEmpInfo(email, phone, mExtendEmpinfoAdapter.getModificationMemberExtendFields());
                }
            }
        });
        // Always fetches fresh data, even for a cached member; the page fills in only when that
        // request succeeds.
        loadData(userId);
    }

    private void fillData() {
        // Writes the current time in milliseconds under the member id plus "GlideSign" before
        // loading both avatar views; modicon writes the same key after an upload.
        SharedPrefsHelper.put(mUser.getId() + "GlideSign", String.valueOf(System.currentTimeMillis()));
        ImageDisplayUtil.setUserIcon(mEmpHead, mUser.getId(), mUser.getUserName());
        ImageDisplayUtil.setUserIcon(mContactHeadImg, mUser.getId(), mUser.getUserName());
        mEmpName.setText(mUser.getUserName());
        mContactName.setText(mUser.getUserName());
        mEmpPhone.setText(mUser.getPhone());
        // A hidden phone is removed only on other people's pages; on one's own page it stays
        // visible.
        if (Boolean.parseBoolean(mUser.getHidePhone()) && !isMe) {
            mEmpPhone.setVisibility(View.GONE);
        }
        mEmpEmail.setText(mUser.getEmail());
        mEmpCompany.setText(TextUtils.isEmpty(mUser.getCompanyName()) ? "" : mUser.getCompanyName());
        mEmpDepartment.setText(!TextUtils.isEmpty(mUser.getOrgName()) ? mUser.getOrgName() : "");
        mEmpTel.setText(mUser.getTelephone());
        mEmpPosition.setText(mUser.getPositionName());
        // The superior row is hidden when there is no leader name or when it equals the signed-in
        // user's name. The match is on names, so two people sharing a name also hide it.
        if (TextUtils.isEmpty(mUser.getLeaderName()) || mUser.getLeaderName().equals(LogicEngine.getInstance().getUser().getUserName())) {
            //无上级显示
            findViewById(R.id.rl_emp_superior).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_emp_superior).setVisibility(View.VISIBLE);
        }
        // The leader name is set even while its row is hidden.
        mTvEmpSuperior.setText(mUser.getLeaderName());
        // Blue marks values that onClick acts on: a phone or landline with '*' stays in the
        // default colour, while any non-empty email turns blue.
        if (!TextUtils.isEmpty(mUser.getPhone()) && !mUser.getPhone().contains("*")) {
            mEmpPhone.setTextColor(getResources().getColor(R.color.cor_default_blue_text));
        }
        if (!TextUtils.isEmpty(mUser.getTelephone()) && !mUser.getTelephone().contains("*")) {
            mEmpTel.setTextColor(getResources().getColor(R.color.cor_default_blue_text));
        }
        if (!TextUtils.isEmpty(mUser.getEmail())) {
            mEmpEmail.setTextColor(getResources().getColor(R.color.cor_default_blue_text));
        }

        // A null or empty list hides the "other info" header and the list, and empties the
        // adapter's own data list in place before notifying it.
        List<MemberExtendField> mEmpExtendMsgList = mUser.getNetMemberExtendField();
        if (mEmpExtendMsgList != null && !mEmpExtendMsgList.isEmpty()) {
            mExpandInfoView.setVisibility(View.VISIBLE);
            mTvOtherMsg.setVisibility(View.VISIBLE);
            mExtendEmpinfoAdapter.setNewDatas(mEmpExtendMsgList);
        } else {
            //隐藏额外字段
            mExpandInfoView.setVisibility(View.GONE);
            mTvOtherMsg.setVisibility(View.GONE);
            mExtendEmpinfoAdapter.getData().clear();
            mExtendEmpinfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载联系人的数据
     */
    private void loadData(String userId) {
        // Asks the system controller for the member's latest data. On failure fillData never runs,
        // so the fields keep what the layout defines.
        LogicEngine.getInstance().getSystemController().loadEmpInfo(userId, new XCallback<Member, ErrorResult>() {
            @Override
            public void onSuccess(Member member) {
                // A null member is ignored, and the initial mUser stays in place.
                if (member == null) {
                    return;
                }
                mUser = member;
                fillData();
                // One's own page stops before the favourite state, since the favourite icon is
                // hidden there.
                if (isMe) {
                    return;
                }
                // Only the exact string "Y" counts as collected; the pressed icon is then tinted
                // with the theme colour.
                if ("Y".equals(member.getCollectionFlag())) {
                    isCollected = true;
                    mContactCollect.setImageResource(R.drawable.ic_emp_collect_pressed);
                    ColorChangeUtil.changImageViewColor(mContactCollect, ColorChangeUtil.getThemeColor());
                } else {
                    isCollected = false;
                    mContactCollect.setImageResource(R.drawable.ic_emp_collect_normal);
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                Toast.makeText(getContext(), getString(R.string.load_failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 收藏联系人
     */
    private void collectCommandContact() {
        // Blocks the screen with a non-cancellable progress dialog until one of the callbacks
        // dismisses it.
        mProgressDialog = ProgressDialog.createDialog(this, null, false);
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        // Sends the target state: "N" to remove a collected contact, "Y" to add one that is not
        // collected.
        final String flag = isCollected ? "N" : "Y";
        LogicEngine.getInstance().getSystemController().setfrequentlyContact(flag, mUser.getId(), new XCallback<Object, ErrorResult>() {
            @Override
            public void onSuccess(Object result) {
                mProgressDialog.dismiss();
                // Icon and message follow the old isCollected value before it is flipped; the
                // event then carries the new value and the member.
                if (isCollected) {
                    //取消常用联系人
                    mContactCollect.setImageResource(R.drawable.ic_emp_collect_normal);
                    showStateDialog(getString(R.string.center_cancel_common_contacts));
                } else {
                    //设为常用联系人
                    mContactCollect.setImageResource(R.drawable.ic_emp_collect_pressed);
                    showStateDialog(getString(R.string.center_set_common_contacts));
                }
                isCollected = !isCollected;
                EventBus.getDefault().post(new UpdateFrequentlyContacts(isCollected,mUser));
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                // On failure isCollected and the icon stay as they were, so the user can try
                // again.
                mProgressDialog.dismiss();
                showCenterToast(getString(R.string.center_collect_failed));
            }
        });
    }

    /**
     * 居中显示Toast
     *
     * @param content
     */
    private void showCenterToast(String content) {
        // Short toast re-centred on screen; used only for the favourite failure message.
        Toast toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示修改图像对话框
     */
    private void showDialogView() {
        // A title-less two-item dialog; index 0 takes a photo and index 1 picks from the gallery,
        // in the item array's order.
        IOSAlertDialog.Builder builder = new IOSAlertDialog.Builder(getContext());
        String localPhoto = getResources().getString(R.string.center_camera);
        String photo = getResources().getString(R.string.center_photo);
        String[] item = {localPhoto, photo};
        builder.settitle("").setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        /*
                        拍照
                         */
                        AccessInstance.getInstance(getContext()).goPicture(new AccessInstance.AccessCallBack() {
                            @Override
                            public void success(String path) {
                                //File图片文件
                                Uri startUri = null;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    startUri = FileProvider.getUriForFile(getContext(), getPackageName() + ".fileProvider", new File(path));
                                } else {
                                    startUri = Uri.fromFile(new File(path));
                                }
                                // Both sources go through the same square crop with an output edge
                                // of 150 pixels.
                                startPhotoZoom(startUri, 150);
                            }
                            @Override
                            public void error(String msg) {
                            }
                        });
                        break;
                    case 1:
                        /*
                        選擇圖片
                         */
                        AccessInstance.getInstance(getContext()).startChooseImage(1, new AccessInstance.NativeImgCallBack() {
                            @Override
                            public void resultImgCall(List<String> paths, boolean isOriginal) {
                                // The chooser is limited to one image, and the first path returned
                                // is turned into a URI by FilePathUtils.
                                Uri startUri = FilePathUtils.getUri(EmpInfoActivity.this, new File(paths.get(0)));
                                startPhotoZoom(startUri, 150);
                            }
                            @Override
                            public void error(String g) {
                            }
                        });
                        break;
                }
            }
        });
        // Cancelable and dismissed by an outside tap; the empty error callbacks mean a failed
        // capture or pick simply does nothing more.
        Dialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PHOTOZOOM is the request code used by startPhotoZoom. The cropped bitmap comes back
        // in the "data" extra because the crop intent sets "return-data".
        if (resultCode == RESULT_OK && requestCode == PHOTOZOOM) {
            // data and its extras must be non-null; the cropped bitmap sits under the "data" key,
            // and modicon uploads it at once.
            bmp = data.getExtras().getParcelable("data");
            modicon();
        }
    }

    /**
     * 修改头像
     */
    private void modicon() {
        // Sends a sparse Member holding only the id and the image string from
        // ImageUtil.bitmapToString(bmp, 80), so the update touches only the avatar.
        Member update = new Member();
        update.setId(mUser.getId());
        //bitmap转化为String
        String imgsele = ImageUtil.bitmapToString(bmp, 80);
        update.setImageAddress(imgsele);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A lossless PNG copy of the same bitmap is kept in bytes for the local write after
        // success.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        final byte[] bytes = baos.toByteArray();
        LogicEngine.getInstance().getSystemController().updateUser(update, new XCallback<MxmUpdateEmpInfoResult, ErrorResult>() {
            @Override
            public void onSuccess(MxmUpdateEmpInfoResult result) {
                String t = String.valueOf(System.currentTimeMillis());
                // A new timestamp under the same "GlideSign" key as fillData is written before the
                // head view reloads, which is skipped if the activity is finishing.
                SharedPrefsHelper.put(mUser.getId() + "GlideSign", t);
                if (!isFinishing()) {
                    ImageDisplayUtil.setUserIcon( mEmpHead, mUser.getId(), mUser.getUserName());
                }
                //修改返回的头像地址
                if (!TextUtils.isEmpty(result.getImgAddress())) {
                    mUser.setImageAddress(result.getImgAddress());
                    LogicEngine.getInstance().setUser(mUser);
                }
                if (StringUtil.empty(mUser.getImageAddress())) {
                    new MyImage().writeBitmap(bytes);
                }
                showToast(getString(R.string.center_edit_head_successfully));
                // Broadcasts the action string "chanage/image" exactly as spelled; any receiver
                // must register that same string.
                sendBroadcast(new Intent("chanage/image"));
            }
            @Override
            public void onFail(ErrorResult errorResult) {
                showToast(getString(R.string.center_upload_head_failed));
            }
        });
    }


    /**
     * 修改基本信息
     */
    private void upDataEmpInfo(final String email, final String phone,  List<MemberExtendField> modificationMemberExtendFields) {
        // Builds a sparse update with the id plus only the non-empty values, so an empty string
        // means unchanged and is never sent as a blank.
        Member update = new Member();
        update.setId(mUser.getId());
        if (!TextUtils.isEmpty(email)) {
            update.setEmail(email);
        }
        if (!TextUtils.isEmpty(phone)) {
            update.setPhone(phone);
        }
        if (!modificationMemberExtendFields.isEmpty()) {
            update.setNetMemberExtendField(modificationMemberExtendFields);
        }

        LogicEngine.getInstance().getSystemController().updateUser(update, new XCallback<MxmUpdateEmpInfoResult, ErrorResult>() {
            @Override
            public void onSuccess(MxmUpdateEmpInfoResult result) {
                try {
                    showToast(getString(R.string.center_modify_info_success));
                    //修改返回的电话号码和邮箱
                    if (!TextUtils.isEmpty(email)) {
                        mUser.setEmail(email);
                        LogicEngine.getInstance().getUser().setEmail(email);
                        //更改修改后的值
                        mEmpEmail.setText(email);
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        mUser.setPhone(phone);
                        LogicEngine.getInstance().getUser().setPhone(phone);
                        mEmpPhone.setText(phone);
                    }
                    LogicEngine.getInstance().setUser(mUser);
                    toogleToNormalMode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(ErrorResult errorResult) {
                showToast(getString(R.string.center_change_info_failed));
            }
        });
    }


    //保存文件
    public void saveBitmapFile(Bitmap bitmap, File file) {
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the "com.android.camera.action.CROP" intent with a 1:1 aspect and an output of size
     * by size pixels, so 150 gives a 150x150 bitmap. Because return-data is true, that bitmap
     * comes back in the result extras rather than a file.
     */
    private void startPhotoZoom(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        //Android7.0+的需要和 File provider配合使用，否则无法provider立刻裁剪的 uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0创建的Uri在裁剪时需要文件具备读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        //设置数据uri和类型为图片类型
        intent.setDataAndType(uri, "image/*");
        //可裁剪
        intent.putExtra("crop", "true");
        //X方向上的比例
        intent.putExtra("aspectX", 1);
        //Y方向上的比例
        intent.putExtra("aspectY", 1);
        //裁剪区的宽
        intent.putExtra("outputX", size);
        //裁剪区的高
        intent.putExtra("outputY", size);
        //返回裁剪后的图片数据
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTOZOOM);
    }

    /**
     * 检测权限是否获取
     *
     * @param permissions 权限列表
     * @return
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry shows the settings guidance dialog. An empty grantResults array leaves
        // isAllGranted true, so the picture dialog opens.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    //如果有没有授权的，则直接跳出循环
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                //若是所有权限都授予了，直接调用相机
                showDialogView();
            } else {
                //弹出对话框引导用户去设置
                PermissionUtil.showMissingPermissionDialog(this);
            }
        }
    }


    /**
     * 联系人详情页，可编辑模式切换为不可编辑模式
     */
    private void toogleToNormalMode() {
        // Restores the "edit" right text that both the edit/complete listener and the avatar check
        // compare against. It turns the adapter off, which clears every item's isEdite flag, and
        // hides the keyboard using the phone box's window token.
        mTitleBar.setRightActionText(getResources().getString(R.string.center_edit));
        mEditEmail.setVisibility(View.GONE);
        mEditPhone.setVisibility(View.GONE);
        mEmpEmail.setVisibility(View.VISIBLE);
        mEmpPhone.setVisibility(View.VISIBLE);
        mExtendEmpinfoAdapter.toogleMode(false);
        hindInput(mEditPhone);
    }

    /**
     * 联系人详情页，不可编辑模式切换为可编辑模式
     */
    private void toogleToEditableMode() {
        // The "complete" text switches on edit mode and also enables the avatar tap. The adapter
        // enters edit mode, but no row shows its editor until one is tapped.
        mTitleBar.setRightActionText(getResources().getString(R.string.center_complete));
        mEditEmail.setVisibility(View.VISIBLE);
        mEditPhone.setVisibility(View.VISIBLE);
        mEmpEmail.setVisibility(View.GONE);
        mEmpPhone.setVisibility(View.GONE);
        mExtendEmpinfoAdapter.toogleMode(true);
    }

    /**
     * Restores focusability and requests focus first, because showSoftInput acts on the focused
     * view. The keyboard call is posted 200 ms later on a new Handler, so the view has been set up
     * before the request.
     */
    private void showInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 200);
    }

    /**
     * Makes the box non-focusable so a tapped extended row's editor can keep the focus; the
     * requestFocus that follows then returns false for this box.
     */
    private void clearFocusable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
    }

    /**
     * Any view's window token works here, since all views share the activity window; the hide runs
     * only when the input method reports itself active.
     */
    public void hindInput(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 额外的Adapter
     **/
    class ExtendEmpinfoAdapter extends BaseMultiItemQuickAdapter<ExtendEmpinfoItem, BaseViewHolder> {
        /**
         * Layout position of the last row tapped in edit mode, or -1 for none. setVarcharView uses
         * it to choose the one row that shows its editor, and the watcher uses it to find the item
         * to write into.
         */
        private int clickIndex = -1;
        /**
         * Mirrors the activity's edit mode; row taps do anything only while it is true.
         */
        private boolean editeMode;

        /**
         * One watcher instance is shared by all rows. It writes into the clicked item rather than
         * its own row, so it is detached from every row that is not the clicked one.
         */
        private SimpleTextWatcher mSimpleTextWatcher = new SimpleTextWatcher();

        /**
         * Maps the two item types from getItemType to their two row layouts; the backing list
         * starts empty until setNewDatas runs.
         */
        public ExtendEmpinfoAdapter() {
            super(new ArrayList());
            addItemType(ExtendEmpinfoItem.VARCHAR_TYPE, R.layout.item_extend_empinfo_verchar);
            addItemType(ExtendEmpinfoItem.DATE_TYPE, R.layout.item_extend_empinfo_date);
        }

        /**
         * Returns the tapped item, or null when nothing is tapped; clickIndex must still be within
         * the data list.
         */
        public ExtendEmpinfoItem getClickExtendEmpinfoItem() {
            if (clickIndex != -1) {
                return getData().get(clickIndex);
            }
            return null;
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, ExtendEmpinfoItem extendEmpinfoItem) {
            final MemberExtendField memberExtendField = extendEmpinfoItem.memberExtendField;

            // Outside edit mode a tap just resets clickIndex. In edit mode an editable DATE row
            // hides the keyboard and opens the date picker. Any tapped row becomes clickIndex, and
            // the full rebind swaps editors in and out before both main edit boxes lose
            // focusability.
            baseViewHolder.getView(R.id.rl_expand_view_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound,
                    // because a recycled holder may now sit at another position.
                    int clicked = baseViewHolder.getLayoutPosition();
                    if (!editeMode) {
                        clickIndex = -1;
                        return;
                    }
                    ExtendEmpinfoItem extendEmpinfoItem = getData().get(clicked);
                    if (ExtendEmpinfoItem.DATE.equals(extendEmpinfoItem.memberExtendField.getFieldType())) {
                        if ("Y".equalsIgnoreCase(extendEmpinfoItem.memberExtendField.getIsEdit())) {
                            hindInput(v);
                            showTimePickerDialog(baseViewHolder.getLayoutPosition(), extendEmpinfoItem);
                        }
                    }

                    if (clicked != clickIndex) {
                        clickIndex = clicked;
                    }
                    notifyDataSetChanged();
                    clearFocusable(mEditPhone);
                    clearFocusable(mEditEmail);
                }
            });
            //内容 varchar
            if (ExtendEmpinfoItem.VARCHAR.equals(memberExtendField.getFieldType())) {
                setVarcharView(baseViewHolder, extendEmpinfoItem);
            }
            //时间 date
            if (ExtendEmpinfoItem.DATE.equals(memberExtendField.getFieldType())) {
                setDateView(baseViewHolder, extendEmpinfoItem);
            }
        }

        /**
         * Entering edit mode only sets the flag. Leaving also clears every item's isEdite, so the
         * next getModificationMemberExtendFields call finds nothing, though typed values stay on
         * the field objects.
         */
        private void toogleMode(boolean editeMode) {
            //编辑模式开启，设置为false,等待点击设置为true，为了处理退出编辑模式收起和隐藏没有点击过的输入框
            if (editeMode == true) {
                this.editeMode = editeMode;
            } else {
                this.editeMode = editeMode;
                setEditeMode(false);
            }
            notifyDataSetChanged();
            mExpandInfoView.setFocusableInTouchMode(false);
        }

        /**
         * Sets the same isEdite value on every item; only toogleMode calls it, with false.
         */
        private void setEditeMode(boolean editeMode) {
            for (ExtendEmpinfoItem item : getData()) {
                item.isEdite = editeMode;
            }
        }

        /**
         * Shows an editor only for the clicked row in edit mode whose isEdit is "Y", ignoring
         * case. The watcher is attached before setText, but that setText causes no edit because
         * the watcher returns when the text equals the stored value.
         */
        private void setVarcharView(final BaseViewHolder baseViewHolder, ExtendEmpinfoItem extendEmpinfoItem) {
            final MemberExtendField memberExtendField = extendEmpinfoItem.memberExtendField;
            TextView tvTitile = (TextView) baseViewHolder.getView(R.id.tv_expand_info_title);
            TextView tvContent = (TextView) baseViewHolder.getView(R.id.tv_expand_info);
            EditText editText = (EditText) baseViewHolder.getView(R.id.edit_expand_info);
            String fieldName = memberExtendField.getName();
            tvTitile.setText(TextUtils.isEmpty(fieldName) ? "" : fieldName);

            String fieldValue = TextUtils.isEmpty(memberExtendField.getValue()) ? "" : memberExtendField.getValue();

            tvContent.setText(fieldValue);
            //处理编辑模式，免得一涂点击就收回键盘
            if (clickIndex != -1 && clickIndex == baseViewHolder.getLayoutPosition() && editeMode
                    && "Y".equalsIgnoreCase(memberExtendField.getIsEdit())) {
                tvContent.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                editText.addTextChangedListener(mSimpleTextWatcher);
                if (!TextUtils.isEmpty(fieldValue)) {
                    editText.setText(fieldValue);
                } else {
                    // An empty value gets a single-space hint.
                    editText.setText("");
                    editText.setHint(" ");
                }
                showInput(editText);
            } else {
                // Other rows drop the shared watcher, so a recycled EditText cannot write into the
                // clicked item.
                editText.clearFocus();
                tvContent.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                editText.removeTextChangedListener(mSimpleTextWatcher);
            }
        }

        /**
         * Date rows never show an editor here; they change only through the date picker.
         */
        private void setDateView(final BaseViewHolder baseViewHolder, ExtendEmpinfoItem extendEmpinfoItem) {
            MemberExtendField memberExtendField = extendEmpinfoItem.memberExtendField;
            TextView tvTitile = (TextView) baseViewHolder.getView(R.id.tv_expand_info_title);
            TextView tvContent = (TextView) baseViewHolder.getView(R.id.tv_expand_info);
            String fieldName = memberExtendField.getName();
            tvTitile.setText(TextUtils.isEmpty(fieldName) ? "" : fieldName);
            String fieldValue = TextUtils.isEmpty(memberExtendField.getValue()) ? "" : memberExtendField.getValue();
            tvContent.setText(fieldValue);
            if (!TextUtils.isEmpty(fieldValue)) {
                // The value must be a numeric millisecond string, since new Long throws on
                // anything else. Only month and day appear as "MM月dd日", so a picked date such as 5
                // March shows "03月05日" with no year.
                tvContent.setText(DateUtil.date2Str(new Date(new Long(fieldValue)), "MM月dd日"));
            } else {
                tvContent.setText("");
            }
            tvContent.setVisibility(View.VISIBLE);
        }

        /**
         * Adds a blank footer whose height is set to 300 raw pixels, because LayoutParams heights
         * are in pixels. It is called only for other people's pages.
         */
        private void addFooter() {
            View footer = new View(EmpInfoActivity.this.getContext());
            RecyclerView.LayoutParams recyLayoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            recyLayoutParams.height = 300;
            footer.setLayoutParams(recyLayoutParams);
            addFooterView(footer);
        }

        /**
         * Wraps each field in a fresh item with isEdite false and replaces the adapter data, so a
         * reload drops all edit flags.
         */
        private void setNewDatas(List<MemberExtendField> memberExtendFields) {
            List<ExtendEmpinfoItem> list = new ArrayList<>();
            for (MemberExtendField memberExtendField : memberExtendFields) {
                list.add(new ExtendEmpinfoItem(memberExtendField));
            }
            setNewData(list);
        }

        /**
         * Collects only items flagged isEdite with a non-empty name and value. For example, with
         * three fields where one is edited to "abc" and another is cleared to "", the list holds
         * one field, so clearing a field is never sent.
         */
        private List<MemberExtendField> getModificationMemberExtendFields() {
            List<MemberExtendField> modificationMemberExtendFields = new ArrayList<>();
            for (ExtendEmpinfoItem empinfoItem : getData()) {
                if (empinfoItem == null) {
                    continue;
                }
                if (!empinfoItem.isEdite) {
                    continue;
                }
                MemberExtendField memberExtendField = empinfoItem.memberExtendField;
                if (memberExtendField == null) {
                    continue;
                }
                if (TextUtils.isEmpty(memberExtendField.getName()) || TextUtils.isEmpty(memberExtendField.getValue())) {
                    continue;
                }
                modificationMemberExtendFields.add(memberExtendField);
            }
            return modificationMemberExtendFields;
        }

        /**
         * The picker opens on today's date rather than the field's value. The chosen year, month
         * and day are set on a Calendar of now, so the stored millis carry the current time of
         * day. The item is flagged edited and its row rebound.
         */
        private void showTimePickerDialog(final int posstion, final ExtendEmpinfoItem extendEmpinfoItem) {
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(EmpInfoActivity.this.getContext(), R.style.empinfo_picker_dialog_theme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    Calendar mSelectTime = Calendar.getInstance();
                    mSelectTime.set(year, month, dayOfMonth);
                    //change time to long
                    long time = mSelectTime.getTimeInMillis();
                    extendEmpinfoItem.isEdite = true;
                    extendEmpinfoItem.memberExtendField.setValue(String.valueOf(time));
                    notifyItemChanged(posstion);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show();
        }

    }

    /**
     * Copies typed text into the clicked item's field. It skips when nothing is clicked, when the
     * text already equals the stored value (which covers the setText during binding), or when the
     * field is not VARCHAR.
     */
    class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String editValue = charSequence.toString();
            ExtendEmpinfoItem extendEmpinfoItem = mExtendEmpinfoAdapter.getClickExtendEmpinfoItem();
            if (extendEmpinfoItem == null) {
                return;
            }
            MemberExtendField memberExtendField = extendEmpinfoItem.memberExtendField;
            if (editValue.equals(memberExtendField.getValue())) {
                return;
            }

            if (!ExtendEmpinfoItem.VARCHAR.equals(memberExtendField.getFieldType())) {
                return;
            }
            memberExtendField.setValue(editValue);
            // Flags the item so getModificationMemberExtendFields includes it on the next
            // "complete".
            extendEmpinfoItem.isEdite = true;
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Wraps a field with its edit flag; the type constants are fixed in this class, and the
     * VARCHAR and DATE strings are matched case-sensitively against the field type.
     */
    static class ExtendEmpinfoItem implements MultiItemEntity {
        MemberExtendField memberExtendField;
        /**
         * Set by the watcher or the date picker and cleared when edit mode ends; only flagged
         * items are sent to the server.
         */
        boolean isEdite;
        static int VARCHAR_TYPE = 0;
        static int DATE_TYPE = 1;
        static String VARCHAR = "VARCHAR";
        static String DATE = "DATE";

        ExtendEmpinfoItem(MemberExtendField memberExtendField) {
            this.memberExtendField = memberExtendField;
        }

        @Override
        public int getItemType() {
            // memberExtendField must be non-null here; any type other than "DATE" gets the varchar
            // layout.
            if (VARCHAR.equals(this.memberExtendField.getFieldType())) {
                return VARCHAR_TYPE;
            } else if (DATE.equals(this.memberExtendField.getFieldType())) {
                return DATE_TYPE;
            } else {
                return VARCHAR_TYPE;
            }
        }
    }

}
