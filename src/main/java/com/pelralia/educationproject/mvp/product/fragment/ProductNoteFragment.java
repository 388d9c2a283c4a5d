/*
 * Lists the student's notes for one product, page by page, and lets them add or delete notes.
 * Loading, adding and deleting all go through NotePresenter with Gson JSON bodies. The presenter
 * answers through showNotes, showNoteAdded and showNoteDeleted; the last two reset to page 1 and
 * reload. The current course comes from ProductTypeChangeEvent on RxBus and, when known, is
 * attached to a new note.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.VideoDetailNoteAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.contract2.NoteContract;
import com.pelralia.educationproject.presenter.NotePresenter;
import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.NoteAddDialog;
import com.pelralia.educationproject.widget.TipsDialog;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.socks.library.KLog;
import io.reactivex.functions.Consumer;

/**
 * 笔记：当前学员在这个产品下记的笔记，点一条可删除，"记笔记"为当前课程记一条。
 */
public class ProductNoteFragment extends BaseRefreshFragment<NotePresenter> implements NoteContract.View2 {
    private VideoDetailNoteAdapter noteAdapter;
    /**
     * Sent with every load and every new note.
     */
    private String productId;
    /**
     * 当前课程（随ProductTypeChangeEvent切换）
     */
    private ProductDetailCoursesBean courseBean;
    /**
     * Created on first use and reused afterwards, so the listener is set only once.
     */
    private NoteAddDialog noteAddDialog;

    public static ProductNoteFragment newInstance(String productId) {
        ProductNoteFragment fragment = new ProductNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productId = getArguments().getString("productId");
        }
        addDisposable(RxBus.getInstance().subscribe(ProductTypeChangeEvent.class, new Consumer<ProductTypeChangeEvent>() {
            @Override
            public void accept(ProductTypeChangeEvent event) throws Exception {
                // An event without a course keeps the previous one, so a new note still gets the
                // last known course.
                if (event.getCoursesBean() != null) {
                    courseBean = event.getCoursesBean();
                }
            }
        }));
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_note_layout;
    }

    @Override
    public void initView() {
        super.initView();
        noteAdapter = new VideoDetailNoteAdapter();
        recyclerView.setAdapter(noteAdapter);
        findViewByIdAndClickListener(R.id.btn_add);
        noteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tap on a note asks to delete it. The note object is taken now, so the dialog
                // deletes that note even if the list reloads meanwhile.
                confirmDelete(noteAdapter.getData().get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            showNoteAddDialog();
        }
    }

    private void showNoteAddDialog() {
        if (noteAddDialog == null) {
            noteAddDialog = new NoteAddDialog(mContext);
            noteAddDialog.setOnNoteAddListener(new NoteAddDialog.OnNoteAddListener() {
                @Override
                public void onNoteAdded(String content) {
                    // Without a course event, the note carries only the student, the product and
                    // the text.
                    Map<String, Object> map = new HashMap<>();
                    map.put("XueYuanId", AppUtils.getUserId());
                    map.put("ProductId", productId);
                    if (courseBean != null) {
                        map.put("CourseId", courseBean.getCourseId());
                        map.put("CatalogCourseId", courseBean.getCatalogCourseId());
                    }
                    map.put("Description", content);
                    // The result comes back through showNoteAdded.
                    mPresenter.submitNote(true, new Gson().toJson(map));
                }
            });
        }
        noteAddDialog.show();
    }

    private void confirmDelete(final NoteBean note) {
        new TipsDialog(mContext)
                .setContent("确定删除这条笔记吗？")
                .setCancelButton("取消")
                .setConfirmButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        // Deletes by the note's Id together with the student id.
                        map.put("Id", note.getId());
                        map.put("XueYuanId", AppUtils.getUserId());
                        mPresenter.deleteNote(true, new Gson().toJson(map));
                    }
                })
                .show();
    }

    @Override
    public void doHttpForRefresh(boolean showDialog, boolean cleanAdapter) {
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", AppUtils.getUserId());
        map.put("ProductId", productId);
        // PAGE_NO and PAGE_SIZE are inherited paging fields, sent as page and rows.
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        String json = new Gson().toJson(map);
        KLog.d("getCourseStudyNoteList json=====" + json);
        mPresenter.loadNotes(showDialog, json);
    }

    @Override
    public void showNotes(boolean success, List<NoteBean> data) {
        // A failed load hands null to setDataList instead of any data.
        setDataList(noteAdapter, success ? data : null);
    }

    @Override
    public void showNoteAdded() {
        // Back to page 1, so the reload fetches a fresh first page that includes the change.
        PAGE_NO = 1;
        doHttpForRefresh(false, false);
    }

    @Override
    public void showNoteDeleted() {
        PAGE_NO = 1;
        doHttpForRefresh(false, false);
    }

    @Override
    protected NotePresenter createPresenter() {
        return new NotePresenter(this);
    }

    @Override
    public boolean isSpecial() {
        return true;
    }
}
