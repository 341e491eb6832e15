/*
 * Holds the state of a login: the logged-in Member plus the instant-messaging and mobile service
 * API objects. Each field has a plain getter and setter and stays null until set, so a getter
 * called before its setter returns null.
 */
package com.solsavan.entity;

import com.solsavan.database.table.Member;
import com.solsavan.httpApi.MchlApiService;
import com.solsavan.httpApi.MxmApiService;

public class LoginInfo {
	/**
	 * 即时通信服务的接口
	 */
	private MchlApiService mchlApiService;
	
	/**
	 * 移动服务接口
	 */
	private MxmApiService mxmApiService;
	
	/**
	 * 登陆用户信息
	 */
	private Member user ;

	/**
	 * getUser:登陆用户信息. <br/>
	 */
	public Member getUser() {
		return user;
	}

	/**
	 * setUser:登陆用户信息 . <br/>
	 * 
	 * @param user
	 */
	public void setUser(Member user) {
		this.user = user;
	}

	/**
	 * getMchlApiService:即时通信服务的接口. <br/>
	 */
	public MchlApiService getMchlApiService() {
		return mchlApiService;
	}

	/**
	 * setMchlApiService:即时通信服务的接口 . <br/>
	 * 
	 * @param mchlApiService
	 */
	public void setMchlApiService(MchlApiService mchlApiService) {
		this.mchlApiService = mchlApiService;
	}

	public MxmApiService getMxmApiService() {
		return mxmApiService;
	}

	public void setMxmApiService(MxmApiService mxmApiService) {
		this.mxmApiService = mxmApiService;
	}
	
	
	
}
