/*
 * Search entry screen: it shows hot keywords fetched through SearchPresenter and the locally
 * stored search history as tappable chips, next to a search field. Every route to a search (hot
 * chip, history chip, keyboard search action) goes through startSearch. startSearch records the
 * term in history and opens SearchContentActivity with the term under the "search_content" extra.
 * History is reloaded from AppUtils in onResume, so a term added just before leaving appears on
 * return. The remove button opens a reused confirmation dialog that clears history and redraws the
 * list.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.HotKeyWordBean;
import com.pelralia.educationproject.module.home.contract.SearchContract;
import com.pelralia.educationproject.home.presenter.SearchPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;
import com.pelralia.educationproject.widget.TipsDialog;
import com.nkdxt.education.R;

import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.SearchView {

    private CustomFlexboxLayout hotContent, historyContent;
    private ClearEditText searchEditText;

    private TipsDialog removeHistoryDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public void showHotKeywords(boolean isSuccess, List<HotKeyWordBean> dataList) {
        hotContent.setData(dataList);
    }

    @Override
    protected void initView() {
        // Both buttons send their taps to onClick below.
        findViewByIdAndClickListener(R.id.btn_remove);
        findViewByIdAndClickListener(R.id.btn_cancel);

        hotContent = findViewById(R.id.hot_content);
        historyContent = findViewById(R.id.history_content);
        searchEditText = findViewById(R.id.et_search);

        bindSearchAction();
        bindItemClickListeners();

        // Views and chip listeners are bound before the request, so the hot list view exists by
        // the time showHotKeywords is called back.
        mPresenter.requestHotKeywords(true, 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_remove:
                showRemoveHistoryDialog();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // historyContent stays null until initView has run, hence the guard.
        if (historyContent != null) {
            historyContent.setData(AppUtils.getSearchHistory());
        }
    }

    private void bindItemClickListeners() {
        hotContent.setItemClickListener(new CustomFlexboxLayout.ItemClickListener() {
            @Override
            public void onItemClick(Object itemData) {
                // Each chip source holds a different item type: hot chips hold HotKeyWordBean and
                // history chips hold plain strings, matching what was passed to their setData
                // calls.
                startSearch(((HotKeyWordBean) itemData).getKeywords());
            }
        });
        historyContent.setItemClickListener(new CustomFlexboxLayout.ItemClickListener() {
            @Override
            public void onItemClick(Object itemData) {
                startSearch((String) itemData);
            }
        });
    }

    private void bindSearchAction() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed (returns true). Any other action
                // returns false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    StringUtils.hideKeyboard(mContext);
                    startSearch(searchEditText.getTextString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 保存历史记录，跳转搜索界面
     */
    private void startSearch(String content) {
        // Null or empty terms are dropped silently, so an empty field neither adds history nor
        // opens the results screen.
        if (content == null || content.length() == 0) {
            return;
        }
        AppUtils.addSearchHistory(content);
        Intent intent = new Intent(mContext, SearchContentActivity.class);
        // This key must match the one SearchContentActivity reads in its initView.
        intent.putExtra("search_content", content);
        startActivity(intent);
    }


    /**
     * 显示删除历史记录对话框
     */
    private void showRemoveHistoryDialog() {
        // The dialog is created once and reused on later taps; its texts and confirm listener are
        // set again before each show.
        if (removeHistoryDialog == null) {
            removeHistoryDialog = new TipsDialog(mContext);
        }
        removeHistoryDialog.setTitleText(R.string.dialog_default_title).setContent(R.string.serach_remove_tips).setCancelButton(R.string.cancel)
                .setConfirmButton(R.string.search_remove_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.clearHistory();
                        // Reloading from AppUtils rather than just emptying the view keeps the
                        // list in step with whatever storage holds after the clear.
                        historyContent.setData(AppUtils.getSearchHistory());
                    }
                }).show();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
