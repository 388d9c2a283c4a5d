/*
 * Extends the edit text with a clear icon at its right end that shows only while the field has
 * focus and holds text, and that empties the field when a touch is released over it. The view acts
 * as its own focus listener and text watcher. onFocusChange records focus in focused, and
 * onTextChanged reads that flag to update the icon. All three text callbacks are passed on to an
 * optional TextChangeListener. setPhoneType and setTextCallback each add another watcher that
 * reports the text after every change, and the phone one also regroups the text with spaces.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

public class ClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {
    //EditText右侧的删除按钮
    private Drawable clearDrawable;
    private boolean focused;
    private TextChangeListener textChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }
    /**
     * Shared by every watcher that setPhoneType adds, and flipped on each non-empty change so the
     * change caused by that watcher's own setText is not formatted again.
     */
    private boolean formatPending = false; // 格式化是否等待中

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void init() {
        //获取右侧的端的图标
        clearDrawable = getCompoundDrawables()[2];
        // Index 2 is the right-hand compound drawable, so an icon given in the layout takes
        // precedence over the built-in one.
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.edittext_clear);
        }
        // setCompoundDrawables draws each drawable within its own bounds, so the icon is sized
        // here, always 20dp square whatever its intrinsic size.
        clearDrawable.setBounds(0, 0,
                StringUtils.dp2px(getContext(), 20), StringUtils.dp2px(getContext(), 20));
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框的改变监听
        addTextChangedListener(this);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 获取去掉空格后的文本
     */
    public String getTextString() {
        // Removes only plain spaces, so a value such as "138 1234 5678" comes back as
        // "13812345678".
        return getText().toString().replace(" ", "");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        //焦点不在这个EditText上，则清除按钮消失。否则，显示按钮。
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     * @param visiable
     */
    protected void setClearIconVisible(boolean visiable) {
        //visiable 是true 返回一个clearIcon  false返回null难怪隐藏的
        Drawable right = visiable ? clearDrawable : null;
        //添加drawable 到控件
        setCompoundDrawables(getCompoundDrawables()[0]
                , getCompoundDrawables()[1]
                , right, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable is null while the icon is hidden, so a release there does nothing
        // special.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //获取右侧图标
            Drawable drawable = getCompoundDrawables()[2];
            //如果没有图标，什么都不做 直接返回
            if (drawable == null)
                return super.onTouchEvent(event);
            // The total right padding includes the icon and its drawable padding, so this band is
            // the icon's column. With a width of 300, a total right padding of 40 and a plain
            // padding of 10, x must lie strictly between 260 and 290. The y position is not
            // checked.
            boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            //点击位置在删除图标的区域内则清空
            if (isInnerWidth) {
                // Emptying the text fires onTextChanged, which hides the icon if the field is
                // focused; super still receives the event below.
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    public void setListener(TextChangeListener changeListener) {
        this.textChangeListener = changeListener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }

        if (textChangeListener != null) {
            textChangeListener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textChangeListener != null) {
            textChangeListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textChangeListener != null) {
            textChangeListener.afterTextChanged(s);
        }
    }

    /**
     * Strips spaces, then inserts one after the third character and one after the eighth of the
     * result. "13812345678" becomes "138 12345678" and then "138 1234 5678", and "1234" becomes
     * "123 4". Strings of three characters or fewer come back without spaces. Expects a non-null
     * string.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        phoneNumber = phoneNumber.replaceAll(" ", "");
        if (phoneNumber.length() > 3) {
            phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, phoneNumber.length());
        }
        if (phoneNumber.length() > 8) {
            phoneNumber = phoneNumber.substring(0, 8) + " " + phoneNumber.substring(8, phoneNumber.length());
        }
        return phoneNumber;
    }
    public void setPhoneType(final TextCallback callback) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // formatPending 交替切换，setText 引起的回调不会再次格式化
                if (!TextUtils.isEmpty(s)) {
                    // The first non-empty change only sets the flag. Each later change clears it
                    // and calls setText, whose nested callback sets the flag again, so from the
                    // second edit on every user edit is reformatted once and the nested one is
                    // skipped. Empty text leaves the flag unchanged.
                    if (formatPending) {
                        formatPending = false;
                        setText(formatPhoneNumber(s.toString()));
                        // Puts the cursor after the formatted text so typing continues at the end.
                        setSelection(getText().toString().length());
                      } else {
                        formatPending = true;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    callback.onCallBack(s.toString());
                }
            }
        });
    }
    public void setTextCallback(final TextCallback callback) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    callback.onCallBack(s.toString());
                }
            }
        });
    }
    /**
     * Receives the TextWatcher arguments unchanged from this view's own watcher methods.
     */
    public interface TextChangeListener {
        /**
         * 输入框中改变前执行
         *
         * @param charSequence charSequence
         * @param start        开始输入位置
         * @param count        输入总字符数
         * @param after        输入后总字符数
         */
        void beforeTextChanged(CharSequence charSequence, int start, int count, int after);

        /**
         * 输入框中改变中执行
         *
         * @param charSequence charSequence
         * @param start        开始输入位置
         * @param before       输入前总字符数
         * @param count        输入总字符数
         */
        void onTextChanged(CharSequence charSequence, int start, int before, int count);

        /**
         * 输入框中改变后执行
         *
         * @param editable editable
         */
        void afterTextChanged(Editable editable);
    }
    public interface TextCallback {
        /**
         * 用于修改输入框中输入内容的数据
         * @param s 新的内容
         */
        public void onCallBack(String s);
    }
}
