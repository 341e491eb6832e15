/*
 * Declares the router entry points that other modules call by URI. On each method, RouterImp names
 * the class that handles it, RouterUri marks it as a "method" call or an "activity" launch, and
 * RouterParam names the key each argument travels under. The two "method" entries are served by
 * JMRouterServiceImp, whose methods repeat these signatures.
 */
package com.galdanex;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.galdanex.access.activity.AccessRecordActivity;
import com.selvono.activity.MyFileActivity;

public interface IntentBridge extends RouterService{

  @RouterImp(impClass = JMRouterServiceImp.class)
  @RouterUri("method")
  public void openAreaPickerView(@RouterParam("context")Context context,
                         @RouterParam("areaCode")String areaCode,
                         RouterCallback callback);

  @RouterImp(impClass = JMRouterServiceImp.class)
  @RouterUri("method")
  void openCollectionFile(@RouterParam("context")Context context,
                          @RouterParam("name")String fileName,
                          @RouterParam("url")String fileUrl,
                          @RouterParam("type")String type,
                          @RouterParam("fileType")String fileType,
                          RouterCallback callback);
  /**
   * The Fragment is passed under the "context" key, the same key the other entries use for a
   * Context.
   */
  @RouterImp(impClass = AccessRecordActivity.class)
  @RouterUri("activity")
  void openRecordActivity(RouterCallback callback, @RouterParam("context") Fragment fragment);

  /**
   * The workspace's "MyFile" function: the user's files by folder.
   */
  @RouterImp(impClass = MyFileActivity.class)
  @RouterUri("activity")
  void openMyFileActivity(RouterCallback callback, @RouterParam("context") Context context);
}
