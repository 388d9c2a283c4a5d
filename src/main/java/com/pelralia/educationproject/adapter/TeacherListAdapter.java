/*
 * Binds teacher rows: each TeacherBean becomes a name, rank, photo, a row of title tags and a
 * follow button. The follow button is registered as a child click. toggleFavorite flips the stored
 * flag and rebinds only that row, so the button's selected state and label change with it. One
 * likeVisible flag is shared by every row, and when false it hides the button in all of them.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CustomFlexboxLayout2;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    /**
     * Read on each bind. setLikeVisible does not refresh rows already on screen, so set it before
     * data arrives or notify afterwards.
     */
    private boolean likeVisible=true;
    public TeacherListAdapter() {
        super(R.layout.item_teacher_list_layout);
    }

    public void setLikeVisible(boolean likeVisible) {
        this.likeVisible = likeVisible;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        CustomFlexboxLayout2 mFlexboxLayout = helper.getView(R.id.fl_teacher_occupation);
        mFlexboxLayout.setType(1);
        // Clears tags first because the flexbox view is recycled. Without this, a teacher with a
        // null title would show the previous row's tags.
        mFlexboxLayout.setItems(new ArrayList<String>());
        if (item.getTitle() != null) {
            // Splits on the ideographic comma. Java's split drops trailing empty pieces, so "A、B、"
            // gives two tags. Each piece also loses all spaces, so "A、 B" gives "A" and "B".
            String[] titleArr=item.getTitle().split("\\、");
            if(titleArr.length>0){
                List<String> teacherList=new ArrayList<>();
                for(String title:titleArr){
                    teacherList.add(title.replace(" ","").trim());
                }
                mFlexboxLayout.setItems(teacherList);
            }
        }
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTechName()));
        String techTypeName = item.getTechTypeName();
        helper.setText(R.id.tv_teacher_rank, TextUtils.isEmpty(techTypeName) ? "" : techTypeName);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The line colour fills the image view while the photo loads.
        Glide.with(mContext).load(StringUtils.nullToEmpty(item.getTeacherImgUrl()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(iv_icon);
        helper.getView(R.id.btn_like).setVisibility(likeVisible? View.VISIBLE:View.GONE);
        helper.getView(R.id.btn_like).setSelected(item.isFavorite());
        helper.setText(R.id.btn_like, item.isFavorite() ? mContext.getResources().getString(R.string.is_attention) : mContext.getResources().getString(R.string.not_attention));
        helper.addOnClickListener(R.id.btn_like);
    }

    /**
     * pos is an index into getData(). The bean is changed in place, then only that row is rebound.
     */
    public void toggleFavorite(int pos) {
        TeacherBean item = getData().get(pos);
        item.setFavorite(!item.isFavorite());
        notifyItemChanged(pos);
    }
}
