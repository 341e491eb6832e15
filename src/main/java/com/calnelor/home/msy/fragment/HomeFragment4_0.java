/*
 * Runs the home tab: a header with scan, search and a company selector, an image banner and a
 * rotating one-line notice filled from the presenter, an embedded work fragment, and a local HTML
 * home page shown in a WebView. initView wires the views, builds the web layer, sets the header
 * state and the notice factory, and only then asks the presenter for data, which comes back
 * through setHomeData. Banner and notice taps either open an external URL or route through
 * goFuncUrl to an app page. The HTML page loads directly if it is already unpacked; otherwise a
 * public package download is requested and the PublicFunctionListEvent subscriber retries, with
 * isH5Load preventing a second load.
 */
package com.calnelor.home.msy.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.GlideRoundTransform;
import com.selvono.xsimple.StatusBarUtil;
import com.selvono.xsimple.control.web.NewWebView;
import com.selvono.xsimple.control.web.WebControl;
import com.selvono.xsimple.control.web.WebEngine;
import com.selvono.xsimple.qrcode.QRCodeHandleUtil;
import com.calnelor.home.msy.R;
import com.calnelor.home.msy.activity.BukrSelectActivity;
import com.calnelor.home.msy.activity.SearchActivity;
import com.calnelor.home.msy.entity.HomeBean;
import com.calnelor.home.msy.http.ViewPresenterContract4_0;
import com.calnelor.home.msy.http.presenter.HomeDataPresenter4_0;
import com.calnelor.home.msy.table.SupBukr;
import com.calnelor.home.msy.widget.banner.MyBanner;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.SystemController;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.database.table.MemberForSup;
import com.solsavan.engine.LogicEngine;
import com.solsavan.event.UpdateBukrEvent;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import cor.com.module.CoracleSdk;
import cor.com.module.ui.fragment.BaseFragment;
import cor.com.module.ui.fragment.TabFragment;
import cor.com.module.util.FilePathUtils;
import cor.com.module.util.PhoneUtil;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import xsimple.moduleExpression.event.PublicFunctionListEvent;

public class HomeFragment4_0 extends TabFragment implements View.OnClickListener, ViewPresenterContract4_0.HomeListView, WebControl.CorNativeCallBack {

    private RelativeLayout lyBukr;
    private TextView tvBukr;
    private MyBanner myBanner; //轮播展示图
    private LinearLayout lyNotice; //公告栏布局
    private TextSwitcher textSwitcher; //切换文本显示
    private ViewPresenterContract4_0.HomeListPresenter presenter;

    private NewWebView mWebView;
    private WebControl mWebControl;//自定义WebView
    private ImageView ivScan;
    private ImageView ivSearch;
    public final int REQUEST_SCAN = 2451;
    /**
     * Filled by setHomeData and read by mSwitchTimerTask; it is cleared before each refill, so a
     * repeated data call replaces the notices instead of appending to them.
     */
    private ArrayList<HomeBean.NoticeList> noticeList = new ArrayList<>();//轮播数据--公告
    /**
     * Only ever grows; the timer task takes it modulo the notice count to pick the current entry.
     */
    private int curStr = 0;//表示当前轮播位置
    private Handler handler = new Handler();//初始化Handler
    private final int BANNER_TIME = 4000;
    String htmlPath;//public package html path
    /**
     * Id of the notice currently on screen, updated on every rotation, so a tap on the switcher
     * opens whichever notice is showing at that moment.
     */
    private String noticeId;
    private NestedScrollView nestedScrollView;

    /**
     * Re-posts itself every BANNER_TIME milliseconds for as long as notices exist. With three
     * notices, curStr runs 0, 1, 2, 3 and gives the indexes 0, 1, 2, 0. When the list is empty the
     * task does not re-post, which ends the loop.
     */
    private Runnable mSwitchTimerTask = new Runnable() {
        @Override
        public void run() {
            //根据公告数量循环播放
            if (noticeList.size() != 0) {
                int index = curStr++ % noticeList.size();
                textSwitcher.setText(noticeList.get(index).getTitle());
                noticeId = noticeList.get(index).getId();
                handler.postDelayed(this, BANNER_TIME);
            }
        }
    };


