/*
 * Runs a ViewPager of guide pages with one GuideFragment per entry in a variant-specific resource
 * array. Below it sits a row of plain dots, and a single selected dot slides over them in step
 * with the scroll. On start a terms dialog appears: declining finishes the activity, agreeing sets
 * "key_first_use" to false. Tapping either link in the dialog asks PageListPresenter.loadPage for
 * that document, and showPage opens the returned HTML in WebViewActivity with a matching title.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.pelralia.educationproject.adapter.GuideAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.base.BaseUIFragment;
import com.pelralia.educationproject.login.contract.PageListContract;
import com.pelralia.educationproject.login.presenter.PageListPresenter;
import com.pelralia.educationproject.mvp.others.fragment.GuideFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.TipsDialog;
import com.nkdxt.education.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导航页
 */

public class GuideActivity extends BaseMvpActivity<PageListPresenter> implements PageListContract.View2 {

    private ViewPager viewPager;
    /**
     * The single highlighted dot, moved by changing its leftMargin rather than by swapping dot
     * states.
     */
    private View circleIndicator;
    private LinearLayout lineContent;
    /**
     * Pixel distance between the left edges of the first two dots, measured once after layout;
     * until then it is 0, so any scroll keeps the highlighted dot at margin 0.
     */
    private int circleSpacing;

    /**
     * Created on the first showAgreementDialog call and reused afterwards.
     */
    private TipsDialog tipsDialog;

    @Override
    protected PageListPresenter createPresenter() {
        return new PageListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        circleIndicator = findViewById(R.id.iv_select_circle);
        // Marked selected so it draws in its selected state, unlike the plain dots added in
        // setupIndicators.
        circleIndicator.setSelected(true);
        lineContent = findViewById(R.id.ll_line_content);

        List<BaseUIFragment> baseUIFragments = new ArrayList<>();
        // Only the array's length is used here and in setupIndicators: it sets the number of pages
        // and of dots.
        int[] guideColors = getResources().getIntArray(AppUtils.isSaibaoApp() ? R.array.guideSBPicArrays : R.array.guidePicArrays);
        for (int i = 0; i < guideColors.length; i++) {
            // Each fragment receives only its index.
            GuideFragment guideFragment = GuideFragment.newInstance(i);
            baseUIFragments.add(guideFragment);
        }
        GuideAdapter adapter = new GuideAdapter(getSupportFragmentManager(), baseUIFragments);
        viewPager.setAdapter(adapter);
        setupIndicators(guideColors);

        showAgreementDialog();
    }

    private void showAgreementDialog() {
        // The dialog and its spans are built once; later calls reuse the same dialog.
        if (tipsDialog == null) {
            String content = "\t\t请你务必审慎阅读、充分理解\"用户协议\"和\"隐私政策\"各条款,包括但不限于:为了向您提供阅读视频学习等服务,我们需要收集您的设备信息、操作日志等个人信息。您可阅读《用户协议》和《隐私政策》,了解详细信息。如您同意,请点击\"同意\"开始接受我们的服务。";
            SpannableString spannableString = new SpannableString(content);
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResourcesColor(R.color.themeColor));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    requestAgreement(1);
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResourcesColor(R.color.themeColor));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    requestAgreement(2);
                }
            };
            // Both clickable ranges are fixed character offsets into content, so any change to the
            // text changes which characters they cover.
            spannableString.setSpan(clickableSpan1, 82, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan2, 89, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsDialog = new TipsDialog(mContext);
            tipsDialog.setTitleText("服务协议与隐私政策")
                    .setCancelButton("暂不使用", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining the terms closes the guide instead of leaving it open
                            // behind the dialog.
                            GuideActivity.this.finish();
                        }
                    }).setConfirmButton("同意", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing ends the first use: the next start skips the guide.
                    SharedPrefsHelper.getInstance().putBoolean("key_first_use", false);
                }
            }).build().setContent(spannableString, true);
        }
        // Keeps a repeated call from showing the dialog a second time.
        if (!tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    /**
     * Builds {"Key":key,"IsHtml":"1"} and also passes key as its own argument; showPage chooses
     * the page title by key, 1 or 2.
     */
    private void requestAgreement(int key) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("Key", key);
        hashMap.put("IsHtml", "1");
        mPresenter.loadPage(true, new Gson().toJson(hashMap), key);
    }

    public void requestStoragePermission() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                    }
                });

    }

    private void setupIndicators(int[] guideColors) {
        // One dot per page; every dot except the last gets a 5dp right margin, so the measured
        // spacing is the dot size plus 5dp in pixels.
        for (int i = 0; i < guideColors.length; i++) {
            View view = new View(mContext);
            // The guide_circle_radius dimension is used as both width and height of each dot.
            int guide_circle_radius = (int) getResources().getDimension(R.dimen.guide_circle_radius);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(guide_circle_radius, guide_circle_radius);
            if (i != guideColors.length - 1) {
                layoutParams.rightMargin = StringUtils.dp2px(mContext, 5);
            }
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.guide_circle_shape);
            lineContent.addView(view);
        }

        // The listener removes itself on its first call, so circleSpacing is measured once;
        // reading child 1 needs at least two pages.
        lineContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lineContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                circleSpacing = lineContent.getChildAt(1).getLeft() - lineContent.getChildAt(0).getLeft();
            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleIndicator.getLayoutParams();
        // The starting margin copies the row's x position at the moment this runs.
        layoutParams.leftMargin = (int) lineContent.getX();
        circleIndicator.setLayoutParams(layoutParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With circleSpacing 30px, position 1 and positionOffset 0.5, the margin is 15 +
                // 30 = 45px, halfway between the second and third dots.
                int leftMargin = (int) (circleSpacing * positionOffset) + position * circleSpacing;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleIndicator.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                circleIndicator.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showPage(String content, int key) {
        // Key 1 gets the user-agreement title and key 2 the privacy-policy title; any other key
        // opens the page without a title extra.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        if (key == 1) {
            intent.putExtra("title", getResourcesString(R.string.activity_user_register));
        } else if (key == 2) {
            intent.putExtra("title", getResourcesString(R.string.activity_privacy_policy));
        }
        intent.putExtra("HtmlStr", content);
        intent.putExtra("isHtmlStr", true);
        startActivity(intent);
    }
}
