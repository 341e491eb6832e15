/*
 * Defines what the group-file screen can ask for: paged loads, keyword searches and the current
 * page number.
 */
package com.lanlatec.im.activity.fragment.groupfile.presenter;

/**
 * @包名 com.lanlatec.im.activity.fragment.groupfile.presenter
 */
public interface IGroupFilePresenter {

	public int getPagerParams();
	public void loadGroupFile();
	public void loadChatFile();
	public void searchGroupFile(String keyWord);
	public void searchChatFile(String keyWord);
}
