/*
 * Search results screen: it takes the term from the "search_content" extra, fills the search field
 * with it and pages between two SearchContentFragment instances (index 0 and 1) built with that
 * term. A keyboard search records history and asks the fragment behind the selected tab for a new
 * search. Switching tabs repeats the current field text on the newly selected fragment with the
 * new-search flag off. In the lite build only the first fragment is paged and the tab strip is
 * hidden.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.home.fragment.SearchContentFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchContentActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ClearEditText searchEditText;

    /**
     * Both fragments are kept as fields so searchWithTab can call them directly instead of going
     * through the adapter.
     */
    private SearchContentFragment allFragment, contentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_content_layout;
    }

    private void bindListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This passes false, unlike the keyboard search, so a tab change is not treated as
                // a fresh query.
                searchWithTab(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    StringUtils.hideKeyboard(mContext);
                    // History is written here as well as in SearchActivity, so terms refined on
                    // this screen also show up in the history list there.
                    AppUtils.addSearchHistory(searchEditText.getTextString());
                    searchWithTab(true);

                    return true;
                }
                return false;
            }
        });
    }

    private void searchWithTab(boolean isNewSearch) {
        // Tab position follows the order in which fragments were added in initView. Position 0 is
        // allFragment; any other position is contentFragment, which is paged only outside the lite
        // build.
        if (tabLayout.getSelectedTabPosition() == 0) {
            allFragment.search(searchEditText.getTextString(), isNewSearch);
        } else {
            contentFragment.search(searchEditText.getTextString(), isNewSearch);
        }
    }

    @Override
    protected void initView() {
        String searchString = getIntent().getStringExtra("search_content");
        findViewByIdAndClickListener(R.id.btn_cancel);
        searchEditText = findViewById(R.id.et_search);
        searchEditText.setText(searchString);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        List<BaseFragment> fragments = new ArrayList<>();
        allFragment = SearchContentFragment.newInstance(0, searchString);
        // contentFragment is always created, even when the lite check below keeps it out of the
        // pager.
        contentFragment = SearchContentFragment.newInstance(1, searchString);
        fragments.add(allFragment);
        if (!AppUtils.isLiteApp()) {
            fragments.add(contentFragment);
        }
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.tabSearchArrays));
        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Tabs are built here from the adapter's pages and titles; the selection listener is added
        // afterwards in bindListeners.
        tabLayout.setupWithViewPager(viewPager);

        bindListeners();
        emptyInit();
        if (AppUtils.isLiteApp()) {
            // With a single page there is nothing to switch to, so the strip is hidden; the one
            // tab stays selected at position 0 for searchWithTab.
            tabLayout.setVisibility(View.GONE);
        }
    }

    private void emptyInit() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
