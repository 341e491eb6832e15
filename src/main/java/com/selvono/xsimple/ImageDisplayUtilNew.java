/*
 * Loads images into Android ImageViews through Glide, keeping a disk copy of each web image under
 * a name made from its URL's hash. User avatars are loaded with app key, user agent and cookie
 * headers, and any failed load is noted in a shared static list so later calls show the user's
 * name as text instead. setImgByUrl strips size parameters from the URL and picks the best size
 * already on disk. It shows that copy when no signature asks for a refresh, and otherwise
 * downloads in an AsyncTask through dowloadPic, which moves Glide's downloaded file to the
 * getDiskPath location. The ImageView tag holds the path being fetched, so a finished download is
 * shown only if the view still wants it. savePhotoToAlbum and downloadImg fetch the image off the
 * main thread and report through a RouterCallback, with code 0 and the path on success and code 1
 * on failure.
 */
package com.selvono.xsimple;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.lorrilin.router.RouterCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.EngineParameter;
import com.solsavan.engine.LogicEngine;
import com.solsavan.httpApi.Api;
import com.solsavan.networkutil.glide.GlideCacheModule;

import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.widget.ProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import xsimple.moduleExpression.widget.CircleTextImageView;

public class ImageDisplayUtilNew {

    /**
     * Size asked of setImgByUrl when the full image is not yet on disk: L always fetches the full
     * image, M settles for the medium (size=m) variant, and S settles for the small (size=s)
     * variant when the medium one is missing too.
     */
    public enum IMAGE_SIZE {
        S,
        M,
        L
    }

    /**
     * Keys of avatar loads that failed, as "<id or url>-<sign>"; setUserIcon and setUserIconByUrl
     * add to it in their error listeners and check it before loading, so a known failure shows the
     * name without another request.
     */
    static ArrayList< String > errUserIcon = new ArrayList< String >();