   @Override
    public String getTabTitle() {
        // Resolved through the SDK's context rather than the fragment's, so the title does not
        // depend on the fragment being attached.
        return CoracleSdk.getSelvonoSdk().getContext().getResources().getString(R.string.home_title);
    }


    @Override
    public int getTabSelectIcon() {
        return R.drawable.icon_home_press;
    }

    @Override
    public int getTabUnselectIcon() {
        return R.drawable.icon_home_normal;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home4_0;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister call in onDestroy; both refreshBukr and
        // publicFunctionListEvent depend on this registration.
        EventBus.getDefault().register(this);
        view.findViewById(R.id.view_header).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getActivity());
        nestedScrollView = view.findViewById(R.id.scroll_view_web);
        ivScan = view.findViewById(R.id.iv_scan_code);
        ivSearch = view.findViewById(R.id.iv_btn_search);
        tvBukr = view.findViewById(R.id.tv_select_bukr);
        lyBukr = view.findViewById(R.id.layout_bukr);
        textSwitcher = view.findViewById(R.id.textSwitcher4_0);//跑马灯
        lyNotice = view.findViewById(R.id.ly_notice);//公告栏整个布局
        textSwitcher.setOnClickListener(this);
        lyBukr.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        view.findViewById(R.id.ly_logo_click).setOnClickListener(this);
        myBanner = view.findViewById(R.id.banner_home);
        ViewGroup.LayoutParams params = myBanner.getLayoutParams();
        // The banner keeps a fixed 7:15 ratio over the screen width minus 48dp. For example, at
        // 1080px wide with 48dp equal to 144px, the height is (936 * 7) / 15 = 436 after integer
        // division.
        params.height = ((PhoneUtil.getWidthPixels(getActivity()) - PhoneUtil.dp2px(getActivity(), 48)) * 7) / 15;
        myBanner.setLayoutParams(params);

