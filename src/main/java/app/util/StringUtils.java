/*
 * Stateless static helpers that assemble strings with StringBuilder or concatenation, log through
 * android.util.Log, fill a HomeBean, start a MediaConfig.Builder and read a display's size. No
 * method depends on another or on shared fields, so they can be called in any order. Helpers that
 * take a caller's StringBuilder append to it in place and return its entire contents, so earlier
 * text stays in front and the builder keeps the additions afterwards.
 */
package app.util;

import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.commonsdk.debug.UMLogUtils;

import flc.ast.HomeActivity;
import flc.ast.bean.HomeBean;

import app.media.core.config.MediaConfig;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * The capacity only presizes the builder and never truncates, so buildString(16, "id=", 7)
     * gives "id=7".
     */
    public static String buildString(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String buildStringWithLong(int capacity, String prefix, long number, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(number).append(suffix).toString();
    }

    public static String concat3(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * Appends the view's toString to the caller's builder, which stays changed after the call.
     */
    public static String appendRecyclerInfo(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(recyclerView.toString());
        return stringBuilder.toString();
    }

    /**
     * The owner's simple name appears twice: for a class named Foo with separator "." and suffix
     * "!", an empty builder ends as "Foo.Foo!".
     */
    public static String appendSimpleNames(Class owner, StringBuilder stringBuilder, String separator, String suffix) {
        stringBuilder.append(owner.getSimpleName());
        stringBuilder.append(separator);
        stringBuilder.append(owner.getSimpleName());
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Only an upper bound is applied: (2 + 3) * 4 = 20 with cap 15 returns 15, while any product
     * below the cap passes through, including a negative one.
     */
    public static int minOfProduct(int first, int second, int factor, int cap) {
        return Math.min((first + second) * factor, cap);
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 1) returns 5 instead of throwing.
     */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    public static String concatInt(String value, int number) {
        return value + number;
    }

    public static String concatIntBetween(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concat4(String prefix, int number, String middle, int last) {
        return prefix + number + middle + last;
    }

    public static String concatLong(String prefix, long number) {
        return prefix + number;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Concatenation calls the value's toString and writes "null" for a null prefix or value, as
     * the other + based helpers here also do.
     */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concat3Strings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The text from UMLogUtils.makeUrl is appended to the caller's builder, not to a copy.
     */
    public static String appendUrl(String url, StringBuilder stringBuilder) {
        stringBuilder.append(UMLogUtils.makeUrl(url));
        return stringBuilder.toString();
    }

    /**
     * Display.getSize fills the fresh Point in place, so the returned object belongs to the
     * caller.
     */
    public static Point getDisplaySize(Display display) {
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    public static String appendPair(StringBuilder stringBuilder, String first, String second) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder stringBuilder, String suffix) {
        stringBuilder.append(parser.getPositionDescription());
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder itself rather than a string so the caller can keep appending.
     */
    public static StringBuilder newBuilderWithLong(int capacity, String prefix, long number, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(number).append(suffix);
    }

    public static StringBuilder newBuilder4(int capacity, String part1, String part2, String part3, String part4) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).append(part4);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static StringBuilder newBuilderWithLongTail(String prefix, long number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static void logWarning(int capacity, String text, int number, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(text).append(number).toString());
    }

    public static void setHomeBean(HomeActivity activity, int nameId, HomeBean homeBean, int iconId) {
        homeBean.setHomeName(activity.getString(nameId));
        homeBean.setHomeIcon(iconId);
    }

    /**
     * Concatenation uses the throwable's toString, so the log line carries its class and message
     * but no stack trace.
     */
    public static void logError(String message, Throwable throwable, String tag) {
        Log.e(tag, message + throwable);
    }

    public static MediaConfig.Builder newConfig(int value) {
        MediaConfig.Builder builder = new MediaConfig.Builder();
        builder.setValue(value);
        return builder;
    }

    /**
     * The fragment's toString is appended to the caller's builder before the contents are logged
     * at debug level.
     */
    public static void logFragment(StringBuilder stringBuilder, Fragment topFragment, String tag) {
        stringBuilder.append(topFragment);
        Log.d(tag, stringBuilder.toString());
    }

    /**
     * Stores the filled bean in the list and returns a new empty bean for the caller to fill next,
     * so the stored bean is not overwritten.
     */
    public static HomeBean addBean(List dataList, HomeBean homeBean) {
        dataList.add(homeBean);
        return new HomeBean();
    }
}
