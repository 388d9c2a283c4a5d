/*
 * Feeds a lecture tab list with two row types, chosen by each entry's item type: a banner row and
 * category rows. The banner row sizes itself to the screen width and starts the carousel. It keeps
 * the Banner in a field so the host can start or stop autoplay, and taps go through
 * handleBannerClick. Each category row hosts a horizontal nested list of lectures built from the
 * category's teacher list, plus a "more" control that opens a list for that category.
 */
package com.pelralia.educationproject.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.TabLectureCategoryBean;
import com.pelralia.educationproject.bean.TabLectureEnty;
import com.pelralia.educationproject.mvp.lecture.activity.MoreLectureListActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.BannerImageLoader;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class TabLectureAdapter extends BaseMultiItemQuickAdapter<TabLectureEnty,BaseViewHolder>{

    /**
     * Holds the most recently bound banner view. It stays null until a banner row binds, which is
     * why both autoplay methods check it.
     */
    private Banner banner;

    public TabLectureAdapter(List<TabLectureEnty> data) {
        super(data);
        addItemType(TabLectureEnty.TYPE_BANNER, R.layout.item_tab_lecture_banner);
        addItemType(TabLectureEnty.TYPE_LECTURE, R.layout.item_tab_lecture_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabLectureEnty item) {
        // Entries of any other type fall through the switch and are not bound.
        switch (item.getItemType()){
            case TabLectureEnty.TYPE_BANNER:
                bindBanner(helper,item);
                break;
            case TabLectureEnty.TYPE_LECTURE:
                bindCategory(helper,item);
                break;
        }
    }

    private void bindBanner(BaseViewHolder holder, TabLectureEnty entry){
        View contentView = holder.getView(R.id.rl_banner_content);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int width = StringUtils.getScreenWidth(mContext);
        params.width = width;
        // Height keeps a 1.875:1 ratio. On a 1080-pixel-wide screen this gives 1080 / 1.875 = 576
        // pixels, truncated by the int cast.
        params.height = (int) (width / 1.875f);
        contentView.setLayoutParams(params);
        banner = holder.getView(R.id.banner);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(entry.getBannerBeanList());
        banner.start();
        // The listener reads the list from the entry at click time, so the position indexes the
        // same list given to setImages.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean bannerBean = entry.getBannerBeanList().get(position);
                handleBannerClick(bannerBean);
            }
        });
    }

    private void bindCategory(BaseViewHolder holder,TabLectureEnty item){
        final TabLectureCategoryBean lectureCategoryBean = item.getLectureCategoryBean();
        // Returning here also skips setting the "more" click listener, so a row with no category
        // data gets no new handlers.
        if (lectureCategoryBean==null){
            return;
        }
        holder.setText(R.id.tv_category_title,StringUtils.nullToEmpty(lectureCategoryBean!=null?lectureCategoryBean.getProjectName():""));
        RecyclerView rvLectureCategory = holder.getView(R.id.rv_lecture_category);
        // A new layout manager and a new child adapter are created each time this row binds.
        rvLectureCategory.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        if (lectureCategoryBean!=null&&lectureCategoryBean.getFamousTeacherList()!=null&&lectureCategoryBean.getFamousTeacherList().getRows()!=null){
            List<LectureBean> lectureBeans = lectureCategoryBean.getFamousTeacherList().getRows();
            TabHomeLectureAdapter tabHomeLectureAdapter = new TabHomeLectureAdapter(lectureBeans);
            rvLectureCategory.setAdapter(tabHomeLectureAdapter);
            //添加item点击事件
            tabHomeLectureAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the child adapter's own data, which is the rows list passed to it
                    // above.
                    LectureBean lectureBean= (LectureBean) tabHomeLectureAdapter.getData().get(position);
                    FirstProductDetailActivity.start(mContext,lectureBean.getProductId(),lectureBean.getName());
                }
            });
        }
        holder.getView(R.id.ll_more_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MoreLectureListActivity.class);
                // The category's project code is passed under the "categoryId" extra key.
                intent.putExtra("categoryId",lectureCategoryBean.getProjectCode());
                mContext.startActivity(intent);
            }
        });
    }

    public void startBannerAutoPlay() {
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    public void stopBannerAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * 处理banner跳转
     *
     * @param clickResult
     */
    private void handleBannerClick(BannerBean clickResult) {
        // Click type 3 opens product details with an empty title. Type 2 opens a web page that
        // renders the ad description as HTML. Any other type opens the link as a URL, and the
        // click is dropped when that link is null or empty.
        if (clickResult.getAdvClickType() == 3){
            //跳转到商品详情
            FirstProductDetailActivity.start(mContext,clickResult.getProductId(),"");
            return;
        }
        boolean isHtml = clickResult.getAdvClickType() == 2;
        if (!isHtml && (clickResult.getLink() == null || clickResult.getLink().length() == 0)) {
            return;
        }
        WebViewActivity.start(mContext, clickResult.getAdvTitle(), isHtml, isHtml ? clickResult.getAdvDescription() : clickResult.getLink());
    }
}
