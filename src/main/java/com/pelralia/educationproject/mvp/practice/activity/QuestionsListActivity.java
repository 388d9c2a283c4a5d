/*
 * Hosts three ErrorQuestionListFragment pages in a view pager, titled from the
 * wrongQuestionsArrays resource, for either the wrong-question book or the favorites book. type
 * and dataId come from the intent and are passed unchanged to every page. The right-hand clear
 * button does not clear anything itself; it only broadcasts an EventMessage with CODE_257 over
 * RxBus.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.base.BaseViewpagerActivity;
import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.mvp.practice.fragment.ErrorQuestionListFragment;
import com.pelralia.educationproject.utils.RxBus;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 错题集
 */

public class QuestionsListActivity extends BaseViewpagerActivity {

	private int type;//0错题集 1收藏集
	private String dataId;

	public static void start(Context context, int type, String dataId) {
		Intent intent = new Intent(context, QuestionsListActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("dataId", dataId);
		context.startActivity(intent);
	}

	@Override
	protected void initView() {
		// Any type other than 0 gets the favorites title.
		initTitle(type == 0 ? "错题本" : "收藏本", "清除", -1);
		super.initView();
		findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RxBus.getInstance().post(new EventMessage(EventMessage.CODE_257));
			}
		});
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Read before super.onCreate, so type and dataId already hold the intent values if the
		// base setup calls initView or getFragments.
		type = getIntent().getIntExtra("type", 0);
		dataId = getIntent().getStringExtra("dataId");
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getTitleArrayId() {
		return R.array.wrongQuestionsArrays;
	}

	@Override
	public List<BaseFragment> getFragments() {
		List<BaseFragment> fragments = new ArrayList<>();
		// Pages are created in the order 1, 3, 2, and each pairs by position with an entry of the
		// title array.
		fragments.add(ErrorQuestionListFragment.newInstance(type, 1, dataId));
		fragments.add(ErrorQuestionListFragment.newInstance(type, 3, dataId));
		fragments.add(ErrorQuestionListFragment.newInstance(type, 2, dataId));
		return fragments;
	}
}
