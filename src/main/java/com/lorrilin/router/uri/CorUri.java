package com.lorrilin.router.uri;

import android.text.TextUtils;

/**
 * cor://method/initMaLoginService?a=2
 * cor://activity/com.selvono.mobileapp.activity.LoginActivity
 * method:调用本地的方法
 * activity:调用本地的activity
 */
public class CorUri {
    public static final String MODULE_SEPARATOR = "://";
    public static final String PARAM_SEPARATOR = "?";
    public static final String PARAM_SEPARATOR_AND = "&";
    public static final String PARAM_SEPARATOR_EQUAL_SIGN = "=";
    /**
     * String.split takes a regex, so the question mark is wrapped in a character class; a bare "?"
     * would be read as a quantifier.
     */
    public static final String PARAM_SEPARATOR_SPLIT = "[?]";
    public static final String PATTEN_SEPARATOR = "/";

    private String module;//模块
    private String patten;//模式
    private String method;//类名
    private Param[] mParam;//参数 参数名:值

    public CorUri(String uri) {
        // Null or empty input skips parsing and leaves every field null.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        init(uri);
    }

    public void init(String uri) {
        this.module = uri.split(CorUri.MODULE_SEPARATOR)[0];
        this.patten = uri.split(CorUri.MODULE_SEPARATOR)[1].split(CorUri.PATTEN_SEPARATOR)[0];
        if (!uri.contains("?")) {//没有参数
            this.method = uri.split(CorUri.MODULE_SEPARATOR)[1].split(CorUri.PATTEN_SEPARATOR)[1];
        } else {
            this.method = uri.split(CorUri.MODULE_SEPARATOR)[1].split(CorUri.PATTEN_SEPARATOR)[1].split(CorUri.PARAM_SEPARATOR_SPLIT)[0];
            // With no "&", the single pair is read from the text on either side of the first "="
            // after the "?".
            if (!uri.contains("&")) {//有一个参数
                mParam = new Param[1];
                Param param = new Param(uri.split(CorUri.PARAM_SEPARATOR_SPLIT)[1].split(CorUri.PARAM_SEPARATOR_EQUAL_SIGN)[0], uri.split(CorUri.PARAM_SEPARATOR_SPLIT)[1].split(CorUri.PARAM_SEPARATOR_EQUAL_SIGN)[1]);
                mParam[0] = param;
            } else {//有多个参数
                String[] split = uri.split(CorUri.PARAM_SEPARATOR_SPLIT)[1].split(CorUri.PARAM_SEPARATOR_AND);
                mParam = new Param[split.length];
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    String[] split1 = s.split(CorUri.PARAM_SEPARATOR_EQUAL_SIGN);
                    // A pair with no "=" gets an empty value, so "a=1&b" yields b = "".
                    String value = split1.length > 1 ? split1[1] : "";
                    Param param = new Param(split1[0], value);
                    mParam[i] = param;
                }
            }
        }
    }

    /**
     * The enum's name() is stored, so the text matches the Patten string constants. The varargs
     * array is stored as passed.
     */
    public CorUri(String module, Patten.ENUM patten, String method, Param... param) {
        this.module = module;
        this.patten = patten.name();
        this.method = method;
        this.mParam = param;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPatten() {
        return patten;
    }

    public void setPatten(String patten) {
        this.patten = patten;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Param[] getmParam() {
        return mParam;
    }

    public void setmParam(Param[] mParam) {
        this.mParam = mParam;
    }

    /**
     * Values come out in the same order as the pairs. The method expects mParam to be set, which
     * string parsing only does when the URI contains "?".
     */
    public Object[] getParamValues() {
        Object[] objs = new Object[mParam.length];
        for (int i = 0; i < mParam.length; i++) {
            objs[i] = mParam[i].getValue();
        }

        return objs;
    }

    /**
     * The string constants spell the same words as the enum constants, so a parsed patten can be
     * compared with either.
     */
    public final static class Patten {
        public final static String METHOD = "method";
        public final static String ACTIVITY = "activity";
        public final static String MESSAGE ="message";
        public enum ENUM {
            method, activity,message
        }
    }

    public static class Param {
        private String name;
        private String value;

        public Param(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
