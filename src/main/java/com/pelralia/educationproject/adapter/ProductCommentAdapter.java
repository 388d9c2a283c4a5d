/*
 * Shows product comments as a two-level list built by the caller: UnitFirstBean rows carry a
 * CommentBean and UnitSecondBean rows a reply. convert picks the layout and bean by view type, and
 * the registered child clicks let the screen react to a comment, a reply or the follow button;
 * changeCollectionStatus updates a reply once a follow request has succeeded.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.List;

/**
 * 功能描述：产品的评论/问答，第一级是评论，第二级是它的回复
 */
public class ProductCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ProductCommentAdapter(List<MultiItemEntity> data) {
        super(data);
        // The beans' item types must be 0 for comments and 1 for replies, since convert casts by
        // view type alone.
        addItemType(0, R.layout.item_product_comment_first_level);
        addItemType(1, R.layout.item_product_comment_second_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == 0) {
            CommentBean bean = ((UnitFirstBean) item).getCommentBean();
            ImageLoader.loadAvatar(mContext, helper.getView(R.id.iv_icon), bean.getSenderHead());
            helper.setText(R.id.tv_name, StringUtils.nullToEmpty((Object) bean.getSenderName()));
            helper.setText(R.id.tv_comment_content, StringUtils.nullToEmpty((Object) bean.getNoteTxt()));
            helper.setText(R.id.tv_date, StringUtils.nullToEmpty((Object) bean.getCreateDateStr()));
            helper.addOnClickListener(R.id.ll_first_chat_content);
        } else {
            CommentBean.ChildListBean bean = ((UnitSecondBean) item).getChildListBean();
            // Built as sender, " 回复 ", reply-to name, a full-width colon, then the text: A
            // replying to B with "ok" reads "A 回复 B：ok".
            helper.setText(R.id.tv_comment_content, StringUtils.nullToEmpty((Object) bean.getSenderName()) + " 回复 "
                    + StringUtils.nullToEmpty((Object) bean.getReplyToName()) + "：" + StringUtils.nullToEmpty((Object) bean.getNoteTxt()));
            helper.setText(R.id.tv_date, StringUtils.nullToEmpty((Object) bean.getCreateDateStr()));
            // Only teachers' replies can be followed.
            helper.setVisible(R.id.btn_follow, bean.isTeacher());
            helper.setText(R.id.btn_follow, bean.isIsLike() ? "已关注" : "关注");
            // Both the reply row and its follow button go to the child click listener, which tells
            // them apart by view id.
            helper.addOnClickListener(R.id.ll_second_chat_content, R.id.btn_follow);
        }
    }

    /**
     * 关注/取消关注成功后，翻转该回复的关注状态
     */
    public void changeCollectionStatus(int position) {
        // position indexes the flat list of comments and replies together; a comment row at that
        // position is left unchanged.
        MultiItemEntity item = getData().get(position);
        if (item instanceof UnitSecondBean) {
            CommentBean.ChildListBean bean = ((UnitSecondBean) item).getChildListBean();
            bean.setIsLike(!bean.isIsLike());
            notifyItemChanged(position);
        }
    }
}
