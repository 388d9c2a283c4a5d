/*
 * Builds the home tab as a list of sections, one TabHomeEntity per row, and picks each row's
 * layout from the entity's item type. The constructor maps type constants to layouts. convert
 * sends each bound row to one setup method. List-style sections get a nested RecyclerView with a
 * new child adapter over that section's beans on every bind. Taps become activity starts, or an
 * RxBus event for the lecture header. The only state kept across binds is the last bound banner,
 * which callers pause and resume through stopAutoPlay and startAutoPlay.
 */
package com.pelralia.educationproject.adapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.socks.library.KLog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.HotCategoryBean;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.NewsListBean;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.bean.TabHomeEntity;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.bean.TopicBean;
import com.pelralia.educationproject.bean.TopicDetailBean;
import com.pelralia.educationproject.mvp.course.activity.CourseSearchActivity;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailNewActivity;
import com.pelralia.educationproject.mvp.home.activity.ArticleCategoryListActivity;
import com.pelralia.educationproject.mvp.home.activity.ArticleDetailActivity;
import com.pelralia.educationproject.mvp.home.activity.SolutionDetailActivity;
import com.pelralia.educationproject.mvp.home.activity.SolutionListActivity;
import com.pelralia.educationproject.mvp.home.activity.TopicListActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.mvp.wenwen.activity.NewsDetailActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.NewsListActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.TeacherListActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.BannerImageLoader;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ListViewFLipper;
import com.nkdxt.education.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.List;

public class TabHomeAdapter extends BaseMultiItemQuickAdapter<TabHomeEntity, BaseViewHolder> {
    /**
     * Set by setupBanner only when a banner section with at least one entry is bound, and replaced
     * by each later banner bind. Until then it stays null and the auto-play methods do nothing.
     */
    private Banner bannerView;

    /**
     * Each addItemType pairs a type constant with the layout inflated for that type. The library
     * then creates holders from the entity's item type, which is also what convert switches on.
     */
    public TabHomeAdapter(List<TabHomeEntity> data) {
        super(data);
        addItemType(TabHomeEntity.TYPE_BANNER, R.layout.item_tab_home_banner);
        addItemType(TabHomeEntity.TYPE_COURSE_CATEGORY, R.layout.item_tab_home_course_category);
        addItemType(TabHomeEntity.TYPE_ARTICLE, R.layout.item_tab_home_information);
        addItemType(TabHomeEntity.TYPE_TOPIC, R.layout.item_tab_home_topic_list);
        addItemType(TabHomeEntity.TYPE_LECTURE, R.layout.item_tab_home_lecture);
        addItemType(TabHomeEntity.TYPE_TEACHER, R.layout.item_tab_home_teacher);
        addItemType(TabHomeEntity.TYPE_NEWS_LIST, R.layout.item_tab_home_newslist);
    }


