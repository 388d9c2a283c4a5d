/*
 * Bottom sheet that reuses the two-wheel select layout with only the first wheel, filled with one
 * row per whole score from 0 to maxScore. Confirm closes the dialog and reports the selected row
 * index as the score; cancel only closes it.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  自评分弹窗:在0到满分之间选一个整数分
 */
public class ScoreDialog extends Dialog {

    private OnScoreListener scoreListener;

    public ScoreDialog(Context context, int maxScore) {
        super(context, R.style.NewDialogStyle);
        setContentView(R.layout.dialog_wheel_select_layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("请选择分数");
        // Only one wheel is needed, so the layout's second wheel is hidden.
        findViewById(R.id.wv_second).setVisibility(View.GONE);
        // The row index is the score: row 0 is 0分, the last row is the full score.
        List<String> scores = new ArrayList<>();
        // maxScore 5 gives six rows, 0分 through 5分; a negative maxScore gives no rows.
        for (int i = 0; i <= maxScore; i++) {
            scores.add(i + "分");
        }
        final WheelView scoreWheel = findViewById(R.id.wv_first);
        scoreWheel.setData(scores);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // The dialog closes first; the wheel index is then read and passed on only if a
            // listener is set.
            dismiss();
            if (scoreListener != null) {
                scoreListener.onScore(scoreWheel.getSelectedIndex());
            }
        });
    }

    public void setOnScoreListener(OnScoreListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    public interface OnScoreListener {
        void onScore(int score);
    }
}
