/*
 * Implements the router's "method" calls. One shows an area picker and reports the chosen area as
 * JSON through the callback. The other downloads a file, opens it according to its type and copies
 * images to the photo album. Results go back as RouterCallback.Result, with code 0 for a picked
 * area and 1 for a failed download.
 */
package com.galdanex;

import android.content.Context;
import android.text.TextUtils;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.annotations.RouterParam;
import com.selvono.xsimple.ImageDisplayUtil;
import com.galdanex.access.AccessInstance;
import com.galdanex.access.util.Util;
import com.galdanex.network.DownloadFileManager;
import com.galdanex.widget.pickerview.AreaPickerView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class JMRouterServiceImp {

  public void openAreaPickerView(@RouterParam("context") Context context, @RouterParam("areaCode") String areaCode, final RouterCallback callback) {
    AreaPickerView areaPickerView = new AreaPickerView(context);
    // An empty code or "-1" leaves the picker without a preset area.
    if (!TextUtils.isEmpty(areaCode) && !"-1".equals(areaCode)) {
      areaPickerView.setArea(areaCode);
    }
    areaPickerView.setOnAreaSelectListener(new AreaPickerView.OnAreaSelectListener() {
      @Override
      public void onAreaSelect(String item, String province, String city, String area) {
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("code", item);
          // Callers must read the province under the key "provincee", spelled exactly as it is
          // here.
          jsonObject.put("provincee", province);
          jsonObject.put("city", city);
          jsonObject.put("area", area);
        } catch (JSONException e) {
        }
        // Code 0 with an empty message, and the JSON string as the payload.
        RouterCallback.Result result = new RouterCallback.Result(0, "", jsonObject.toString());
        callback.callback(result);
      }
    });
    areaPickerView.show();
  }


  public void openCollectionFile(@RouterParam("context") final Context context, @RouterParam("name") String name, @RouterParam("url") String url, @RouterParam("type") final String type, @RouterParam("fileType") final String fileType, final RouterCallback callback) {
    DownloadFileManager.downloadFile(name, "", url, new DownloadFileManager.DownloadListenner() {
      @Override
      public void downloadBegin(String fileName, long total) {

      }

      @Override
      public void downloadProgress(String fileName, long progreess) {

      }

      @Override
      public void downloadFinish(String fileName, File file) {
        // A type that Util.isNull rejects, or "OFFICE", opens the file generically. Any other
        // type, for example "PDF", tries openFileByType first and falls back to openFile if that
        // throws.
        if (!com.galdanex.access.util.Util.isNull(type)) {
          if ("OFFICE".equals(type)) {
            AccessInstance.getInstance(context).openFile(file.getAbsolutePath());
          } else {
            try {
              AccessInstance.getInstance(context).openFileByType(type, file.getAbsolutePath());
            } catch (Exception e) {
              AccessInstance.getInstance(context).openFile(file.getAbsolutePath());
            }
          }
        } else {
          AccessInstance.getInstance(context).openFile(file.getAbsolutePath());
        }

        // Runs after the file is opened, whatever its type. Only png, jpg or jpeg file types, in
        // any letter case, are also saved to the album, using the file's path, name and byte
        // length.
        if ("png".equalsIgnoreCase(fileType) || "jpg".equalsIgnoreCase(fileType) || "jpeg".equalsIgnoreCase(fileType)) {
          ImageDisplayUtil.savePhotoToAlbum(context, file.getAbsolutePath(),file.getName(),file.length());
        }
      }

      @Override
      public void downloadError(String msg) {
        // The callback is called only on failure, with code 1 and the download-failed message.
        RouterCallback.Result result = new RouterCallback.Result(1, "下载失败", "");
        callback.callback(result);
      }
    });
  }

}
