/*
 * Holds one row for a list that shows one of two kinds. The constructor chosen sets itemType to 1
 * with a user detail bean, or to 2 with education and sex option lists, and leaves the other
 * fields null.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class MessageEditEnty {
    private int itemType;
    private UserDetailBean userDetailBean;
    private List<MessageEidtListBean> educationList;
    private List<MessageEidtListBean> sexList;

    /**
     * Leaves itemType at 0 and every reference field null, which matches neither kind.
     */
    public MessageEditEnty() {
    }

    public List<MessageEidtListBean> getEducationList() {
        return educationList;
    }

    public int getItemType() {
        return itemType;
    }

    public List<MessageEidtListBean> getSexList() {
        return sexList;
    }

    public UserDetailBean getUserDetailBean() {
        return userDetailBean;
    }

    public MessageEditEnty(UserDetailBean userDetailBean) {
        this.itemType = 1;
        this.userDetailBean = userDetailBean;
    }

    public MessageEditEnty(List<MessageEidtListBean> educationList, List<MessageEidtListBean> sexList) {
        this.itemType = 2;
        this.educationList = educationList;
        this.sexList = sexList;
    }

}
