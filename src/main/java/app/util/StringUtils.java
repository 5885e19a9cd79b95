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
    public static String buildString(int i, String s, int j) {
        // The int sets the builder's starting capacity only; it never shows up in the output.
        return new StringBuilder(i).append(s).append(j).toString();
    }

    public static String buildStringWithLong(int i, String s, long l, String s1) {
        return new StringBuilder(i).append(s).append(l).append(s1).toString();
    }

    public static String concat3(int i, String s, String s1, String s2) {
        return new StringBuilder(i).append(s).append(s1).append(s2).toString();
    }

    public static String appendRecyclerInfo(RecyclerView V, StringBuilder stringBuilder) {
        stringBuilder.append(V.toString());
        return stringBuilder.toString();
    }

    /**
     * The owner's simple name is written twice, with the two strings placed after each copy.
     */
    public static String appendSimpleNames(Class owner, StringBuilder stringBuilder, String s, String s1) {
        stringBuilder.append(owner.getSimpleName());
        stringBuilder.append(s);
        stringBuilder.append(owner.getSimpleName());
        stringBuilder.append(s1);
        return stringBuilder.toString();
    }

    /**
     * Product of the summed first two values and the third, capped at the fourth. Example: (2+3)*4
     * = 20 with cap 16 gives 16.
     */
    public static int minOfProduct(int cr, int filterColorType, int buffer, int minBufferSize) {
        // The int product can overflow and go negative before the cap is applied.
        return Math.min((cr + filterColorType) * buffer, minBufferSize);
    }

    public static int lengthPlus(String s, int filterColorType) {
        // String.valueOf turns null into "null", so a null string counts as length 4.
        return String.valueOf(s).length() + filterColorType;
    }

    public static String concatInt(String value, int filterColorType) {
        // The + operator also turns a null string into "null" rather than throwing.
        return value + filterColorType;
    }

    public static String concatIntBetween(String kindOfParamsDescription, int binderCode, String s) {
        return kindOfParamsDescription + binderCode + s;
    }

    public static String concat4(String kindOfParamsDescription, int binderCode, String s, int filterColorType) {
        return kindOfParamsDescription + binderCode + s + filterColorType;
    }

    public static String concatLong(String kindOfParamsDescription, long binderCode) {
        return kindOfParamsDescription + binderCode;
    }

    public static String concatUri(String kindOfParamsDescription, Uri binderCode) {
        return kindOfParamsDescription + binderCode;
    }

    public static String concatFragment(String kindOfParamsDescription, Fragment binderCode, String s) {
        return kindOfParamsDescription + binderCode + s;
    }

    public static String concatObject(String kindOfParamsDescription, Object binderCode) {
        return kindOfParamsDescription + binderCode;
    }

    public static String concatStrings(String text, String beanId) {
        return text + beanId;
    }

    public static String concat3Strings(String kindOfParamsDescription, String binderCode, String s) {
        return kindOfParamsDescription + binderCode + s;
    }

    public static String appendUrl(String url, StringBuilder stringBuilder) {
        stringBuilder.append(UMLogUtils.makeUrl(url));
        return stringBuilder.toString();
    }

    public static Point getDisplaySize(Display display) {
        Point point = new Point();
        // getSize fills the point passed in, so a new Point is made on each call.
        display.getSize(point);
        return point;
    }

    public static String appendPair(StringBuilder stringBuilder, String text, String beanId) {
        stringBuilder.append(text);
        stringBuilder.append(beanId);
        return stringBuilder.toString();
    }

    public static String appendPositionDescription(XmlPullParser V, StringBuilder stringBuilder, String s) {
        stringBuilder.append(V.getPositionDescription());
        stringBuilder.append(s);
        return stringBuilder.toString();
    }

    /**
     * The first int is a capacity hint, not part of the text; the builder is returned so more can
     * be appended.
     */
    public static StringBuilder newBuilderWithLong(int less, String half, long lessPtr1, String value) {
        return new StringBuilder(less).append(half).append(lessPtr1).append(value);
    }

    public static StringBuilder newBuilder4(int origin, String part1, String part2, String part3, String part4) {
        return new StringBuilder(origin).append(part1).append(part2).append(part3).append(part4);
    }

    public static StringBuilder newBuilder(String half) {
        return new StringBuilder().append(half);
    }

    public static StringBuilder newBuilderWithInt(String half, int part2, String part3) {
        return new StringBuilder().append(half).append(part2).append(part3);
    }

    public static StringBuilder newBuilderWithLongTail(String half, long lessPtr1, String value) {
        return new StringBuilder().append(half).append(lessPtr1).append(value);
    }

    /**
     * The first int is capacity only; the message is the string then the second int, logged under
     * the given tag.
     */
    public static void logWarning(int angle, String bpm, int timeout, String host) {
        Log.w(host, new StringBuilder(angle).append(bpm).append(timeout).toString());
    }

    /**
     * The int is a string resource id, resolved through the activity before it is stored as the
     * name.
     */
    public static void setHomeBean(HomeActivity content, int timeout, HomeBean homeBean, int i) {
        homeBean.setHomeName(content.getString(timeout));
        homeBean.setHomeIcon(i);
    }

    public static void logError(String cr, Throwable throwable, String host) {
        // Only the throwable's string form is logged, not its stack trace.
        Log.e(host, cr + throwable);
    }

    public static MediaConfig.Builder newConfig(int bpm) {
        MediaConfig.Builder builder = new MediaConfig.Builder();
        builder.setValue(bpm);
        return builder;
    }

    public static void logFragment(StringBuilder stringBuilder, Fragment topFragment, String host) {
        stringBuilder.append(topFragment);
        Log.d(host, stringBuilder.toString());
    }

    /**
     * Adds the given bean to the list and hands back a fresh empty one, so the caller can fill the
     * next entry without aliasing the one just added.
     */
    public static HomeBean addBean(List dataList, HomeBean homeBean) {
        dataList.add(homeBean);
        return new HomeBean();
    }
}
