/*
 * Builds and caches the Retrofit services that the app's HTTP calls go through. Each service comes
 * from create, which keys a cached Retrofit on the service class, base URL and three flags, and
 * builds its OkHttp client from plainClient. The flags choose the parts of that client: the cookie
 * jar over the one shared CookieManager, the loginHeaders interceptor, and the encryption
 * interceptor, which reads EncryptCenter's type on every request. Replies are turned into strings
 * or Gson objects, and callbacks are posted to the main thread.
 */
package com.solsavan.httpApi;

import android.os.Handler;
import android.os.Looper;

import com.solsavan.controller.WorkspaceController;
import com.solsavan.engine.LogicEngine;
import com.solsavan.httpApi.encrypt.EncryptCenter;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Makes the Retrofit services. All clients with cookies share one in-memory cookie store, which
 * holds the session; the "login" clients also send the session's headers (User-Agent,
 * X-xSimple-appKey, -EM, -LoginName, -AuthToken, -SysCode, -SysUserID).
 */
public class Api {

    /**
     * Requests to any URL: downloads, uploads and the web apps' form and body requests.
     */
    public interface ApiService {
        @GET
        @Streaming
        Call<ResponseBody> downloadFile(@Url String url);

        /**
         * The reply comes back as raw text through the scalars converter, which is added before
         * Gson.
         */
        @POST
        Call<String> uploadFile(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

        /**
         * The params become query-string pairs, while doFormPost sends them as url-encoded form
         * fields.
         */
        @GET
        Call<String> doFormGet(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        @POST
        @FormUrlEncoded
        Call<String> doFormPost(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

        @POST
        Call<String> doBodyPost(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
    }

    /**
     * A null store makes CookieManager use its default in-memory store, and ACCEPT_ALL keeps
     * cookies from any host; every client built with cookie=true wraps this same manager, so they
     * share one session.
     */
    private static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    /**
     * Every client is made with plainClient.newBuilder(), so all of them share its timeouts,
     * connection pool and dispatcher.
     */
    private static final OkHttpClient plainClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * The map is only read and written inside the synchronized create.
     */
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static CookieStore getInMemoryCookieStore() {
        return cookieManager.getCookieStore();
    }

    /** Adds the session's headers that the request does not set itself. */
    private static final Interceptor loginHeaders = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // The headers are fetched again for each request, so a change in the session shows on
            // the next call.
            for (Map.Entry<String, String> header : new WorkspaceController().addHeaders(null).entrySet()) {
                // A header the caller set on the request is kept, and only the missing ones are
                // filled in.
                if (request.header(header.getKey()) == null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            return chain.proceed(builder.build());
        }
    };

    /** With an encryption type set, encrypts the request body and decrypts the reply body. */
    private static final Interceptor encryption = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The type is read for each request, so EncryptCenter.setDefaultsType takes effect
            // without rebuilding any client.
            String type = EncryptCenter.getType();
            Request request = chain.request();
            if (type.isEmpty()) {
                return chain.proceed(request);
            }
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                // The body is copied into a buffer so it can be read as UTF-8 text; the new body
                // is always labelled JSON, even when the original was form data.
                request.body().writeTo(buffer);
                String body = EncryptCenter.encrtpy(buffer.readUtf8(), type);
                request = request.newBuilder()
                        .method(request.method(), RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body))
                        .build();
            }
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return response;
            }
            MediaType contentType = responseBody.contentType();
            // string() uses up and closes the original body, so a new body is built; a failed
            // decrypt (null) becomes an empty body.
            String text = EncryptCenter.decrypt(responseBody.string(), type);
            return response.newBuilder().body(ResponseBody.create(contentType, text == null ? "" : text)).build();
        }
    };

    /**
     * loginHeaders is added before encryption, so the headers are already on the request when its
     * body is encrypted.
     */
    private static OkHttpClient client(boolean cookie, boolean login, boolean encrypt) {
        OkHttpClient.Builder builder = plainClient.newBuilder();
        if (cookie) {
            builder.cookieJar(new JavaNetCookieJar(cookieManager));
        }
        if (login) {
            builder.addInterceptor(loginHeaders);
        }
        if (encrypt) {
            builder.addInterceptor(encryption);
        }
        return builder.build();
    }

    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private static synchronized <T> T create(Class<T> service, String baseUrl, boolean cookie, boolean login, boolean encrypt) {
        // The flags are joined without separators, so cookie=true, login=false, encrypt=false
        // gives "truefalsefalse"; different services, URLs or flags get different Retrofits.
        String key = service.getName() + " " + baseUrl + " " + cookie + login + encrypt;
        Retrofit retrofit = retrofits.get(key);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client(cookie, login, encrypt))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers on the main thread, as Retrofit does by itself on a device.
                    .callbackExecutor(MAIN_THREAD)
                    .build();
            retrofits.put(key, retrofit);
        }
        // The Retrofit is cached, but each call here still makes a new service proxy.
        return retrofit.create(service);
    }

    /** The root of url's server, or the MXM url when url is not an http(s) address. */
    private static String baseOf(String url) {
        // HttpUrl.parse gives null for a malformed or non-http(s) URL, and that falls back to the
        // MXM URL.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return LogicEngine.getMxmUrl();
        }
        return httpUrl.newBuilder().encodedPath("/").query(null).fragment(null).build().toString();
    }

    public static MxmApiService mxmApiService(boolean login) {
        // This is the only service that gets the encryption interceptor.
        return create(MxmApiService.class, LogicEngine.getMxmUrl(), true, login, true);
    }

    public static MchlApiService mchlApiService() {
        return create(MchlApiService.class, LogicEngine.getMchlUrl(), true, true, false);
    }

    public static PreviewApiService previewApiService() {
        return create(PreviewApiService.class, LogicEngine.getMxmUrl(), true, true, false);
    }

    public static ApiService customApiService() {
        return create(ApiService.class, LogicEngine.getMxmUrl(), true, true, false);
    }

    public static ApiService customApiServiceNoCookie() {
        // This is the same as customApiService but without the shared cookie jar, so these calls
        // neither send nor store session cookies.
        return create(ApiService.class, LogicEngine.getMxmUrl(), false, true, false);
    }

    public static ApiService h5CustomApiService(String url) {
        // A Retrofit is cached for each server root, so pages on the same host share one.
        return create(ApiService.class, baseOf(url), true, true, false);
    }

    public static ApiService h5CustomApiServiceNoCookie() {
        return create(ApiService.class, LogicEngine.getMxmUrl(), false, true, false);
    }

    /** For calls made before login: the cookies, without the session's headers. */
    public static ApiService CustomApiService(String url) {
        return create(ApiService.class, baseOf(url), true, false, false);
    }
}
