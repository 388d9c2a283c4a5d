/*
 * Serves as the top-level row of an expandable multi-type list from BaseRecyclerViewAdapterHelper.
 * It extends AbstractExpandableItem with UnitSecondBean children, reports item type 0 and level 0,
 * and wraps the payload chosen by whichever constructor is used. Each constructor fills only its
 * own fields, so every other payload getter returns null for that instance.
 */
package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UnitFirstBean extends AbstractExpandableItem<UnitSecondBean> implements MultiItemEntity {

    private String SubjectId;
    private String SubjectName;

    private PaperItemBean paperItemBean;
    private CatalogPaperBean.DataBean dataBean;
    private String paperCatalogTitle;
    private ErrorQuestionBean errorQuestionBean;
    private CommentBean commentBean;

    /**
     * Passing a bare null to a single-argument constructor does not compile, because the five
     * overloads make the call ambiguous; callers must cast it.
     */
    public UnitFirstBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public UnitFirstBean(CatalogPaperBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public UnitFirstBean(ErrorQuestionBean errorQuestionBean) {
        this.errorQuestionBean = errorQuestionBean;
    }

    public UnitFirstBean(PaperItemBean paperItemBean) {
        this.paperItemBean = paperItemBean;
    }

    public UnitFirstBean(String title) {
        this.paperCatalogTitle = title;
    }

    /**
     * The only constructor that sets the subject id and name; the other constructors leave both
     * null.
     */
    public UnitFirstBean(String subjectId, String subjectName) {
        SubjectId = subjectId;
        SubjectName = subjectName;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public CatalogPaperBean.DataBean getDataBean() {
        return dataBean;
    }

    public ErrorQuestionBean getErrorQuestionBean() {
        return errorQuestionBean;
    }

    public String getPaperCatalogTitle() {
        return paperCatalogTitle;
    }

    public PaperItemBean getPaperItemBean() {
        return paperItemBean;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    @Override
    public int getItemType() {
        // Type 0 is the value the multi-type adapter matches for first-level rows; UnitSecondBean
        // reports 1 and UnitThirdBean reports 2.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 is the outermost depth of the expandable tree; UnitSecondBean rows report level
        // 1 beneath it.
        return 0;
    }
}
