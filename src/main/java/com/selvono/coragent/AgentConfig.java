/*
 * Holds the settings the agent reads at init: the upload strategy, whether to install the crash
 * handler, a gateway config and HTTP cookies. Instances come only from Builder.build, which fills
 * in the defaults CONSTANTLY, catching on and a fresh GWConfig. Cookies can also be appended later
 * through addHttpCookies.
 */
package com.selvono.coragent;

import android.text.TextUtils;

import com.selvono.coragent.core.GWConfig;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class AgentConfig {
    private UploadStrategy uploadStrategy;

    /**
     * Starts non-null and is never replaced, so callers of getHttpCookies get the live list and
     * see later additions.
     */
    private List<HttpCookie> mHttpCookies = new ArrayList<>();

    private GWConfig mGwConfig;

    private boolean isCatch;

    private AgentConfig() {
    }

    public List<HttpCookie> getHttpCookies() {
        return this.mHttpCookies;
    }

    /**
     * Joins each non-null cookie whose toString is non-empty with a bare semicolon. If the cookies
     * print as a=1 and b=2, the result is a=1;b=2, and with no cookies it is the empty string.
     */
    public String getHttpCookie() {
        if(this.mHttpCookies == null || this.mHttpCookies.isEmpty()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < this.mHttpCookies.size(); i++) {
            HttpCookie httpCookie = mHttpCookies.get(i);
            if(httpCookie != null && !TextUtils.isEmpty(httpCookie.toString())) {
                if(sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(httpCookie.toString());
            }
        }
        return sb.toString();
    }

    /**
     * Appends without removing duplicates. A null or empty list is ignored, which lets build pass
     * the list even when the builder never set one.
     */
    public void addHttpCookies(List<HttpCookie> httpCookies) {
        if(httpCookies != null && !httpCookies.isEmpty()) {
            this.mHttpCookies.addAll(httpCookies);
        }
    }
    public GWConfig getGwConfig() {
        return mGwConfig;
    }

    /**
     * Private, so only the builder can set the gateway config.
     */
    private void setGwConfig(GWConfig gwConfig) {
        this.mGwConfig = gwConfig;
    }

    public boolean isCatchUncaughtExceptions() {
        return this.isCatch;
    }

    public void setCatchUncaughtExceptions(boolean catchUncaughtExceptions) {
        this.isCatch = catchUncaughtExceptions;
    }

    public UploadStrategy getUploadStrategy() {
        return uploadStrategy;
    }

    public void setUploadStrategy(UploadStrategy uploadStrategy) {
        this.uploadStrategy = uploadStrategy;
    }


    public static class Builder {
        private UploadStrategy uploadStrategy;
        private GWConfig gwConfig;
        private boolean isCatch = true;
        private List<HttpCookie> httpCookies;

        public Builder setGwConfig(GWConfig gwConfig) {
            this.gwConfig = gwConfig;
            return this;
        }

        public Builder setCatchUncaughtExceptions(boolean catchUncaughtExceptions) {
            this.isCatch = catchUncaughtExceptions;
            return this;
        }


        public Builder setUploadStrategy(UploadStrategy uploadStrategy) {
            this.uploadStrategy = uploadStrategy;
            return this;
        }

        public Builder setHttpCookies(List<HttpCookie> httpCookies) {
            this.httpCookies = httpCookies;
            return this;
        }
        /**
         * Defaults are written back into the builder's own fields, so a second build from the same
         * builder shares the first GWConfig instance.
         */
        public AgentConfig build() {
            AgentConfig config = new AgentConfig();
            if (this.uploadStrategy == null) {
                this.uploadStrategy = UploadStrategy.CONSTANTLY;
            }
            config.setUploadStrategy(this.uploadStrategy);
            config.setCatchUncaughtExceptions(this.isCatch);
            config.addHttpCookies(this.httpCookies);
            if(this.gwConfig == null) {
                this.gwConfig = new GWConfig();
            }
            config.setGwConfig(this.gwConfig);
            return config;
        }
    }
}
