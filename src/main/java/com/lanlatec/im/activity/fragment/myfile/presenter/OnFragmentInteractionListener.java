/*
 * Callbacks for adding a file entity to, or removing it from, the checked selection; each answers
 * with a boolean.
 */
package com.lanlatec.im.activity.fragment.myfile.presenter;

import com.lanlatec.im.bean.IMSendFileEntity;

public interface OnFragmentInteractionListener {
    /**
     * 点击选中的文件
     * @param entity
     */
    boolean onAddCheck(IMSendFileEntity entity);

    /**
     * 选中の文件取消选中状态
     */
    boolean onRemoveCheck(IMSendFileEntity entity);
}
