/*
 * Static helpers for text, sizes, the soft keyboard, dates, prices, hashing and a few system
 * services. Many of them run their input through nullToEmpty first, so null arguments become ""
 * instead of failing. The date helpers chain: getCurrentTime calls formatDate(long), which uses
 * toDate and format. Each SimpleDateFormat and DecimalFormat is created per call, so no formatter
 * instance is shared between calls.
 */
package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串、数字、日期、尺寸和键盘的常用方法
 */
public class StringUtils {

    /**
     * Null, empty and the literal "null" all become "". Other objects use their string form, so 12
     * becomes "12".
     */
    public static String nullToEmpty(Object text) {
        if (text == null || "null".equals(text)) {
            return "";
        }
        // Concatenation uses the object's toString, so 12.5 gives "12.5".
        return text + "";
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /* **************************尺寸**********************************************************/

    public static int dp2px(Context context, float dp) {
        // The cast truncates: 1.5 dp at density 2.75 is 4.125 px, which gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /* **************************键盘**********************************************************/

    public static void hideKeyboard(Context context) {
        // A non-Activity context has no focused view or window to take a token from, so nothing is
        // done.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        // With no focused view, the decor view still carries the window token that the keyboard
        // call needs.
        if (view == null) {
            view = ((Activity) context).getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than shows, so calling it while the keyboard is already up can hide
        // it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void openKeyboard(Context context, EditText editText) {
        // Focus comes first because showSoftInput acts on the view that holds focus; SHOW_IMPLICIT
        // is only a request the system may decline.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void setPasswordVisible(EditText editText, boolean isVisible) {
        editText.setTransformationMethod(isVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation change.
        editText.setSelection(editText.getText().length());
    }

    /* **************************日期**********************************************************/

    /**
     * The date part of a server date-time: "2020-05-01 08:30:00" (or with a "T") gives
     * "2020-05-01".
     */
    public static String formatDate(String dateTime) {
        // Every "T" is replaced, not only the separator; text of 10 characters or fewer, such as
        // "2020-05", is returned whole, and null gives "".
        String text = nullToEmpty(dateTime).replace("T", " ");
        return text.length() > 10 ? text.substring(0, 10) : text;
    }

    public static String formatDate(long millis, String pattern) {
        return format(toDate(millis), pattern);
    }

    /**
     * A server date-time to the minute: "2020-05-01T08:30:00" gives "2020-05-01 08:30".
     */
    public static String formatTime(String dateTime) {
        String text = nullToEmpty(dateTime).replace("T", " ");
        return text.length() > 16 ? text.substring(0, 16) : text;
    }

    public static String formatExpireTime(String expireTime) {
        // "2020-05-01T08:30:00" gives "有效期至2020-05-01", while null or "" gives "".
        return TextUtils.isEmpty(expireTime) ? "" : "有效期至" + formatDate(expireTime);
    }

    public static long parseDateMillis(String dateTime, String pattern) throws ParseException {
        // Throws ParseException when the text does not match the pattern; parsing uses the default
        // time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateTime).getTime();
    }

    /**
     * 当天0点的毫秒数
     */
    public static long getDayStartMillis(long millis) {
        // The calendar is in the device's default time zone, so the result is midnight there.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getCurrentTime(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /* **************************数字**********************************************************/

    /**
     * Two decimals: 12.5 gives "12.50".
     */
    public static String formatPrice(double price) {
        // The default locale's decimal separator is used, and rounding is half-even: 0.125 gives
        // "0.12" but 0.375 gives "0.38".
        return new DecimalFormat("0.00").format(price);
    }

    /**
     * Text that is not a number gives 0.
     */
    public static double parsePrice(String text) {
        try {
            // A null text throws inside the try and also gives 0; trim lets " 12.5 " parse.
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /* **************************其他**********************************************************/

    /**
     * 32 lower-case hex digits of the UTF-8 text's MD5.
     */
    public static String md5(String text) {
        try {
            // null is hashed as "", so md5(null) equals md5("").
            byte[] bytes = MessageDigest.getInstance("MD5").digest(nullToEmpty(text).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // %02x keeps the leading zero of each byte, so the 16 digest bytes always give 32
                // characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks only whether the package exists; a NameNotFoundException means it does
            // not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nullToEmpty(phone)));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // null text puts an empty clip on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", nullToEmpty(text)));
    }
}