    private void setupBanner(BaseViewHolder helper, final TabHomeEntity entity) {
        // A null or empty banner list leaves the row as inflated and does not assign bannerView.
        if (entity.getBannerBeanList() == null || entity.getBannerBeanList().size() == 0) {
            return;
        }

        bannerView = helper.getView(R.id.banner);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.setImages(entity.getBannerBeanList());
        bannerView.start();
        // The click position indexes the same entity list given to setImages, so the tapped image
        // maps to its own BannerBean.
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                handleBannerClick((BannerBean) entity.getBannerBeanList().get(position));
            }
        });
    }

    private void setupCourseCategory(BaseViewHolder helper, final TabHomeEntity entity) {
        RecyclerView recyclerView = helper.getView(R.id.rv_course_category);
        // The grid has as many columns as items, up to five. Three categories give three equal
        // columns on one row. Eight give five columns over two rows. With zero items the method
        // returns before any adapter is attached.
        int size = entity.getTabHomeCourseCategoryBeanList().size();
        if (size == 0) {
            return;
        }
        if (size <= 5) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, size));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        }

        final TabHomeCourseCategoryAdapter tabHomeCourseCategoryAdapter = new TabHomeCourseCategoryAdapter(entity.getTabHomeCourseCategoryBeanList());
        tabHomeCourseCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the child adapter's data at tap time, which is the entity's category list
                // handed to it above.
                HotCategoryBean hotCategoryBean = tabHomeCourseCategoryAdapter.getData().get(position);
                String projectCode = hotCategoryBean.getProjectCode();
                String titleName = null;
                // A non-empty project code narrows the search to that project and uses the project
                // name as title. Otherwise the code is forced to null, so an empty string is never
                // passed on, and the title falls back to the project type name. The project type
                // code is passed in both cases.
                if (projectCode != null && projectCode.length() > 0) {
                    titleName = hotCategoryBean.getProjectName();
                } else {
                    projectCode = null;
                    titleName = hotCategoryBean.getProjectTypeName();
                }
                CourseSearchActivity.start(mContext, hotCategoryBean.getProjectTypeCode(), null, projectCode, null, titleName);
            }
        });
        recyclerView.setAdapter(tabHomeCourseCategoryAdapter);
    }

    private void setupInfoFlipper(BaseViewHolder helper, TabHomeEntity entity) {
        ListViewFLipper flipper = helper.getView(R.id.list_view_flipper);
        // When the flipper reports a tapped article, it opens the detail screen with the article
        // id under the extra key "ArticleId".
        flipper.setDatas(entity.getTabHomeInfoBeanList());
        flipper.setOnClickCallBack(new ListViewFLipper.OnArticleClickListener() {
            @Override
            public void onArticleClick(ArticleBean articleBean) {
                KLog.d("list_view_flipper=========" + articleBean.toString());
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                intent.putExtra("ArticleId", articleBean.getArticleId());
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ArticleCategoryListActivity.class));
            }
        });

    }

    private void setupLecture(BaseViewHolder helper, final TabHomeEntity entity) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(entity.getCategoryTitle()));
        // This header does not navigate itself.
        helper.getView(R.id.ll_lecture_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts code 111 with the view tag on the RxBus singleton, so any CodeMessageEvent
                // subscriber decides what happens.
                RxBus.getInstance().post(new CodeMessageEvent(111, "ll_lecture_content"));
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A horizontal strip. The layout manager and adapter are recreated on every bind, so a
        // recycled row shows this entity's lectures rather than the previous ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TabHomeLectureAdapter tabHomeLectureAdapter = new TabHomeLectureAdapter(entity.getLectureBeanList());
        tabHomeLectureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LectureBean lectureBean = (LectureBean) adapter.getData().get(position);
                KLog.d("lectureBean========================" + lectureBean.getProductId());
                // Passes 2 as the first argument with the product id and name. The topic product
                // list below calls the same method with 1.
                FirstProductDetailActivity.start(mContext, 2, lectureBean.getProductId(), lectureBean.getName());

            }
        });
        recyclerView.setAdapter(tabHomeLectureAdapter);
    }


    private void setupTeacher(BaseViewHolder helper, TabHomeEntity entity) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(entity.getCategoryTitle()));
        helper.getView(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherListActivity.start(mContext);
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.rv_teacher);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final TabHomeTeacherAdapter tabHomeTeacherAdapter = new TabHomeTeacherAdapter(entity.getTeacherBeanList());
        recyclerView.setAdapter(tabHomeTeacherAdapter);
        // The listener can be set after attaching the adapter, because the tapped teacher is
        // looked up from the adapter's data only when a tap happens.
        tabHomeTeacherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherBean teacherBean = tabHomeTeacherAdapter.getData().get(position);
                TeacherDetailActivity.start(mContext, teacherBean.getTechId());
            }
        });
    }


    private void setupTopic(BaseViewHolder helper, final TabHomeEntity entity) {
        // The topic may be null. The image then loads an empty string instead of dereferencing
        // null, and taps on it return early.
        final TopicBean topic = entity.getTopicListBean();
        ImageView imageView = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(StringUtils.nullToEmpty(topic != null ? topic.getImgUrlOss() : ""))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(imageView);
        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topic == null) {
                    return;
                }
                // Routes by click type: 4 opens the teacher list, 5 a teacher by tech id, 3 a
                // product by id, 1 a web view of the link, and 2 the topic list by topic id. Any
                // other value ignores the tap.
                if (topic.getClickType() == 4) {
                    TeacherListActivity.start(mContext);
                } else if (topic.getClickType() == 5) {
                    TeacherDetailNewActivity.start(mContext, topic.getTechId());
                } else if (topic.getClickType() == 3) {
                    FirstProductDetailActivity.start(mContext, topic.getProductId(), "");
                } else if (topic.getClickType() == 1) {
                    WebViewActivity.start(mContext, topic.getTitle(), false, topic.getLink());
                } else if (topic.getClickType() == 2) {
                    TopicListActivity.start(mContext, topic.getTopicId());
                }

            }
        });
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The product list is only attached when both the topic and its product list are non-null.
        if (topic != null && topic.getProductList() != null) {
            final TabHomeTopicListAdapter adapter = new TabHomeTopicListAdapter(topic.getProductList());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    TopicDetailBean lectureBean = (TopicDetailBean) adapter.getData().get(position);
                    FirstProductDetailActivity.start(mContext, 1, lectureBean.getProductId(), lectureBean.getName());
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    private void setupNews(BaseViewHolder helper, final TabHomeEntity entity) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(entity.getCategoryTitle()));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final NewsListAdapter newsListAdapter = new NewsListAdapter(entity.getNewsListBeanList());
        // Uses the child-click listener rather than item click. It fires only for child views that
        // the nested adapter registers as clickable, not for taps on the whole row.
        newsListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewsListBean newsListBean = newsListAdapter.getData().get(position);
                NewsDetailActivity.start(mContext, newsListBean.getArticleId());
            }
        });
        helper.getView(R.id.btn_solution_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsListActivity.start(mContext);
            }
        });
        recyclerView.setAdapter(newsListAdapter);
    }

    private void setupSolution(BaseViewHolder helper, final TabHomeEntity entity) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(entity.getCategoryTitle()));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final TabHomeSolutionAdapter tabHomeSolutionAdapter = new TabHomeSolutionAdapter(entity.getSolutionBeanList());
        tabHomeSolutionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SolutionBean solutionBean = tabHomeSolutionAdapter.getData().get(position);
                SolutionDetailActivity.start(mContext, solutionBean);
            }
        });
        helper.getView(R.id.btn_solution_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a debug build this button opens the news list. Otherwise it opens the
                // solution list and passes the solutions currently shown.
                if (AppUtils.isDebug()) {
                    NewsListActivity.start(mContext);
                } else {
                    Intent intent = new Intent(mContext, SolutionListActivity.class);
                    // The cast needs the adapter's backing list to be Serializable at runtime,
                    // otherwise putExtra throws ClassCastException.
                    intent.putExtra("data", (Serializable) tabHomeSolutionAdapter.getData());
                    mContext.startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(tabHomeSolutionAdapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabHomeEntity item) {
        // The view type was fixed when the holder was created from the entity's item type, so each
        // case pairs with a layout registered in the constructor.
        switch (helper.getItemViewType()) {
            case TabHomeEntity.TYPE_BANNER:
                setupBanner(helper, item);
                break;
            case TabHomeEntity.TYPE_COURSE_CATEGORY:
                setupCourseCategory(helper, item);
                break;
            case TabHomeEntity.TYPE_ARTICLE:
                setupInfoFlipper(helper, item);
                break;
            case TabHomeEntity.TYPE_TOPIC:
                setupTopic(helper, item);
                break;
            case TabHomeEntity.TYPE_LECTURE:
                setupLecture(helper, item);
                break;
            case TabHomeEntity.TYPE_TEACHER:
                setupTeacher(helper, item);
                break;
            case TabHomeEntity.TYPE_NEWS_LIST:
                setupNews(helper, item);
                break;
            case TabHomeEntity.TYPE_SOLUTION:
                setupSolution(helper, item);
                break;
            // Unknown types are left exactly as inflated.
            default:
                break;
        }
    }

    /**
     * Acts only on the most recently bound banner. Calling it before any banner bind is a no-op.
     */
    public void stopAutoPlay() {
        if (bannerView != null) {
            bannerView.stopAutoPlay();
        }
    }

    public void startAutoPlay() {
        if (bannerView != null) {
            bannerView.startAutoPlay();
        }
    }

    /**
     * Shares click types 3, 4 and 5 with the topic image. Here types 1 and 2 both open a web view,
     * and any other type is ignored.
     */
    private void handleBannerClick(BannerBean bannerBean) {
        if (bannerBean.getAdvClickType() == 4) {
            TeacherListActivity.start(mContext);
        } else if (bannerBean.getAdvClickType() == 5) {
            TeacherDetailNewActivity.start(mContext, bannerBean.getTechId());
        } else if (bannerBean.getAdvClickType() == 3) {
            FirstProductDetailActivity.start(mContext, bannerBean.getProductId(), "");
        } else if (bannerBean.getAdvClickType() == 1 || bannerBean.getAdvClickType() == 2) {
            // Type 2 shows the advertisement description with hasDes set to true. Type 1 loads the
            // link and does nothing when the link is null or empty.
            boolean hasDes = bannerBean.getAdvClickType() == 2;
            if (hasDes) {
                WebViewActivity.start(mContext, bannerBean.getAdvTitle(), hasDes, bannerBean.getAdvDescription());
            } else {
                if (bannerBean.getLink() == null || bannerBean.getLink().length() == 0)
                    return;
                WebViewActivity.start(mContext, bannerBean.getAdvTitle(), hasDes, bannerBean.getLink());
            }
        }
    }
}
