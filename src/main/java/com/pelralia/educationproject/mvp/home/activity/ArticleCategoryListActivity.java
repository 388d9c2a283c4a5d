/*
 * Builds the news screen from the article categories that ArticleTypePresenter loads. When they
 * arrive, each category gets an ArticleCategoryChildFragment keyed by its id, with the category
 * name as the tab title. The tabs are then linked to the pager.
 */
package com.pelralia.educationproject.mvp.home.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.ArticleCategoryBean;
import com.pelralia.educationproject.module.home.contract.ArticleCategoryContract;
import com.pelralia.educationproject.module.home.presenter.ArticleTypePresenter;
import com.pelralia.educationproject.mvp.home.fragment.ArticleCategoryChildFragment;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯：每个文章分类一页
 */
public class ArticleCategoryListActivity extends BaseMvpActivity<ArticleTypePresenter> implements ArticleCategoryContract.ArticleTypeView {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected ArticleTypePresenter createPresenter() {
        return new ArticleTypePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_viewpager_layout;
    }

    @Override
    public boolean isCheckKeyBackDoubleClick() {
        return false;
    }

    @Override
    protected void initView() {
        initTitle("资讯");
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // The pager and tabs stay empty until onArticleTypesLoaded runs.
        mPresenter.loadArticleTypes(true);
    }

    @Override
    public void onArticleTypesLoaded(List<ArticleCategoryBean> types) {
        // A null result leaves the screen empty.
        if (types == null) {
            return;
        }
        List<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ArticleCategoryBean bean : types) {
            fragments.add(ArticleCategoryChildFragment.newInstance(bean.getId()));
            // Fragments and titles are added in the same loop, so tab i labels page i.
            titles.add("" + bean.getItemName());
        }
        viewPager.setAdapter(new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Keeps every page alive, so switching tabs does not rebuild a category's fragment.
        viewPager.setOffscreenPageLimit(titles.size());
        // More than five tabs scroll. For example, 6 categories give scrollable tabs and 5 give
        // fixed ones.
        tabLayout.setTabMode(titles.size() > 5 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }
}
