/*
 * Serves as the middle row of the expandable list. It extends AbstractExpandableItem with
 * UnitThirdBean children and reports item type 1 and level 1. It carries either catalog fields set
 * through init or the payload chosen by its constructor. Fields not set on the chosen path stay
 * null, 0 or false, and isPlaying can be changed at any time through setPlaying.
 */
package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class UnitSecondBean extends AbstractExpandableItem<UnitThirdBean> implements MultiItemEntity {
    private String CatalogId;
    private String CatalogName;
    private int courseType;
    private String CourseTypeName;
    private int childCount;
    private boolean isPlaying;

    private CatalogPaperBean.DataBean.ChildrenBean child;
    /**
     * Created empty at construction and never reassigned, so getQlListBeanList never returns null.
     */
    private List<PaperItemBean.QLListBean> qlListBeanList = new ArrayList<>();
    private int parentQuestionType;
    private ErrorQuestionBean.CatalogQuestionNumBean catalogQuestionNumBean;
    private CommentBean.ChildListBean childListBean;
    private PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean;

    /**
     * Leaves all fields at their defaults; pair it with init to fill the catalog fields.
     */
    public UnitSecondBean() {
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public ErrorQuestionBean.CatalogQuestionNumBean getCatalogQuestionNumBean() {
        return catalogQuestionNumBean;
    }

    public CatalogPaperBean.DataBean.ChildrenBean getChild() {
        return child;
    }

    public int getChildCount() {
        return childCount;
    }

    public CommentBean.ChildListBean getChildListBean() {
        return childListBean;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCourseTypeName() {
        return CourseTypeName;
    }

    public int getParentQuestionType() {
        return parentQuestionType;
    }

    public PracticeCatalogBean.ProjectListBean.ProjectProductistBean getProjectProductistBean() {
        return projectProductistBean;
    }

    /**
     * Returns the internal list itself, so callers adding to it change this bean's contents.
     */
    public List<PaperItemBean.QLListBean> getQlListBeanList() {
        return qlListBeanList;
    }


    /**
     * Assigns the five catalog values in one call and touches no payload field, so it can follow
     * any constructor.
     */
    public void init(String CatalogId, String CatalogName, int courseType, String CourseTypeName, int childCount) {
        this.CatalogId = CatalogId;
        this.CatalogName = CatalogName;
        this.CourseTypeName = CourseTypeName;
        this.courseType = courseType;
        this.childCount = childCount;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public UnitSecondBean(CommentBean.ChildListBean childListBean) {
        this.childListBean = childListBean;
    }

    public UnitSecondBean(CatalogPaperBean.DataBean.ChildrenBean child) {
        this.child = child;
    }

    public UnitSecondBean(ErrorQuestionBean.CatalogQuestionNumBean catalogQuestionNumBean) {
        this.catalogQuestionNumBean = catalogQuestionNumBean;
    }

    /**
     * Copies the entries of the given list into this bean's own list, so later additions to or
     * removals from the caller's list do not show here; a null list leaves it empty. For example,
     * a list of 3 questions gives getQlListBeanList().size() == 3.
     */
    public UnitSecondBean(int parentQuestionType, List<PaperItemBean.QLListBean> qlListBeanList) {
        if (qlListBeanList != null) {
            this.qlListBeanList.addAll(qlListBeanList);
        }
        this.parentQuestionType = parentQuestionType;
    }


    public UnitSecondBean(PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean) {
        this.projectProductistBean = projectProductistBean;
    }

    @Override
    public int getItemType() {
        // Type 1 sits between UnitFirstBean's 0 and UnitThirdBean's 2.
        return 1;
    }

    @Override
    public int getLevel() {
        // Level 1 places these rows directly under the level-0 UnitFirstBean rows.
        return 1;
    }
}
