/*
 * Named event that carries practice data. Each constructor sets the name plus one combination of
 * count, product list, paper data or flag. Fields a constructor does not set stay null, 0 or
 * false, so a receiver relies on the name to know which getters hold values.
 */
package com.pelralia.educationproject.mvp.practice.event;

import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

import java.util.List;

/**
 * 作用：传递练习数据的事件
 */
public class PracticeDataEvent {
    private String name;
    private int count;
    private List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> productList;
    private PaperDataBean paperData;
    private boolean flag;

    public PracticeDataEvent(String name) {
        this.name = name;
    }

    public PracticeDataEvent(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    /**
     * The only form that carries paper data, and it always comes together with a count.
     */
    public PracticeDataEvent(String name, PaperDataBean paperData, int count) {
        this.name = name;
        this.count = count;
        this.paperData = paperData;
    }

    public PracticeDataEvent(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public PracticeDataEvent(String name, List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> productList) {
        this.name = name;
        // The list reference is stored as passed in, so later changes to that list show through
        // getProductList.
        this.productList = productList;
    }

    public String getName() {
        return name;
    }

    public List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> getProductList() {
        return productList;
    }

    public PaperDataBean getPaperData() {
        return paperData;
    }

    public int getCount() {
        return count;
    }

    public boolean isFlag() {
        return flag;
    }
}