    /**
     * Builds the avatar URL as the engine's image prefix plus the id plus ".jpg", then loads it
     * into the view with auth headers; on failure the view shows userName as text. Any exception
     * along the way is swallowed and leaves the view as it was.
     */
    public static void setUserIcon(final CircleTextImageView circleTextImage, final String useId, final String userName) {
        try {
            // The sign defaults to the current time and is written back at once, so the first call
            // fixes a timestamp that every later call for this id reuses; Glide's cache key
            // therefore stays the same across calls until the stored value changes.
            String sign = SharedPrefsHelper.get(useId + "GlideSign", String.valueOf(System.currentTimeMillis()));

            SharedPrefsHelper.put(useId + "GlideSign", sign);
            // A failure noted under the same id and sign skips the network, so a missing avatar
            // costs one request, not one per call.
            if (errUserIcon.contains(useId + "-" + sign)) {
                circleTextImage.setText(userName);
                return;
            }

            String url = LogicEngine.getImgPrefix() + useId + ".jpg";

            String finalsign = sign;

            EngineParameter engineParameter = LogicEngine.getInstance().getEngineParameter();
            LazyHeaders.Builder builder = new LazyHeaders.Builder()
                    .addHeader("X-xSimple-appKey", engineParameter.appKey)
                    .addHeader("User-Agent", engineParameter.userAgent);
            // Each cookie from the in-memory store becomes its own "Cookie" header, in the form
            // HttpCookie.toString gives; null entries are skipped.
            List<HttpCookie> cookies = Api.getInMemoryCookieStore().getCookies();
            if (cookies != null) {
                for (HttpCookie cookie : cookies) {
                    if (cookie != null) {
                        builder.addHeader("Cookie", cookie.toString());
                    }
                }
            }
            LazyHeaders headers = builder.build();
            GlideUrl glideUrl = new GlideUrl(url, headers);

            // Clearing the text keeps the name from being drawn over the picture while it loads;
            // onException puts the name back if the load fails.
            circleTextImage.setText(null);
            Glide.with(circleTextImage.getContext())
                    .load(glideUrl)
                    .asBitmap()
                    .placeholder(circleTextImage.getDrawable())
                    .signature(new StringSignature(sign))
                    .listener(new RequestListener<GlideUrl, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, GlideUrl model, Target<Bitmap> target, boolean isFirstResource) {

                            circleTextImage.setText(userName);
                            // Returning false from both callbacks leaves Glide's own error and
                            // result handling on the target in place.
                            errUserIcon.add(useId + "-" + finalsign);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, GlideUrl model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .dontAnimate()
                    .centerCrop()
                    .into(circleTextImage);
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as setUserIcon, but takes the full avatar URL, and both the stored sign and the
     * failure key are keyed on that URL; an empty URL shows the name at once with no request.
     */
    public static void setUserIconByUrl(final CircleTextImageView circleTextImage, final String urlOri, final String userName) {
        try {
            if (TextUtils.isEmpty(urlOri)) {
                circleTextImage.setText(userName);
                return;
            }

            String sign = SharedPrefsHelper.get(urlOri + "GlideSign", String.valueOf(System.currentTimeMillis()));

            SharedPrefsHelper.put(urlOri + "GlideSign", sign);
            if (errUserIcon.contains(urlOri + "-" + sign)) {
                circleTextImage.setText(userName);
                return;
            }

            final String url = urlOri;

            String finalsign = sign;
            EngineParameter engineParameter = LogicEngine.getInstance().getEngineParameter();
            LazyHeaders.Builder builder = new LazyHeaders.Builder()
                    .addHeader("X-xSimple-appKey", engineParameter.appKey)
                    .addHeader("User-Agent", engineParameter.userAgent);
            List<HttpCookie> cookies = Api.getInMemoryCookieStore().getCookies();
            if (cookies != null) {
                for (HttpCookie cookie : cookies) {
                    if (cookie != null) {
                        builder.addHeader("Cookie", cookie.toString());
                    }
                }
            }
            LazyHeaders headers = builder.build();
            GlideUrl glideUrl = new GlideUrl(url, headers);

            circleTextImage.setText(null);
            Glide.with(circleTextImage.getContext())
                    .load(glideUrl)
                    .asBitmap()
                    .placeholder(circleTextImage.getDrawable())
                    .signature(new StringSignature(sign))
                    .listener(new RequestListener<GlideUrl, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, GlideUrl model, Target<Bitmap> target, boolean isFirstResource) {

                            circleTextImage.setText(userName);
                            errUserIcon.add(url + "-" + finalsign);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, GlideUrl model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .dontAnimate()
                    .centerCrop()
                    .into(circleTextImage);
        } catch (Exception e) {

        }
    }

    /**
     * Removes size=m and size=s query parameters so that all size variants map to one original
     * URL. For example "x.jpg?size=m&k=1" becomes "x.jpg?k=1", "x.jpg?k=1&size=s" becomes
     * "x.jpg?k=1", and "x.jpg?size=s" becomes "x.jpg". The "&" forms are replaced first, so a
     * parameter after another one never leaves a stray "?".
     */
    public static String getOriginalPath(String imgPath) {
        String path = imgPath.replace("&size=m", "")
                .replace("?size=m&", "?")
                .replace("?size=m", "")
                .replace("&size=s", "")
                .replace("?size=s&", "?")
                .replace("?size=s", "");

        return path;
    }

    /**
     * Normalizes first so that sizes never stack: "x.jpg?size=s" becomes "x.jpg" and then
     * "x.jpg?size=m", while "x.jpg?k=1" becomes "x.jpg?k=1&size=m".
     */
    public static String getMPath(String originalPath) {

        originalPath = getOriginalPath(originalPath);

        if (originalPath.contains("?")) {
            return originalPath + "&size=m";
        } else {
            return originalPath + "?size=m";
        }
    }

    /**
     * Mirror of getMPath for the small variant: "x.jpg?size=m" becomes "x.jpg?size=s".
     */
    public static String getSPath(String originalPath) {

        originalPath = getOriginalPath(originalPath);

        if (originalPath.contains("?")) {
            return originalPath + "&size=s";
        } else {
            return originalPath + "?size=s";
        }
    }

    /**
     * Uses ic_default_img as the default and error image.
     */
    public static void setImgByUrl(ImageView imageView,
                                   String url /* 图片显示地址 */,
                                   String urlGlideSign /* 图片显示地址签名 */,
                                   IMAGE_SIZE imgSize,
                                   Transformation<Bitmap> transformation /* 图片转换，为空表示无转换*/) {
        setImgByUrl(imageView, url, urlGlideSign, imgSize, com.solsavan.R.drawable.ic_default_img, transformation);
    }

    /**
     * Shows a cached copy when one fits, otherwise shows defaultResId and downloads the chosen
     * size in the background. A defaultResId of -1 means no default image. A non-empty
     * urlGlideSign forces a new download even when a disk copy exists.
     */
    public static void setImgByUrl(final ImageView imageView,
                                   String url /* 图片显示地址 */,
                                   String urlGlideSign /* 图片显示地址签名 */,
                                   IMAGE_SIZE imgSize,
                                   int defaultResId /* 默认显示图标 */,
                                   Transformation<Bitmap> transformation /* 图片转换，为空表示无转换*/) {

        if (imageView == null) {
            return;
        }

        // A null sign becomes "", so the StringSignature and isEmpty checks below handle only
        // non-null values.
        if (urlGlideSign == null) {
            urlGlideSign = "";
        }

        // Takes a frame a fixed depth up the current call stack; through getId below, its class
        // name becomes part of Glide's cache key for the transformed bitmap, so different calling
        // classes get separately cached results for the same image.
        final StackTraceElement ste = Thread.currentThread().getStackTrace()[4];

        final String finalUrlGlideSign = urlGlideSign;
        // Wraps the optional transformation so bitmapTransform always receives one: with a null
        // transformation, transform hands back the source unchanged.
        final Transformation trans = new Transformation< Bitmap >() {

            @Override
            public Resource< Bitmap > transform(Resource< Bitmap > source, int outWidth, int outHeight) {
                if (transformation == null) {
                    return source;
                }

                return transformation.transform(source, outWidth, outHeight);
            }

            @Override
            public String getId() {
                return ste.getClassName();
            }
        };

        // An empty URL shows only the default: a -1 id clears the view, and any other id is loaded
        // through Glide, so the transformation, for example a rounding one, still applies to it.
        if (TextUtils.isEmpty(url)) {
            try {
                if (-1 == defaultResId) {
                    imageView.setImageDrawable(null);
                } else {
                    Glide.with(imageView.getContext())
                            .load(defaultResId)
                            .signature(new StringSignature(finalUrlGlideSign))
                            .error(defaultResId)
                            .placeholder(defaultResId)
                            .bitmapTransform(trans)
                            .dontAnimate()
                            .into(imageView);
                }
            } catch (Exception e) {

            }
            return;
        }

        // Images from the two engine hosts drop the sign: a disk copy of them is always used as
        // is, and dowloadPic fetches them with no glideSign parameter but with user auth headers.
        if (url.startsWith(LogicEngine.getMchlUrl()) || url.startsWith(LogicEngine.getMxmUrl())) {
            urlGlideSign = "";
        }

        String originalPath = getOriginalPath(url);

        // Size fallback, checked on disk at each step. Example with S where neither "x.jpg" nor
        // "x.jpg?size=m" is cached: originalPath becomes "x.jpg?size=s", which is then shown from
        // disk if present or downloaded. With M the medium path is kept even if it is missing, so
        // the medium size gets downloaded.
        if (!exist(originalPath)) {
            if (imgSize != IMAGE_SIZE.L) {
                originalPath = getMPath(originalPath);
                if (!exist(originalPath)) {
                    if (imgSize == IMAGE_SIZE.S) {
                        originalPath = getSPath(originalPath);
                    }
                }
            }
        }

        if (originalPath.startsWith("file://")) {
            originalPath = originalPath.replace("file://", "");
        }

        String finalPath = getDiskPath(originalPath);

        //磁盘上存在m，且不需要glide验证的。不进行网络更新
        if (new File(finalPath).exists() && TextUtils.isEmpty(urlGlideSign)) {
            setImgByLocPath(imageView, finalPath, urlGlideSign /* 文件签名 */, defaultResId, trans);
            return;
        }

        // The default image is shown while the download runs.
        setImgByResource(imageView, defaultResId);

        // The tag marks which path this view is waiting for. A later call on the same view, such
        // as a recycled list row, replaces it, and setImgByLocPath clears it, so an older download
        // that finishes late is not shown.
        imageView.setTag(originalPath);
        new AsyncTask< String, Void, String >() {

            String originalUrl;
            String sign;

            @Override
            protected String doInBackground(String... params) {
                // Parameters arrive in execute order: the path chosen above, then the sign.
                originalUrl = params[0];
                sign = params[1];

                try {
                    File file = dowloadPic(imageView.getContext(), originalUrl, sign);

                    // Only smaller sizes are removed: after the full image is downloaded the m and
                    // s copies go, after an m download the s copy goes, and an s download deletes
                    // nothing.
                    if (originalUrl.equals(getOriginalPath(originalUrl))) // 顺带删掉其余尺寸的图片
                    {
                        new File(getDiskPath(getMPath(originalUrl))).delete();
                        new File(getDiskPath(getSPath(originalUrl))).delete();
                    } else if (originalUrl.equals(getMPath(originalUrl))) {
                        new File(getDiskPath(getSPath(originalUrl))).delete();
                    }

                    // Returns null when the tag no longer matches, and onPostExecute then does
                    // nothing.
                    if (originalUrl.equals(imageView.getTag())) {
                        return file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(String path) {
                if (TextUtils.isEmpty(path)) {
                    return;
                }

                // Clears the default image before Glide loads the downloaded file.
                imageView.setImageResource(0);

                // Passing the sign as Glide's signature makes a new sign bypass any bitmap Glide
                // has cached in memory for the same file path.
                setImgByLocPath(imageView, path /* 文件路径 */, sign /* 文件签名 */, defaultResId, trans);

                super.onPostExecute(path);
            }
        }.execute(originalPath, urlGlideSign);
    }

    /**
     * Downloads a URL through Glide and moves the file to getDiskPath(originalPath); it blocks on
     * future.get, so it must run off the main thread. A non-empty sign is appended as a query
     * parameter, for example "x.jpg?size=m" with sign "17" becomes "x.jpg?size=m&glideSign=17", so
     * each new sign is a new URL to Glide's cache.
     */
    public static File dowloadPic(Context context, String originalPath, String glideSign) throws ExecutionException, InterruptedException {

        String url = originalPath;
        if (!TextUtils.isEmpty(glideSign)) {
            if (url.contains("?")) {
                url = url + "&glideSign=" + glideSign;
            } else {
                url = url + "?glideSign=" + glideSign;
            }
        }

        GlideUrl glideUrl = new GlideUrl(url);
        // Only the two engine hosts get the app key, user agent and the current user's login,
        // token and system headers; other URLs are fetched without extra headers.
        if (originalPath.startsWith(LogicEngine.getMchlUrl()) || originalPath.startsWith(LogicEngine.getMxmUrl())) {
            EngineParameter engineParameter = LogicEngine.getInstance().getEngineParameter();
            Member user = LogicEngine.getInstance().getUser();
            LazyHeaders.Builder builder = new LazyHeaders.Builder()
                    .addHeader("X-xSimple-appKey", engineParameter.appKey)
                    .addHeader("User-Agent", engineParameter.userAgent)
                    .addHeader("X-xSimple-LoginName", TextUtils.isEmpty(user.getId()) ? "" : user.getId())
                    .addHeader("X-xSimple-AuthToken", TextUtils.isEmpty(user.getUserToken()) ? "" : user.getUserToken())
                    .addHeader("X-xSimple-SysCode", TextUtils.isEmpty(user.getUserSystem()) ? "" : user.getUserSystem())
                    .addHeader("X-xSimple-SysUserID", TextUtils.isEmpty(user.getUserId()) ? (TextUtils.isEmpty(user.getId()) ? "" : user.getId()) : user.getUserId());

            LazyHeaders headers = builder.build();
            glideUrl = new GlideUrl(url, headers);
        }

        FutureTarget<File> future = Glide.with(context)
                .load(glideUrl)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        // Waits for the download to finish; failures surface as ExecutionException to the caller.
        File f = future.get();

        // The disk name comes from originalPath without the glideSign parameter, so every sign of
        // one URL lands on the same file, and an older copy is deleted before the move.
        File file = new File(getDiskPath(originalPath));
        if (file.exists()) {
            file.delete();
        }
        f.renameTo(file);

        return file;
    }

    /**
     * Loads a file path through Glide with the sign and transformation. The tag is set to null
     * first, so any pending download in setImgByUrl no longer matches and will not overwrite this
     * image.
     */
    public static void setImgByLocPath(ImageView imageView,
                                       String locPath /* 图片路径 */,
                                       String urlGlideSign /* 文件签名 */,
                                       int defaultResId /* 默认显示图标 */,
                                       Transformation<Bitmap> transformation /* 图片转换，为空表示无转换*/) {
        if (urlGlideSign == null) {
            urlGlideSign = "";
        }

        imageView.setTag(null);
        try {
            // -1 means no placeholder and no error image.
            if (-1 == defaultResId) {
                Glide.with(imageView.getContext())
                        .load(locPath)
                        .signature(new StringSignature(urlGlideSign))
                        .error(null)
                        .placeholder(null)
                        .bitmapTransform(transformation)
                        .dontAnimate()
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(locPath)
                        .signature(new StringSignature(urlGlideSign))
                        .error(defaultResId)
                        .placeholder(defaultResId)
                        .bitmapTransform(transformation)
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据地址显示图片
     *
     * @param imageView
     * @param locPath
     * @param defaultResId
     */
    public static void setImgByLocPath(ImageView imageView, String locPath, int defaultResId) {
        try {
            if (-1 == defaultResId) {
                Glide.with(imageView.getContext())
                        .load(locPath)
                        .error(com.solsavan.R.drawable.ic_default_img)
                        .placeholder(com.solsavan.R.drawable.ic_default_img)
                        .dontAnimate()
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(locPath)
                        .error(defaultResId)
                        .placeholder(defaultResId)
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets a resource directly with no Glide request; -1 clears the view, and a null view is
     * ignored.
     */
    public static void setImgByResource(ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }

        try {
            if (-1 == resId) {
                imageView.setImageDrawable(null);
            } else {
                imageView.setImageResource(resId);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads a resource through Glide so a transformation and signature apply; -1 clears the view
     * instead.
     */
    public static void setImgByResource(ImageView imageView, int resId, String urlGlideSign
            , Transformation<Bitmap> transformation) {
        if (imageView == null) {
            return;
        }

        if (urlGlideSign == null) {
            urlGlideSign = "";
        }

        try {
            if (-1 == resId) {
                imageView.setImageDrawable(null);
            } else {
                Glide.with(imageView.getContext())
                        .load(resId)
                        .signature(new StringSignature(urlGlideSign))
                        .error(resId)
                        .placeholder(resId)
                        .bitmapTransform(transformation)
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 设置默认显示图标
     *
     * @param imageView
     */
    public static void setDefaultImg(ImageView imageView) {
        setImgByResource(imageView, com.solsavan.R.drawable.ic_default_img);
    }

    /**
     * 是否存在于磁盘上
     *
     * @param imgPath
     * @return
     */
    public static boolean exist(String imgPath) {
        // True only when the disk path for imgPath exists; a null path counts as absent.
        return imgPath != null && new File(ImageDisplayUtilNew.getDiskPath(imgPath)).exists();
    }

    /**
     * 存放到磁盘上的图片目录
     *
     * @return
     */
    public static String getDiskPath(String imgPath) {
        // Web URLs map to DISK_PATH plus their String.hashCode and ".jpg", which can be negative,
        // giving a name like "-123.jpg"; any other path is returned unchanged, so local files
        // count as their own cache.
        return imgPath != null && imgPath.startsWith("http") ? GlideCacheModule.DISK_PATH + "/" + imgPath.hashCode() + ".jpg" : imgPath;
    }

    /**
     * An empty name gives "", which callers treat as no path.
     */
    public static String getDiskPathByName(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return "";
        }

        return GlideCacheModule.DISK_PATH + "/" + imgPath;
    }

    /**
     * Finds or downloads the image in the background while a progress dialog shows, then inserts
     * it into the media store. The dialog is dismissed on both outcomes, and the callback gets
     * code 1 for an empty URL, a failed download or a failed save, or code 0 with the file path on
     * success.
     */
    public static void savePhotoToAlbum(final Context context, final String urlOri, final String imgNameOri, final RouterCallback routerCallback) {
        if (TextUtils.isEmpty(urlOri)) { //图片不能为空
            if (routerCallback != null) {
                routerCallback.callback(new RouterCallback.Result(1, "", ""));
            }
            return;
        }

        // A null name becomes "", which later means the file's own name is used.
        String imgName;
        if (imgNameOri == null) {
            imgName = "";
        } else {
            imgName = imgNameOri;
        }

        final String originalPath = getOriginalPath(urlOri);

        final ProgressDialog mProgressDialog = ProgressDialog.createDialog(context, null, false);
        mProgressDialog.show();

        new AsyncTask< String, Void, String >() {

            String originalUrl;
            String sign;
            String imgName;

            @Override
            protected String doInBackground(String... params) {
                originalUrl = params[0];
                sign = params[1];
                imgName = params[2];

                // A copy already at the disk path is used without a download.
                File file = new File(ImageDisplayUtil.getDiskPath(originalUrl));

                String filePath;
                if (file.exists()) {
                    filePath = file.getPath();
                } else {
                    try {
                        // The sign is the current time, so the appended glideSign makes the URL
                        // new and Glide fetches it again rather than serving a cached response.
                        File downfile = dowloadPic(context, originalUrl, sign);

                        if (downfile == null) {
                            return "";
                        }

                        filePath = downfile.getAbsolutePath();
                    } catch (Exception e) {

                        filePath = null;
                    }
                }

                return filePath;
            }

            @Override
            protected void onPostExecute(String filePath) {
                super.onPostExecute(filePath);

                boolean success = false;

                if (TextUtils.isEmpty(filePath)) { //文件为空
                    mProgressDialog.dismiss();

                    if (routerCallback != null) {
                        routerCallback.callback(new RouterCallback.Result(1, "", ""));
                    }

                    return;
                }

                File file = new File(filePath);
                // With no name given, the file's own name is used, for a web image its hash name
                // such as "-123.jpg".
                if (TextUtils.isEmpty(imgName)) {
                    imgName = file.getName();
                }

                success = savePhotoToAlbum(context, file.getPath(), imgName, file.length());

                mProgressDialog.dismiss();

                if (!success) {
                    if (routerCallback != null) {
                        routerCallback.callback(new RouterCallback.Result(1, "", ""));
                    }
                    return;
                }

                if (routerCallback != null) {
                    routerCallback.callback(new RouterCallback.Result(0, "", file.getPath()));
                }
            }
        }.execute(originalPath, String.valueOf(System.currentTimeMillis()), imgName);
    }

    /**
     * Inserts a media store row, decodes the file and writes it to the row's stream as a JPEG at
     * quality 50, so the album copy is recompressed whatever the source format. Returns false when
     * the output stream cannot be opened or the file does not decode, and otherwise asks the media
     * scanner to index the row.
     */
    public static boolean savePhotoToAlbum(Context context, String paths, String imgName, long size) {

        ContentResolver resolver = context.getContentResolver();
        //设置文件参数到ContentValues中
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, context.getResources().getString(com.solsavan.R.string.app_name) + "_PIC_" + imgName);
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, context.getResources().getString(com.solsavan.R.string.app_name) + "_PIC_" + imgName);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imgName);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // The recorded size is the source file's length, not the length of the recompressed JPEG.
        values.put(MediaStore.Images.ImageColumns.SIZE, size);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");

        //生成uri
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        //开始写文件
        OutputStream out = null;
        boolean result = false;
        try {
            out = resolver.openOutputStream(uri);
            // 读取文件
            Bitmap bt = BitmapFactory.decodeFile(paths);
            if (bt != null) {
                //写入文件
                bt.compress(Bitmap.CompressFormat.JPEG, 50, out);
                result = true;
            }
        } catch (FileNotFoundException e) {
            // 打开输出流失败时按失败处理
            result = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }

        if (!result) { //图片解码失败，返回false
            return false;
        }

        //最好通知一下系统，更新一下
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        return true;
    }

    /**
     * Compares canonical paths and adds a trailing separator to the directory, so "/a/b/c.jpg" is
     * inside "/a/b" while "/a/bc.jpg" is not. A null dir stands for the current directory.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = (dir == null ? new File("") : dir).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
    }

    /**
     * Like savePhotoToAlbum, but it only makes a local file and returns its path through the
     * callback, renaming the download to imgNameOri when one is given. A file already at the path
     * for the name, or for the URL when no name is given, is returned without downloading.
     */
    public static void downloadImg(final Context context, final String urlOri, final String imgNameOri, final RouterCallback routerCallback) {
        if (TextUtils.isEmpty(urlOri)) {
            if (routerCallback != null) {
                routerCallback.callback(new RouterCallback.Result(1, "", ""));
            }
            return;
        }

        String imgName;
        if (imgNameOri == null) {
            imgName = "";
        } else {
            imgName = imgNameOri;
        }

        final String originalPath = getOriginalPath(urlOri);

        new AsyncTask< String, Void, String >() {

            String originalUrl;
            String sign;
            String imgName;

            @Override
            protected String doInBackground(String... params) {
                originalUrl = params[0];
                sign = params[1];
                imgName = params[2];

                String diskPath;

                if (TextUtils.isEmpty(imgName)) {
                    diskPath = ImageDisplayUtil.getDiskPath(originalUrl);
                } else {
                    diskPath = ImageDisplayUtil.getDiskPathByName(imgName);
                }

                if (!TextUtils.isEmpty(diskPath)) {
                    File file = new File(diskPath);
                    if (file.exists()) {
                        return file.getPath();
                    }
                }

                String filePath;
                try {
                    File downfile = dowloadPic(context, originalUrl, sign);

                    if (downfile == null) {
                        return "";
                    }

                    // The download is renamed inside its own directory; a name such as "../x.jpg"
                    // resolves outside that directory, so null is returned and the callback gets
                    // code 1.
                    if (!TextUtils.isEmpty(imgName)) { //改名
                        File parentFile = downfile.getParentFile();

                        File file = new File(parentFile, imgName);

                        if (!isInsideDir(parentFile, file)) {
                            return null;
                        }

                        downfile.renameTo(file);

                        filePath = file.getAbsolutePath();
                    } else {
                        filePath = downfile.getAbsolutePath();
                    }
                } catch (Exception e) {

                    filePath = null;
                }

                return filePath;
            }

            @Override
            protected void onPostExecute(String filePath) {
                super.onPostExecute(filePath);

                // An empty or null path covers a failed download, a rejected name and an empty URL
                // alike.
                if (TextUtils.isEmpty(filePath)) { //文件为空
                    if (routerCallback != null) {
                        routerCallback.callback(new RouterCallback.Result(1, "", ""));
                    }

                    return;
                }

                File file = new File(filePath);

                if (routerCallback != null) {
                    routerCallback.callback(new RouterCallback.Result(0, "", file.getPath()));
                }
            }
        }.execute(originalPath, String.valueOf(System.currentTimeMillis()), imgName);
    }
}
