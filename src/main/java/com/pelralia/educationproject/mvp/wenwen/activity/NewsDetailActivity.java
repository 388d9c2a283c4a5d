/*
 * Shows one news article by id: its HTML body in a WebView, favorite and thumb-up toggles with
 * counts, an optional linked product and a comment page. initView reads "articleId", wires the
 * views and the WebView progress callback, then loadArticle asks the presenter, and showNewsDetail
 * stores newsBean and loads the HTML. Only when the WebView reports progress 100 does bindContent
 * build the comment pager and the product and bottom bars. The contentLoaded flag makes that
 * happen once. Comment text is relayed over RxBus: code 262 brings text in, and taps post CODE_260
 * or CODE_261 out. The toggle callbacks adjust counts locally from the reply text.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.socks.library.KLog;
import io.reactivex.functions.Consumer;

import com.google.android.material.appbar.AppBarLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.NewsListBean;
import com.pelralia.educationproject.contract3.NewsContract;
import com.pelralia.educationproject.education.presenter.NewsPresenter;
import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.wenwen.fragment.CommentFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.WebViewHelper;
import com.pelralia.educationproject.widget.ChatRoomInputDialog;
import com.pelralia.educationproject.widget.MyTextView;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailActivity extends BaseMvpActivity<NewsPresenter> implements NewsContract.View2 {
    private String articleId;
    /**
     * Null until showNewsDetail receives the article; refreshCounts and bindContent return early
     * while it is null.
     */
    private NewsListBean newsBean;
    private TextView favoriteCountView;
    private TextView commentCountView;
    private TextView thumbUpCountView;
    private ViewPager viewPager;
    private WebView webView;
    private ProgressBar progressBar;
    private View collectionButton;
    private View commentButton;
    private View thumbsUpButton;
    private View inputContent;
    private MyTextView inputView;
    private ChatRoomInputDialog inputDialog;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;

    public static void start(Context context, String articleId) {
        Intent intent=new Intent(context,NewsDetailActivity.class);
        intent.putExtra("articleId",articleId);
        context.startActivity(intent);
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public void showNewsDetail(NewsListBean newsListBean) {
        // Stored even when null, in which case nothing on screen changes and the WebView never
        // gets content.
        newsBean=newsListBean;
        if(newsBean!=null){
            initTitle(newsBean.getTitle());
            collectionButton.setSelected(newsBean.isFavoriteStatus());
            thumbsUpButton.setSelected(newsBean.isThumbUpStatus());
            WebViewHelper.loadHtml(webView,newsBean.getAppDescriptionStr());
            // The product section starts hidden; bindContent shows it later if the article links a
            // product.
            findViewById(R.id.ll_product_content).setVisibility(View.GONE);
            refreshCounts();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail_layout;
    }

    private void loadArticle(){
        Map<String, Object> map = new HashMap<>();
        map.put("ArticleId",articleId);
        // Guests send only ArticleId. Logged-in users also send XueYuanId, and collectArticle and
        // thumbUpArticle build the same body.
        if(AppUtils.isLoggedIn()){
            map.put("XueYuanId", AppUtils.getUserId());
        }
        KLog.d("map=====" + map.toString());
        String data = new Gson().toJson(map);
        mPresenter.loadNewsDetail(true, data);
    }

    private void refreshCounts(){
        if(newsBean==null){
            return;
        }
        // %s prints the count as-is, so 12 thumbs-up shows as 赞12.
        thumbUpCountView.setText(String.format("赞%s",newsBean.getThumbUpCount()));
        favoriteCountView.setText(String.format("收藏%s",newsBean.getFavoriteCount()));
    }
    /**
     * Set by the first bindContent call, so later progress-100 callbacks do not rebuild the pager
     * or re-register the buy click.
     */
    private boolean contentLoaded=false;
    private void setupViewPager(){
        List<BaseFragment> fragments=new ArrayList<>();
        // A single page: the comment list for this article, created with 0 as its first argument.
        fragments.add(CommentFragment.newInstance(0,articleId));

        DefaultViewPagerAdapter adapter=new DefaultViewPagerAdapter(getSupportFragmentManager(),fragments,null);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays alive.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void bindContent(){
        if(newsBean==null||contentLoaded){
            return;
        }
        contentLoaded=true;
        setupViewPager();
        // The product bar shows only when getJumpProduct is non-null. The bottom bar and the input
        // row show only for students.
        findViewById(R.id.ll_product_content).setVisibility(newsBean.getJumpProduct()==null?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_bottom_content).setVisibility(AppUtils.isStudent()?View.VISIBLE:View.GONE);
        inputContent.setVisibility(AppUtils.isStudent()?View.VISIBLE:View.GONE);
        if(newsBean.getJumpProduct()==null){
            return;
        }
        TextView productTitleView=findViewById(R.id.tv_product_title);
        productTitleView.setText(StringUtils.nullToEmpty(newsBean.getJumpTite()));
        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ""+ turns a null title into the text "null" instead of passing null.
                FirstProductDetailActivity.start(mContext,newsBean.getJumpProduct(),""+newsBean.getJumpTite());
            }
        });
    }

    private void collapseAppBar(){
        // Collapses without animation, then feeds the behavior a non-touch pre-scroll of
        // viewPager.getTop() pixels, as if the pager had been dragged up by that distance.
        appBarLayout.setExpanded(false,false);
        CoordinatorLayout.LayoutParams layoutParams= (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior= layoutParams.getBehavior();
        if(behavior!=null){
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, viewPager, 0, viewPager.getTop(), new int[]{0,0}, ViewCompat.TYPE_NON_TOUCH);
        }
    }

    private void collectArticle(){
        Map<String, Object> map = new HashMap<>();
        map.put("ArticleId",articleId);
        if(AppUtils.isLoggedIn()){
            map.put("XueYuanId", AppUtils.getUserId());
        }
        KLog.d("map=====" + map.toString());
        String data = new Gson().toJson(map);
        mPresenter.toggleFavorite(true, data);
    }

    private void thumbUpArticle(){
        Map<String, Object> map = new HashMap<>();
        map.put("ArticleId",articleId);
        if(AppUtils.isLoggedIn()){
            map.put("XueYuanId", AppUtils.getUserId());
        }
        KLog.d("map=====" + map.toString());
        String data = new Gson().toJson(map);
        mPresenter.toggleThumbUp(true, data);
    }

    @Override
    public void initView() {
        super.initView();
        appBarLayout=findViewById(R.id.appBarLayout);
        coordinatorLayout=findViewById(R.id.coordinatorLayout);
        inputView=findViewById(R.id.et_input);
        inputContent = findViewByIdAndCheckLoginClickListener(R.id.ll_input_content);
        articleId=getIntent().getStringExtra("articleId");
        initTitle("");
        collectionButton =findViewByIdAndCheckLoginClickListener(R.id.btn_collection);
        commentButton = findViewByIdAndCheckLoginClickListener(R.id.btn_comment);
        thumbsUpButton = findViewByIdAndCheckLoginClickListener(R.id.btn_thumbs_up);
        favoriteCountView=findViewById(R.id.tv_favoritecount);
        commentCountView=findViewById(R.id.tv_commentcount);
        thumbUpCountView=findViewById(R.id.tv_thumbupcount);
        viewPager=findViewById(R.id.viewPager);
        progressBar=findViewById(R.id.progressBar);
        webView=findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 binds the extra content and hides the bar. Any lower value shows
                // the bar at that value, so 40 shows a 40 progress bar.
                if(newProgress==100){
                    bindContent();
                    progressBar.setVisibility(View.INVISIBLE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        addDisposable(RxBus.getInstance().subscribe(EventMessage.class, new Consumer<EventMessage>() {
            @Override
            public void accept(EventMessage eventMessage) throws Exception {
                int code=eventMessage.getCode();
                // Code 262 must carry a String. It is kept in inputText so the send button can
                // post it back.
                if(code==262){
                    inputText=(String) eventMessage.getData();
                    inputView.setText(inputText);
                }
            }
        }));
        loadArticle();
    }

    private String inputText;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_input_content:{
                collapseAppBar();
                // Collapses the header first so the comment page is in view, then posts CODE_260
                // with no data.
                RxBus.getInstance().post(new EventMessage(EventMessage.CODE_260));
                break;
            }
            case R.id.btn_collection:{
                collectArticle();
                break;
            }
            case R.id.btn_thumbs_up:{
                thumbUpArticle();
                break;
            }
            case R.id.btn_send:{
                collapseAppBar();
                // Sends the most recent text received under code 262, which is null if none has
                // arrived yet.
                RxBus.getInstance().post(new EventMessage(EventMessage.CODE_261,inputText));
                break;
            }
            default:break;
        }
    }

    @Override
    public void onThumbUpToggled(String result) {
        // As with favorites, a reply without "取消" means the thumb-up is now on.
        boolean selected=!result.contains("取消");
        thumbsUpButton .setSelected(selected);
        newsBean.setThumbUpStatus(selected);
        // The count is adjusted locally without a reload. For example, 5 becomes 6 when selected,
        // and 0 would become -1 on a cancel, so it is clamped to 0.
        int thumbUpCount=newsBean.getThumbUpCount()+(selected?1:-1);
        newsBean.setThumbUpCount(Math.max(thumbUpCount,0));
        thumbUpCountView.setText(String.format("点赞%s",newsBean.getThumbUpCount()));
        refreshCounts();
    }

    @Override
    public void onFavoriteToggled(String result) {
        boolean selected=!result.contains("取消");
        collectionButton.setSelected(selected);
        newsBean.setFavoriteStatus(selected);
        // The same local adjustment as thumb-up: plus 1 when selected, minus 1 otherwise, never
        // below 0.
        int favoriteCount=newsBean.getFavoriteCount()+(!selected?-1:1);
        newsBean.setFavoriteCount(Math.max(favoriteCount,0));
        refreshCounts();
    }
}
