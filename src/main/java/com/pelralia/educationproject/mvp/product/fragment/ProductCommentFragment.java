/*
 * Shows a paged list of comments and replies for a product, or for one selected course of it, and
 * lets the user post a comment, reply to a comment or a reply, and follow a reply's sender. Each
 * action builds a key/value map, serializes it to JSON with Gson and hands it to CommentPresenter.
 * Results come back through showComments, showCommentSubmitted, showReplySubmitted and
 * onFollowToggled. The product detail comes from the arguments and is replaced by
 * ProductDetailBeanEvent type 2, which also sets whether the input bar is shown from the purchase
 * flag. The selected course comes from ProductTypeChangeEvent, which clears isInitData and reloads
 * at once if the fragment is visible.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.adapter.ProductCommentAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.contract2.CommentContract;
import com.pelralia.educationproject.presenter.CommentPresenter;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.ChatRoomInputDialog;
import com.pelralia.educationproject.widget.MyTextView;
import com.pelralia.educationproject.widget.ProductCommentInputDialog;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class ProductCommentFragment extends BaseRefreshFragment<CommentPresenter> implements CommentContract.View2 {
    private ProductCommentAdapter commentAdapter;
    private View inputContentView;
    private ChatRoomInputDialog chatRoomInputDialog;
    private MyTextView inputTextView;
    /**
     * Text typed into the chat dialog, kept after the dialog closes so btn_send can submit it. It
     * is null when the typed text was blank and after a successful submit.
     */
    private String pendingComment;
    private ProductCommentInputDialog commentInputDialog;

    /**
     * Read from the arguments. When true, comments are loaded and posted for the whole product,
     * without CourseId or SubjectDetailId.
     */
    private boolean isFirstActivity;
    /**
     * Held per instance, so each instance of this fragment keeps its own selected course and it
     * does not outlive that instance.
     */
    private ProductDetailCoursesBean courseBean;
    /**
     * May be null when the arguments carry no detail, which is why getProductId falls back to ""
     * and isBought to false.
     */
    private ProductDetailBean productDetail;

    /**
     * Returning "" rather than null keeps the ProductId key present in every request map.
     */
    private String getProductId() {
        return productDetail == null ? "" : productDetail.getProductId();
    }

    private boolean isBought() {
        return productDetail != null && productDetail.getIsBuy() == 1;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_comment_layout;
    }

    @Override
    public void initView() {
        super.initView();
        commentAdapter = new ProductCommentAdapter(new ArrayList<>());
        recyclerView.setAdapter(commentAdapter);

        inputContentView = findViewByIdAndCheckLoginClickListener(R.id.ll_input_content);
        inputTextView = findViewById(R.id.et_input);

        // Skipped when no detail arrived in the arguments; the bar then keeps its layout
        // visibility until a ProductDetailBeanEvent sets it.
        if (productDetail != null) {
            inputContentView.setVisibility(productDetail.getIsBuy() == 1 ? View.VISIBLE : View.GONE);
        }

        // Row clicks are told apart by the clicked child view. Follow works on any row, but the
        // handler only acts on reply rows. Tapping a first- or second-level comment opens the
        // reply dialog, and only for a bought product.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_follow) {
                    onFollowClick(position);
                } else if (view.getId() == R.id.btn_course) {
                    // the course button is not handled here
                } else if (view.getId() == R.id.ll_first_chat_content) {
                    if (!isBought()) {
                        return;
                    }
                    // The cast relies on ll_first_chat_content existing only in UnitFirstBean
                    // rows, and ll_second_chat_content only in UnitSecondBean rows.
                    UnitFirstBean unitFirstBean = (UnitFirstBean) commentAdapter.getData().get(position);
                    CommentBean commentBean = unitFirstBean.getCommentBean();
                    showCommentInputDialog(commentBean, null, position);
                } else if (view.getId() == R.id.ll_second_chat_content) {
                    if (!isBought()) {
                        return;
                    }
                    UnitSecondBean unitSecondBean = (UnitSecondBean) commentAdapter.getData().get(position);
                    CommentBean.ChildListBean childListBean = unitSecondBean.getChildListBean();
                    showCommentInputDialog(null, childListBean, position);
                }
            }
        });
    }

    /**
     * The dialog and its listeners are created on first use and then reused.
     */
    private void showInputDialog() {
        if (chatRoomInputDialog == null) {
            chatRoomInputDialog = new ChatRoomInputDialog(mContext, true);
            chatRoomInputDialog.setOnSendListener(new ChatRoomInputDialog.OnSendListener() {

                @Override
                public void onSend(String input) {
                    sendComment(input);
                }
            });
            chatRoomInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Example: dismissing with "  " clears pendingComment and puts the hint back,
                    // unselected. Dismissing with "hi" keeps "hi" as pendingComment and marks the
                    // text view selected. In both cases the bar hidden by show() becomes visible
                    // again.
                    String input = chatRoomInputDialog.getInputText();
                    inputTextView.setText(input);
                    if (input.trim().length() == 0) {
                        pendingComment = null;
                        inputTextView.setText(getResourcesString(R.string.fragment_comment_tips));
                    } else {
                        pendingComment = input;
                    }
                    inputTextView.setSelected(input.trim().length() != 0);
                    inputContentView.setVisibility(View.VISIBLE);
                }
            });
        }
        if (!chatRoomInputDialog.isShowing()) {
            // The bar is hidden while the dialog's own input field is on screen.
            inputContentView.setVisibility(View.INVISIBLE);
            chatRoomInputDialog.show();
        }

    }

    //提交评论/问答
    private void sendComment(String input) {
        // Only null and empty input are rejected here; whitespace-only text passed directly from
        // the dialog's send goes through.
        if (input == null || input.length() == 0) {
            showToast(R.string.fragment_comment_input_tips);
            return;
        }
        // In course mode a comment needs a selected course; without one the method returns with no
        // message.
        if (!isFirstActivity && courseBean == null) {
            return;
        }
        Map map = new HashMap();
        if (!isFirstActivity) {
            map.put("CourseId", courseBean.getCourseId());
            map.put("SubjectDetailId", courseBean.getSubjectDetailId());
        }
        map.put("SenderId", AppUtils.getUserId());
        map.put("SenderName", AppUtils.getUser().getName());
        map.put("NoteTxt", input);
        map.put("ProductId", getProductId());
        Gson converter = new Gson();

        String json = converter.toJson(map);

        KLog.d("json=====" + json);

        // The outcome comes back through showCommentSubmitted.
        mPresenter.submitComment(true, json);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_input_content:
                showInputDialog();
                break;
            case R.id.btn_send:
                sendComment(pendingComment);
                break;
        }
    }

    /**
     * PAGE_NO is reset so that showComments replaces the list instead of appending.
     */
    @Override
    public void lazyInit() {
        // A lazy load that requests starts again at page 1. The request is made only while
        // isInitData is false, which a course change resets.
        if (!isInitData) {
            PAGE_NO = 1;
            doHttpForRefresh(false, false);
        }
    }

    /**
     * 刷新数据用这个
     */
    @Override
    public void doHttpForRefresh(boolean isRefresh, boolean isShowLoading) {
        Map map = new HashMap();
        // XueYuanId is sent only for a logged-in user, so anonymous users still get the list.
        if (AppUtils.isLoggedIn()) {
            map.put("XueYuanId", AppUtils.getUserId());
        }
        KLog.d("isFirstActivity====" + !isFirstActivity);
        KLog.d("isFirstActivity====" + (courseBean == null));
        // In course mode with no course chosen yet, this falls back to the product-wide query,
        // whereas sendComment refuses in that case.
        if (!isFirstActivity && courseBean != null) {
            map.put("ProductId", getProductId());
            map.put("SubjectDetailId", courseBean.getSubjectDetailId());
            map.put("CourseId", courseBean.getCourseId());

            KLog.d("isFirstActivity====" + courseBean.getCatalogCourseId());
            KLog.d("isFirstActivity====" + courseBean.getCourseId());
        } else {
            map.put("ProductId", getProductId());
        }

        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);

        Gson converter = new Gson();

        String json = converter.toJson(map);

        KLog.d("===doHttpForRefresh json=====" + json);

        // When neither flag is set, the layout's refresh animation is started; the request below
        // is made in every case.
        if (!isRefresh && !isShowLoading) {
            refreshLayout.autoRefresh();
        }

        mPresenter.loadComments(false, json);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFirstActivity = getArguments().getBoolean("isFirstActivity", false);
            productDetail = (ProductDetailBean) getArguments().getSerializable("productDetailBean");
        }
        // The type-2 handler writes inputContentView, which initView assigns, so it depends on the
        // view having been built.
        addDisposable(RxBus.getInstance().subscribe(ProductDetailBeanEvent.class, new Consumer<ProductDetailBeanEvent>() {
            @Override
            public void accept(ProductDetailBeanEvent baseEvent) throws Exception {
                if (baseEvent.getType() == 2) {
                    productDetail = baseEvent.getBean();
                    inputContentView.setVisibility(productDetail.getIsBuy() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        }));
        addDisposable(RxBus.getInstance().subscribe(ProductTypeChangeEvent.class, new Consumer<ProductTypeChangeEvent>() {
            @Override
            public void accept(ProductTypeChangeEvent baseEvent) throws Exception {
                // A new course is ignored only when its id equals the current one and its name
                // differs. Example: current id "7" named "A", event id "7" named "B", ignored.
                // Same id and same name is accepted and reloads. A null current course, id or name
                // never triggers the skip.
                if (baseEvent != null && baseEvent.getCoursesBean() != null) {
                    boolean isEqualsId = false;
                    if (courseBean != null && courseBean.getCourseId() != null && baseEvent.getCoursesBean().getCourseId() != null && courseBean.getCourseId().equals(baseEvent.getCoursesBean().getCourseId())) {
                        isEqualsId = true;
                    }

                    boolean isDifferentName = false;
                    if (courseBean != null && courseBean.getCourseName() != null && baseEvent.getCoursesBean().getCourseName() != null && !courseBean.getCourseName().equals(baseEvent.getCoursesBean().getCourseName())) {
                        isDifferentName = true;
                    }

                    if (courseBean != null && isEqualsId && isDifferentName) {
                        return;
                    }

                    // Clearing isInitData lets lazyInit request again. The load runs now only
                    // while visible; otherwise a later lazyInit call does it.
                    courseBean = baseEvent.getCoursesBean();
                    isInitData = false;
                    if (isVisibleToUser) {
                        lazyInit();
                    }
                }
            }
        }));
    }

    /**
     * 关注/取消关注
     */
    private void onFollowClick(int position) {
        // Following needs a logged-in user; otherwise the login page opens and nothing is sent.
        if (!AppUtils.isLoggedIn()) {
            AppUtils.openLoginPage(mContext, false);
            return;
        }

        MultiItemEntity multiItemEntity = (MultiItemEntity) commentAdapter.getData().get(position);
        // Only reply rows (UnitSecondBean) carry a sender to follow; other row types are ignored.
        if (multiItemEntity instanceof UnitSecondBean) {
            UnitSecondBean unitSecondBean = (UnitSecondBean) multiItemEntity;
            setCollectionStatus(unitSecondBean.getChildListBean().getSenderId(), position);
        }
    }

    private void setCollectionStatus(String FavoriteObjId, int position) {
        Map map = new HashMap();
        map.put("StudentId", AppUtils.getUserId());
        map.put("FavoriteObjId", FavoriteObjId);
        map.put("FavoriteType", 2);
        KLog.d("setCollectionStatus========" + new Gson().toJson(map).trim());
        // The request goes through toggleFollow with the row position. onFollowToggled then flips
        // that row's follow state.
        mPresenter.toggleFollow(true, new Gson().toJson(map), position);
    }

    /**
     * Page 1 replaces the data and later pages append. Load-more stays on only when a full page
     * arrived: with a page size of 10, 10 items keeps it on and 7 turns it off. isInitData is set
     * only on success, so after a failure lazyInit will try again. A failure on page 1 empties the
     * list. expandAll runs last so that nested replies show under their parents.
     */
    @Override
    public void showComments(boolean success, List<MultiItemEntity> list) {
        refreshLayout.finishRefresh();
        KLog.d("setCommentListDatas=====" + success);
        refreshLayout.finishLoadMore();
        if (success) {
            isInitData = true;
            if (list != null) {
                if (PAGE_NO != 1) {
                    commentAdapter.addData(list);

                } else
                    commentAdapter.setNewData(list);
                refreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
            } else if (PAGE_NO == 1) {
                commentAdapter.setNewData(new ArrayList());
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (PAGE_NO == 1) {
                commentAdapter.setNewData(new ArrayList());
            }
            refreshLayout.setEnableLoadMore(false);
        }
        commentAdapter.expandAll();
    }

    /**
     * Both values travel in the arguments and are read back in onCreate.
     */
    public static ProductCommentFragment newInstance(boolean isFirstActivity, ProductDetailBean productDetailBean) {
        ProductCommentFragment fragment = new ProductCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstActivity", isFirstActivity);
        bundle.putSerializable("productDetailBean", productDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    /**
     * Only success clears the reply dialog, so after a failure the typed text stays for another
     * try.
     */
    @Override
    public void showReplySubmitted(boolean success) {
        if (success) {
            if (commentInputDialog != null) {
                commentInputDialog.clearInput();
            }
        }
    }

    /**
     * After success the draft, the dialog text and the bar's hint and selected state all go back
     * to their empty form.
     */
    @Override
    public void showCommentSubmitted(boolean success) {
        if (success) {
            if (chatRoomInputDialog != null) {
                chatRoomInputDialog.clearInput();
            }
            pendingComment = null;
            inputTextView.setText(getResourcesString(R.string.fragment_comment_tips));
            inputTextView.setSelected(false);
        }
    }

    /**
     * The dialog is created once. Its listeners route a top-level reply and a reply to a child
     * into submitReply with the other target null.
     */
    private void showCommentInputDialog(CommentBean commentBean, CommentBean.ChildListBean targetChild, int position) {
        if (commentInputDialog == null) {
            commentInputDialog = new ProductCommentInputDialog(mContext);
            commentInputDialog.setSendListener(new ProductCommentInputDialog.OnCommentSendListener() {
                @Override
                public void onReplySend(CommentBean targetComment, String input) {
                    submitReply(targetComment, null, input);
                }

                @Override
                public void onChildReplySend(CommentBean.ChildListBean targetChild, String input) {
                    submitReply(null, targetChild, input);
                }
            });
        }
        if (!commentInputDialog.isShowing()) {
            // The target is changed only while the dialog is not showing, so an open dialog keeps
            // its current target. The target passed is whichever of the two arguments is non-null.
            commentInputDialog.setReplyTarget(commentBean != null ? commentBean : targetChild, position);
        }
    }

    @Override
    public void onFollowToggled(int position) {
        commentAdapter.changeCollectionStatus(position);
    }

    /**
     * Expects exactly one of commentBean and targetChild to be non-null. Course ids, the node
     * replied to and the reply-to name are all taken from that one.
     */
    private void submitReply(CommentBean commentBean, CommentBean.ChildListBean targetChild, String input) {
        String courseId = commentBean == null ? targetChild.getCourseId() : commentBean.getCourseId();
        String subjectDetailId = commentBean == null ? targetChild.getSubjectDetailId() : commentBean.getSubjectDetailId();
        String senderId = AppUtils.getUserId();
        String senderName = AppUtils.getUser().getNick();
        // The sender name falls back from nick to name to AppUtils.getDisplayName(). Example: an
        // empty nick with name "Li" sends "Li".
        if (senderName == null || senderName.length() == 0) {
            senderName = AppUtils.getUser().getName();
            if (senderName == null || senderName.length() == 0) {
                senderName = AppUtils.getDisplayName();
            }
        }

        String replyToNodeId = commentBean == null ? targetChild.getNodeId() : commentBean.getNodeId();
        String replyToName = commentBean == null ? targetChild.getSenderName() : commentBean.getSenderName();

        Map map = new HashMap();
        map.put("CourseId", courseId);
        map.put("SubjectDetailId", subjectDetailId);
        map.put("SenderId", senderId);
        map.put("SenderName", senderName);
        map.put("NoteTxt", input);
        map.put("ProductId", getProductId());
        map.put("SenderHead", AppUtils.getAvatarPath());
        map.put("ReplyToNodeId", replyToNodeId);
        map.put("ReplyToName", replyToName);

        Gson converter = new Gson();

        String json = converter.toJson(map);

        KLog.d("replyCourseQuestion json=====" + json);


        mPresenter.submitReply(true, json);
    }
}
