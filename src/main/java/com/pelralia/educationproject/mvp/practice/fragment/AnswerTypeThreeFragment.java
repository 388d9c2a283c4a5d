/*
 * Shows a question made of material plus sub-questions: the material's type name, title and
 * picture on top, and a nested ViewPager of child pages below. initView builds one child fragment
 * per sub-question on each new view through the child fragment manager. It reports every page
 * change on RxBus with the sub-question's sort position. The host may call showChild before or
 * after the view exists: the index is kept in pendingChild and applied by initView.
 * getCurrentQuestion reads back the sub-question on screen.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.adapter.MainFragmentAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：ViewPager 中含子题的题目页(题型12): the material on top, its sub-questions in a pager
 * below, choices as AnswerTypeOneFragment and the others as AnswerTypeFourFragment.
 */
public class AnswerTypeThreeFragment extends BaseFragment {

    private int showType;
    private String from;
    private String paperId;
    private PaperItemBean.QLListBean question;
    /**
     * Starts as an empty list, so a question without sub-questions yields an empty pager rather
     * than a null list.
     */
    private List<PaperItemBean.QLListBean> children = new ArrayList<>();
    private ViewPager childPager;
    /**
     * A sub-question asked for before the pager exists.
     */
    private int pendingChild;

    public static AnswerTypeThreeFragment newInstance(int showType, String from, String paperId, PaperItemBean.QLListBean question) {
        AnswerTypeThreeFragment fragment = new AnswerTypeThreeFragment();
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        args.putString("from", from);
        args.putString("paperId", paperId);
        args.putSerializable("data", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_answer_type_three_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            showType = getArguments().getInt("showType");
            from = getArguments().getString("from");
            paperId = getArguments().getString("paperId");
            question = (PaperItemBean.QLListBean) getArguments().getSerializable("data");
        }
        // The field points to the question's own list, so pager indexes match the sub-question
        // list.
        if (question != null && question.getQSublevelList() != null) {
            children = question.getQSublevelList();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs each time the view is new, so the sub-question pages are built for this view's child
     * fragment manager.
     */
    @Override
    public void initView() {
        if (question == null) return;
        TextView typeNameView = findViewById(R.id.tv_question_type_name);
        TextView titleView = findViewById(R.id.tv_question_title);
        ImageView titleImage = findViewByIdAndClickListener(R.id.iv_title_image);
        typeNameView.setText(StringUtils.nullToEmpty((Object) question.getQuestionTypeName()));
        titleView.setText(StringUtils.nullToEmpty((Object) question.getQuestionTitle()));
        // The picture is shown only when it is non-null and non-empty.
        if (question.getPicture() != null && question.getPicture().length() > 0) {
            titleImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, titleImage, question.getPicture(), true);
        } else {
            titleImage.setVisibility(View.GONE);
        }
        List<BaseFragment> fragments = new ArrayList<>();
        for (PaperItemBean.QLListBean child : children) {
            // Types 1, 2 and 6 get the choice page with autoNext off, so a tap never posts a
            // next-page event from inside the material; any other type uses
            // AnswerTypeFourFragment.
            if (child.getQuestionType() == 1 || child.getQuestionType() == 2 || child.getQuestionType() == 6) {
                fragments.add(AnswerTypeOneFragment.newInstance(false, from, showType, paperId, child));
            } else {
                fragments.add(AnswerTypeFourFragment.newInstance(showType, paperId, child));
            }
        }
        childPager = findViewById(R.id.vp_child_question);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible child resumed; the pages
        // beside it stay at STARTED.
        childPager.setAdapter(new MainFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        childPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The activity updates its counter and favourite star from the flat index.
                RxBus.getInstance().post(new PaperDetailEvent(PaperDetailEvent.Type.TYPE_VIEWPAGER_PARENT_CHILD_NEXT,
                        children.get(position).getSortPosition(), showType));
            }
        });
        // Page 0 is the pager's default, so only a later index in range is applied. Example:
        // pendingChild 2 with three children jumps to the third page without animation.
        if (pendingChild > 0 && pendingChild < children.size()) {
            childPager.setCurrentItem(pendingChild, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_image && question != null && getActivity() != null) {
            // Opens the material's picture full size.
            AppUtils.showSingleImage(getActivity(), question.getPicture());
        }
    }

    /**
     * The sub-question on screen, or null when there is none.
     */
    public PaperItemBean.QLListBean getCurrentQuestion() {
        // Returns null before initView has made the pager or when there are no sub-questions;
        // otherwise the pager's current index points into children.
        if (childPager == null || children.size() == 0) return null;
        return children.get(childPager.getCurrentItem());
    }

    /**
     * The index is stored first, so a call made before the view exists, or before a recreated
     * view, is still honoured by initView. Out-of-range indexes are stored but not applied now.
     */
    public void showChild(int subPosition) {
        pendingChild = subPosition;
        if (childPager != null && subPosition >= 0 && subPosition < children.size()) {
            childPager.setCurrentItem(subPosition, false);
        }
    }
}
