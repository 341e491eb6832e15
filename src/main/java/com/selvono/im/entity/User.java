/*
 * Contact or other chat target with profile fields plus a pinyin form of the name and a catelog
 * letter used to group and sort entries. Both constructors and setName derive pinyin and catelog
 * the same way, so changing the rule means changing all three; compareTo sorts by pinyin.
 */
package com.selvono.im.entity;

import com.selvono.AppContext;
import cor.com.module.util.PingYinUtil;
import cor.com.module.util.StringUtil;

public class User implements Comparable<User>{
	public String id;// 用户id
	private String name;// 用户名称
	public String code;//用户code
	public String job;// 用户职位
	public String dept ;// 所属部门 
	public String pinyin;// 名称拼音
	public String catelog;// 拼音首字母分类
	private String imgUrl;//用户头像
	public String phone;//手机号码
	public String telPhone;//电话
	public String mail;//邮箱
	public String sign;//用户签名
	
	
	// 用户类型
	public int type;
	
	
	/**
	 * 
	 * @param id 用户id
	 * @param name 用户名称
	 * @param type 用户类型，0为普通用户
	 */
	public User(String id, String name,int type) {
		this.id = StringUtil.doEmpty(id);
		this.name = StringUtil.doEmpty(name);
		this.type = type;
		
		// Pinyin comes from the raw name argument, not the doEmpty result.
		this.pinyin = PingYinUtil.getPingYin(name);
		// Type 0 takes the first pinyin letter, e.g. pinyin "zhang" gives "z"; empty pinyin leaves
		// catelog null; other types use "#".
		if (type == 0) {
			if(pinyin!=null&&!"".equals(pinyin))
				this.catelog = pinyin.substring(0, 1);
		} else {
			this.catelog = "#";
		}
		
		// Avatar URL is the app host plus /uf/user/photo/ plus the id, the same form
		// getUserHeaderById builds.
		this.imgUrl = AppContext.getInstance().getAppHost()+"/uf/user/photo/"+id;
	}



	public User(String id, String name,int type, String imgUrl,String phone,String telPhone, String mail) {
		this.id = StringUtil.doEmpty(id);
		this.name = StringUtil.doEmpty(name);
		this.type = type;
		
		this.pinyin = PingYinUtil.getPingYin(name);
		if (type == 0) {
			if(pinyin!=null&&!"".equals(pinyin))
				this.catelog = pinyin.substring(0, 1);
		} else {
			this.catelog = "#";
		}
		
		this.imgUrl = StringUtil.doEmpty(imgUrl);
		this.phone=StringUtil.doEmpty(phone);
		this.telPhone=StringUtil.doEmpty(telPhone);
		this.mail=StringUtil.doEmpty(mail);
	}



	public String getName() {
		return name;
	}



	public void setName(String name) {
		if(!this.name.equals(name)){
		}
		this.name = name;
		
		// 重置拼音
		this.pinyin = PingYinUtil.getPingYin(name);
		if (type == 0) {
			if(pinyin!=null&&!"".equals(pinyin))
				this.catelog = pinyin.substring(0, 1);
		} else {
			this.catelog = "#";
		}
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl(){
		return imgUrl;
	}
	
	public static String getUserHeaderById(String userId){
		return AppContext.getInstance().getAppHost()+"/uf/user/photo/"+userId;
	}
	@Override
	public int compareTo(User another) {
		// Empty pinyin sorts after non-empty, e.g. "" against "li" gives 1; otherwise plain string
		// order.
		if ("".equals(pinyin) && !"".equals(another.pinyin)) {
			return 1;
		} else if (!"".equals(pinyin) && "".equals(another.pinyin)) {
			return -1;
		}
		return pinyin.compareTo(another.pinyin);
	}
	
}
