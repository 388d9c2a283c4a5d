/*
 * Fetches a student's course list and flattens it into tree items of subjects, catalogs and
 * courses. loadCourses passes the parsed subjects through buildCourseItems and hands the view both
 * the tree and the raw list. On error the view gets a toast and showCourses(false, null, null).
 * buildCourseItems is static so CoursePresenter.loadCourseList can reuse it, always with
 * auditionCourseOnly true. It also writes the subject id, catalog id and a running position into
 * each course bean, so the raw list given to the view carries those values too.
 */
package com.pelralia.educationproject.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ProductDetailCatalogsBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.bean.UnitThirdBean;
import com.pelralia.educationproject.contract2.CourseListContract;
import com.pelralia.educationproject.utils.AppUtils;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class CourseListPresenter extends BasePresenter<CourseListContract.View2> implements CourseListContract.Presenter{

    public CourseListPresenter(CourseListContract.View2 view) {
        super(view);
    }

    @Override
    public void loadCourses(boolean isShowLoading, String json, final boolean auditionCourseOnly) {
        addDisposable(getApi().getStudentCourseList(getRequestBody(json)), BasePresenter.JsonType.SUBJECTS,
                new BaseObserver<List<ProductDetailCourseListBean>>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(List<ProductDetailCourseListBean> productDetailCourseListBeans) {
                        KLog.d("onSuccess=="+ productDetailCourseListBeans );
                        if(CourseListPresenter.this.isViewNull()){return;}
                        List<MultiItemEntity> data = buildCourseItems(productDetailCourseListBeans,auditionCourseOnly);
                        CourseListPresenter.this.getView().showCourses(true,data,productDetailCourseListBeans);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CourseListPresenter.this.isViewNull()){return;}
                        CourseListPresenter.this.getView().showToast(msg);
                        CourseListPresenter.this.getView().showCourses(false ,null,null);
                    }
                });
    }


    // with a single subject the catalogs are listed directly, otherwise they are grouped under their subject
    public static List<MultiItemEntity> buildCourseItems( List<ProductDetailCourseListBean> productDetailCourseListBeans ,boolean auditionCourseOnly){
        List<MultiItemEntity> list =new ArrayList<>();
        // A null list returns an empty, non-null list, so a success callback never hands the view
        // a null tree.
        if(productDetailCourseListBeans == null ){ return list;}
        // mPos is a running index across all subjects and catalogs. It counts every course,
        // filtered out or not, so positions follow the raw list order rather than the visible
        // rows. For example, catalogs of 3 and 2 courses give positions 0 to 2, then 3 to 4.
        int mPos = 0;
        for(int i = 0 ;i<productDetailCourseListBeans.size();i++){
            ProductDetailCourseListBean bean = productDetailCourseListBeans.get(i);
            // The subject node is built for every subject but is only added to the result when
            // there is more than one subject.
            final UnitFirstBean unitFirstBean = new UnitFirstBean(bean.getSubjectId(),bean.getSubjectName());
            List<ProductDetailCatalogsBean> catalogs = bean.getCatalogs();
            if(catalogs != null){
                for(int j= 0 ;j < catalogs.size();j++){
                    ProductDetailCatalogsBean catalog = catalogs.get(j);
                    UnitSecondBean unitSecondBean = new UnitSecondBean();
                    List<ProductDetailCoursesBean> courses = catalog.getCourses();
                    if(courses != null) {
                        for (ProductDetailCoursesBean course : courses) {
                            // Writes the parent subject and catalog ids into the course bean
                            // itself, so the raw beans returned to the view are changed as well.
                            course.setSubjectDetailId(bean.getSubjectId());
                            course.setCatalogId(catalog.getCatalogId());
                            AppUtils.isDebug();
                            course.setPosition(mPos);
                            // With auditionCourseOnly false every course becomes a UnitThirdBean
                            // row; with true, only courses whose type is 2 do.
                            if(course.getCourseType() == 2||!auditionCourseOnly){
                                unitSecondBean.addSubItem(new UnitThirdBean(course));
                            }
                            mPos++;
                        }
                    }
                    // The catalog header takes the first course's type and type name, or -1 and an
                    // empty string when there are no courses. Its count is the full course count
                    // before filtering. For example, 4 courses with one of type 2 in audition mode
                    // give a count of 4 but one child row.
                    unitSecondBean.init(catalog.getCatalogId(), catalog.getCatalogName(), courses == null || courses.size() <= 0 ? -1 : courses.get(0).getCourseType(),
                            courses == null|| courses.size() <= 0 ? "" : courses.get(0).getCourseTypeName(), courses == null ? 0 : courses.size());
                    // A catalog left with no rows is dropped only in audition mode; otherwise even
                    // empty catalogs are shown.
                    if(unitSecondBean.getChildCount() > 0||!auditionCourseOnly) {
                        if (productDetailCourseListBeans.size() > 1) {
                            unitFirstBean.addSubItem(unitSecondBean);
                        } else {
                            list.add(unitSecondBean);
                        }
                    }
                }
            }
            // The subject is appended after its catalogs have been attached, so a multi-subject
            // result holds only subject nodes at the top level.
            if(productDetailCourseListBeans.size() > 1){
                list.add(unitFirstBean);
            }
        }
        return list;
    }


}
