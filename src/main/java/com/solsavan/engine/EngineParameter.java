package com.solsavan.engine;

/**
 * Plain holder for the engine's server addresses, client identity and credentials. All fields are
 * public and start null.
 */
public class EngineParameter {
	/**
	 * 服务器地址
	 */
	public String domain;
	/**
	 * 应用标识，如mobiile、portal等。
	 */
	public String appKey;
	/**
	 * 应用版本号
	 */
	public String appVersion;
	/**
	 * 客户端类型，如 客户端系统_客户端制式_客户端型号( Android_Tablet_HUAWEIT7-TL00
	 * )
	 */
	public String device;
	/**
	 * 移动端设备唯一标识码
	 */
	public String imei;
	/**
	 * 标识应用发出的请求来源于哪个应用，例如 ios、wp、android、web、pc等。
	 */
	public String gwAgent;
	/**
	 * 操作系统，如Android。
	 */
	public String os;
	/**
	 * 操作系统版本号，如4.4.2。
	 */
	public String osVersion;
	/**
	 * 用户名
	 */
	public String userName;
	/**
	 * 密码
	 */
	public String pwd;
	/**
	 * 用户代理，格式是 {app:AppName/AppVersion} {os:OSName/OSVersion} {device:device}。
	 * 其中 AppName 为应用名称，AppVersion 为应用版本号，OSName为操作系统，OSVersion 为操作系统版本，deviceInfo
	 * 为设备标识，例如 {app:guml/1.3.8.1} {os:android/4.4.2} {device:HUAWEI_MT7-TL00}
	 */
	public String userAgent;
	/**
	 * 手机版编码
	 */
	public String versionType;
	/**
	 * 免登陆凭证
	 */
	public String ltpaToken;
	
	/**
	 * 文件传输服务的地址
	 */
	public String fileTransBaseUrl;
	
	/**
	 * 即时通信服务的URL
	 */
	public String imServiceBaseUrl;
	
	public String mxmServiceBaseUrl;
	/**
	 * 下载文件的服务器地址
	 */
	public String downloadFileServerHost;
	
	/**
	 * 上传文件的服务器地址
	 */
	public String uploadFileServerHost;
	/**
	 * mqtt服务器地址
	 */
	public String mqttServer;
	
	
}
