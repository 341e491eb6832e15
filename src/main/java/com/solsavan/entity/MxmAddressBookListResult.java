package com.solsavan.entity;

import com.solsavan.database.table.Member;

import java.util.List;

public class MxmAddressBookListResult {
	/**
	 * deleteCount : 0
	 * deleteList : []
	 * lastUpdateTime : 1470623338001
	 * updateCount : 1
	 * updateList : [{"birthdate":"1987-09-01","corpName":"公司名称","departSort":"部门内排序","departments":"一级部门,二级部门","email":"邮箱","empId":"00039","fullDepartSort":"所有级别部门内排序","isAdmin":true,"lvl":"员工级别","mchlAccount":"im账号","mchlAppKey":"im用户appKey","mobile":"手机号码","name":"真实姓名","portalAccount":"用户登陆帐号","sex":"M","telephone":"短号","titleName":"岗位名称"}]
	 */
	private int deleteCount;
	/**
	 * A primitive long, so a missing value reads 0.
	 */
	private long lastUpdateTime;
	private int updateCount;
	/**
	 * birthdate : 1987-09-01
	 * corpName : 公司名称
	 * departSort : 部门内排序
	 * departments : 一级部门,二级部门
	 * email : 邮箱
	 * empId : 00039
	 * fullDepartSort : 所有级别部门内排序
	 * isAdmin : true
	 * lvl : 员工级别
	 * mchlAccount : im账号
	 * mchlAppKey : im用户appKey
	 * mobile : 手机号码
	 * name : 真实姓名
	 * portalAccount : 用户登陆帐号
	 * sex : M
	 * telephone : 短号
	 * titleName : 岗位名称
	 */
	private List<Member> updateList;
	/**
	 * 删除成员的empId列表
	 */
	private List<String> deleteList;
	/**
	 * The counts are separate fields and are never checked against the list sizes. The sample
	 * shows updateCount 1 with one entry and deleteCount 0 with an empty list. Either list stays
	 * null if never set.
	 */
	public int getDeleteCount() {
		return deleteCount;
	}

	public List<String> getDeleteList() {
		return deleteList;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public int getUpdateCount() {
		return updateCount;
	}

	public List<Member> getUpdateList() {
		return updateList;
	}
}
