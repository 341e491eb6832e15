/*
 * Holds a string key and integer request codes for choosing a file to send, taking a photo,
 * picking a place, mentioning group members and voice input.
 */
package com.lanlatec.im.bean;

public class Constant {
    public static final String PARCELABLE_SELECT_CAMERA = "parcelable_select_camera";
    public static final int CODE_CHOOSE_SEND_FILE = 3000;

    /**
     * 拍照
     */
    public static final int CODE_CHOOSE_CAMERA = 3002;

    /**
     * 地理位置
     */
    public static final int CODE_SELECT_PLACE = 3003;

    /**
     * 群成员@
     */
    public static final int CODE_AITE_GROUP_USER = 3004;

    /**
     * 语音输入
     */
    public static final int CODE_VOICE_INPUT = 3005;
}