        //初始化metaUI首页复用数据
        mWebView = (NewWebView) view.findViewById(R.id.webview_4_0);
        // This order matters: the web layer is set up before the header state, and initView()
        // installs the TextSwitcher factory before initData requests data, because setText in the
        // notice loop needs views from that factory.
        initWebAppLayout();
        initWeb();
        initView();
        initData();
    }


    /**
     * For users whose type is "sup" (compared case-insensitively), the scan and search buttons are
     * hidden. When such a user has more than one company, the selector is shown and the chosen
     * company is resolved and published to SystemController.memberForSup. Users of other types
     * skip all of this and only get the notice factory.
     */
    private void initView() {
        Member member = LogicEngine.getInstance().getUser();
        if (!TextUtils.isEmpty(member.getType()) && member.getType().toLowerCase().equals("sup")) {
            ivSearch.setVisibility(View.GONE);
            ivScan.setVisibility(View.GONE);
            if (member.getBukrs() != null && member.getBukrs().size() > 1) {
                lyBukr.setVisibility(View.VISIBLE);
                // The last chosen company is stored per user in LitePal and keyed by userId.
                SupBukr supBukr = LitePal.where("userId = ?", member.getUserId()).findFirst(SupBukr.class);
                MemberForSup bukrsBean = null;
                boolean hasBukrs = false;
                if (supBukr != null) {
                    for (int i = 0; i < member.getBukrs().size(); i++) {
                        // The stored code is kept only if it still matches one of the user's
                        // current companies. If it does not, the first company becomes the default
                        // and is saved as a new record.
                        if (member.getBukrs().get(i).getCode().equals(supBukr.getBukrCode())) {
                            bukrsBean = member.getBukrs().get(i);
                            hasBukrs = true;
                            break;
                        }
                    }
                    if (hasBukrs) {
                        tvBukr.setText(supBukr.getName());
                    } else {
                        bukrsBean = member.getBukrs().get(0);
                        SupBukr bukr = new SupBukr();
                        bukr.setUserId(member.getUserId());
                        bukr.setBukrCode(bukrsBean.getCode());
                        bukr.setName(bukrsBean.getName());
                        bukr.save();
                        tvBukr.setText(bukrsBean.getName());
                    }
                } else {
                    bukrsBean = member.getBukrs().get(0);
                    SupBukr bukr = new SupBukr();
                    bukr.setUserId(member.getUserId());
                    bukr.setBukrCode(bukrsBean.getCode());
                    bukr.setName(bukrsBean.getName());
                    bukr.save();
                    tvBukr.setText(bukrsBean.getName());
                }
                // Shared state: refreshBukr later reads memberForSup, and this line sets it only
                // in the multi-company branch.
                SystemController.memberForSup = bukrsBean;
            }
        }

        //内容显示
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);//设置文本大小
                textView.setPadding(0, 0, 0, 0);
                textView.setMaxLines(1);
                textView.setTextColor(getResources().getColor(R.color.color_black_60));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;//设置文本内容垂直居中
                textView.setLayoutParams(lp);
                return textView;
            }
        });
    }

    /**
     * The presenter reports back through this fragment as its HomeListView, with the result
     * arriving in setHomeData.
     */
    private void initData() {
        presenter = new HomeDataPresenter4_0(this);
        presenter.getHomeList();
    }

    private void initWebAppLayout() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BaseFragment fragment = null;
        try {
            // The embedded work fragment is created by reflection from its class name. If that
            // fails, the exception is only printed and fragment stays null.
            fragment = (BaseFragment) Class.forName("cor.com.moduleWorking.WorkCommonFragmentForHome").newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity has
        // saved its state, at the cost of the change not being restored.
        fm.beginTransaction().add(R.id.fragment_layout_webapp_4_0, fragment).show(fragment).commitAllowingStateLoss();
    }

    /**
     * 首页获取接口之后
     *
     * @param homeBean
     */
    @Override
    public void setHomeData(List<HomeBean> homeBean) {
        ArrayList<String> pathList = new ArrayList<>();
        ArrayList<HomeBean.HomeList> homeLists = new ArrayList<>();
        // Only the first HomeBean in the response is used; an empty list would make get(0) throw.
        HomeBean homeBeans = homeBean.get(0);
        if (homeBeans.getHomePictureDtoList() != null && homeBeans.getHomePictureDtoList().size() != 0) {
            // pathList and homeLists are filled in step, so a banner position indexes both the
            // image URL and the item that decides where a tap leads.
            for (int i = 0; i < homeBeans.getHomePictureDtoList().size(); i++) {
                pathList.add(homeBeans.getHomePictureDtoList().get(i).getPath());
                homeLists.add(homeBeans.getHomePictureDtoList().get(i));
            }
            initBanner(pathList, homeLists);
        }

        //公告栏中数据
        if (homeBeans.getNoticeDtoList() != null && homeBeans.getNoticeDtoList().size() != 0) {
            lyNotice.setVisibility(View.VISIBLE);
            noticeList.clear();
            noticeList.addAll(homeBeans.getNoticeDtoList());
            // The rotation starts with zero delay, so the first notice appears at once and the
            // next changes follow every BANNER_TIME.
            handler.postDelayed(mSwitchTimerTask, 0);
        }
    }


    private void initBanner(ArrayList<String> path, ArrayList<HomeBean.HomeList> homeLists) {
        com.calnelor.home.msy.widget.banner.ImageCycleViewListener listener = new com.calnelor.home.msy.widget.banner.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                // Each banner image is loaded with a rounded-corner transform; the same default
                // banner drawable is shown while loading and if the load fails.
                Glide.with(getActivity())
                        .load(imageURL)
                        .error(R.drawable.pic_banner)
                        .placeholder(R.drawable.pic_banner)
                        .transform(new GlideRoundTransform(getActivity(), 8))
                        .into(imageView);

            }
            //轮播点击事件
            @Override
            public void onImageClick(int position, View v) {
                //根据轮播展示跳转
                if (TextUtils.isEmpty(homeLists.get(position).getProductId())) {
                    if (!TextUtils.isEmpty(homeLists.get(position).getUrl())) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(homeLists.get(position).getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                } else {
                    //跳转产品详情
                    goFuncUrl("product-list", "/detail/" + homeLists.get(position).getProductId() + "?returnType=1");
                }
            }
        };
        myBanner.setImageResources(null, path, listener);
        myBanner.startImageCycle();
    }

    /**
     * Asks the CorComponentWork component to open the app identified by key at the route
     * "/index.html#" followed by javaScript. For example, goFuncUrl("Notice", "/detail/42") asks
     * for "/index.html#/detail/42". Any non-zero result code is shown as a short toast.
     */
    private void goFuncUrl(String key, String javaScript) {
        // 路由入口是 /index.html# + javaScript
        CorUri corUri = new CorUri("CorComponentWork", CorUri.Patten.ENUM.method, "startAppOverload",
                new CorUri.Param("key", key),
                new CorUri.Param("name", ""),
                new CorUri.Param("url", ""),
                new CorUri.Param("javaScript", "/index.html#" + javaScript),
                new CorUri.Param("params", ""));
        CorRouter.getCorRouter().getmClient().invoke(getActivity(), corUri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() != 0) {
                    Toast.makeText(getActivity(), "error" + result.getCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The scanner is started only when the camera permission is granted; if it is denied, nothing
     * happens.
     */
    private void startCaptureActivity() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            // requestCode carries REQUEST_SCAN, which is the code onActivityResult
                            // matches before reading the scan result.
                            CorUri corUri = new CorUri("CorComponentBussinessCenter://activity/starCaptureActivity?scan_protocol=1&requestCode=" + REQUEST_SCAN);
                            CorRouter.getCorRouter().getmClient().invoke(HomeFragment4_0.this, corUri, new RouterCallback() {
                                @Override
                                public void callback(Result result) {
                                    Log.i("callback", result + "");
                                }
                            });
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_SCAN is handled; the "result" extra holds the
        // scanned text and is passed on to QRCodeHandleUtil for decoding.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_SCAN == requestCode) {
                String content = data.getStringExtra("result");
                QRCodeHandleUtil.getInstance().decodeQRCode(content, getContext());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_btn_search) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
            // Passing 0 and 0 turns off the transition animation, so the search screen appears
            // instantly.
            getActivity().overridePendingTransition(0, 0);
            // The search click is recorded after the screen is opened, and this recording never
            // blocks navigation.
            searchBury();
        } else if (id == R.id.iv_scan_code) {
            startCaptureActivity();
        } else if (id == R.id.layout_bukr) {
            startActivity(new Intent(getActivity(), BukrSelectActivity.class));
        } else if (id == R.id.textSwitcher4_0) { //点击跑马灯跳转详情
            // noticeId stays null until the first rotation runs, so a tap before any notice is
            // shown does nothing.
            if (!TextUtils.isEmpty(noticeId)) {
                goFuncUrl("Notice", "/detail/" + noticeId);
            }
        } else if (id == R.id.ly_logo_click) {
            nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);//快速回到顶部
        }
    }

    /**
     * Reports a search-button click to the product service as the JSON body
     * {"btnType":"idxSearchBtn"}. The X-Authorization header is added only when the engine has a
     * non-empty gwAgent. Success and failure are only logged.
     */
    private void searchBury() {
        LogicEngine logicEngine = LogicEngine.getInstance();
        Map<String, String> map = new HashMap<>();
        if (logicEngine != null && logicEngine.getEngineParameter() != null && !TextUtils.isEmpty(logicEngine.getEngineParameter().gwAgent)) {
            map.put("X-Authorization", logicEngine.getEngineParameter().gwAgent);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("btnType", "idxSearchBtn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PubURL pubURL = PubURL.postPubURLByJson(ConfigUtil.getMpmHost() +
                "/api/v1/product/saveSearchBtnClickInfo", map, jsonObject.toString());
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String shopLabels) {
                Log.d("saveSearchBtnClickInfo", shopLabels);
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                Log.d("saveSearchBtnClickInfo", errorResult.getMessage());
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the pending callback stops the self-reposting notice loop so it does not keep
        // running against destroyed views.
        handler.removeCallbacks(mSwitchTimerTask);
    }

    private void initWeb() {
        // The builder binds the control to mWebView, routes native callbacks to this fragment,
        // selects the "KIT_ENGINE" engine, passes empty page parameters and ignores URL change
        // notices.
        mWebControl = new WebControl.Build() {
            @Override
            public View setWebView() {
                return mWebView;
            }

            @Override
            public Context setContext() {
                return getContext();
            }

            @Override
            public WebControl.CorNativeCallBack setCorNativeCallBack() {
                return HomeFragment4_0.this;
            }

            @Override
            public WebEngine.PageUrlChangeListener setPageUrlChangeListener() {
                return new WebEngine.PageUrlChangeListener() {
                    @Override
                    public void onPageUrlChange(boolean isLoadingFinished, String currentUrl) {

                    }
                };
            }

            @Override
            public String chooseEngine() {
                return "KIT_ENGINE";
            }

            @Override
            public String setWebPagerParams() {
                return "";
            }
        }.build();
        // The home page is read from the default unzip directory. This same path is rebuilt in
        // publicFunctionListEvent, and the two must stay identical.
        htmlPath = "file://" + FilePathUtils.getDefaultUnzipFile() + "/home-page/index.html";

        try {
            URI uri = new URI(htmlPath);
            File file = new File(uri);
            Log.i("DevTrace", "=====file.exists()======" + file.exists());
            //判断首页是否存在
            if (file.exists()) {
                // isH5Load is set before the delayed load, so an event that arrives in the
                // meantime does not load the page a second time.
                isH5Load = true;
                //加载首页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWebControl.loadUrl(htmlPath);
                    }
                }, 500);
            } else {
                isH5Load = false;
                //首页H5不存在，先下载公共包
                CorRouter.getCorRouter().getmClient().invoke(getContext(), new CorUri("CorComponentWork://method/getPublicPackage"), new RouterCallback() {
                    @Override
                    public void callback(Result result) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The CorNativeCallBack hooks for title, animation and error are given empty bodies, so the
     * web layer's reports are ignored here.
     */
    @Override
    public void setWebTitle(String webTitle) {

    }

    @Override
    public void startAnimation() {

    }

    @Override
    public void stopAnimation() {

    }

    @Override
    public void onError() {

    }

    /**
     * Reads the shared SystemController.memberForSup; this assumes it has already been set, either
     * by initView or by the company selection screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBukr(UpdateBukrEvent updateBukrEvent) {
        tvBukr.setText(SystemController.memberForSup.getName());
    }

    /**
     * Set true only after the local home page has been found and a load has started; it stops both
     * the event handler and initWeb from loading the page twice.
     */
    private boolean isH5Load = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publicFunctionListEvent(PublicFunctionListEvent event) {
        // After a 500 ms delay the file is checked again, and the page is loaded only if it now
        // exists and has not been loaded yet; otherwise the next event retries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isH5Load) {
                    htmlPath = "file://" + FilePathUtils.getDefaultUnzipFile() + "/home-page/index.html";
                    try {
                        URI uri = new URI(htmlPath);
                        File file = new File(uri);
                        //判断首页是否存在
                        if (file.exists()) {
                            isH5Load = true;
                            //公共包下载完成后加载首页
                            mWebControl.loadUrl(htmlPath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 500);
    }
}
