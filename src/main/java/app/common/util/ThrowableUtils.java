/*
 * Formats a throwable and its cause chain as text: a header per throwable plus its first block of
 * stack frames, deepest cause first. Frames that a cause shares at the tail with its wrapper are
 * dropped from the cause, so shared call sites print once, under the outermost throwable.
 */
package app.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 异常工具类
 */
public class ThrowableUtils {

    /**
     * 操作系统的行分隔符
     */
    public static final String LINE_SEPARATOR =
            System.getProperty("line.separator");//== System.lineSeparator()

    /**
     * 获取异常调用链堆栈，与相邻异常重复的堆栈行会被去除
     *
     * @param throwable {@link Throwable 可抛出的}
     * @return 调用链堆栈文本
     */
    public static String getCauseChainTrace(Throwable throwable) {
        // Throwable does not override equals, so the contains check compares identity and a cause
        // cycle stops the walk.
        List<Throwable> throwableList = new ArrayList<>();
        /*收集异常链，已出现过的异常不再加入*/
        while (throwable != null && !throwableList.contains(throwable)) {
            throwableList.add(throwable);
            throwable = throwable.getCause();
        }
        int count = throwableList.size();
        List<String> resultList = new ArrayList<>();
        List<String> duplicateList = getStackTraceLines(throwableList.get(count - 1));
        //历史堆栈链中，重复的行不再输出
        for (int i = count; --i >= 0; ) {
            List<String> currentList;
            if (i != 0) {
                currentList = getStackTraceLines(throwableList.get(i - 1));
                // Walks both lists backward at the same offset, removing matches from the cause's
                // lines: cause [a, x, y] against wrapper [b, x, y] leaves [a].
                for (int m = duplicateList.size() - 1, n = currentList.size() - 1; m >= 0 && n >= 0; ) {
                    if (duplicateList.get(m).equals(currentList.get(n))) {
                        duplicateList.remove(m);
                    }
                    n -= 1;
                    m -= 1;
                }
            } else {
                currentList = duplicateList;
            }
            // The deepest cause prints first without a prefix; each wrapper further out gets the
            // Caused by prefix.
            resultList.add(i == count - 1 ? throwableList.get(i).toString() :
                    " Caused by: " + throwableList.get(i).toString());
            resultList.addAll(duplicateList);
            // The wrapper's full lines are trimmed on the next pass, or printed whole when it is
            // the outermost.
            duplicateList = currentList;
        }
        StringBuilder sb = new StringBuilder();
        for (String line : resultList) {
            sb.append(line).append(LINE_SEPARATOR);
        }
        return sb.toString();
    }


    /**
     * 通过获取异常对象的堆栈信息，按行返回
     *
     * @param throwable {@link Throwable 可抛出的}
     * @return List&lt;String&gt; Line
     */
    public static List<String> getStackTraceLines(Throwable throwable) {
        StringWriter w = new StringWriter();
        PrintWriter pw = new PrintWriter(w, true);
        throwable.printStackTrace(pw);
        String stackTraceContent = w.toString();
        StringTokenizer stringTokenizer = new StringTokenizer(stackTraceContent, LINE_SEPARATOR);
        List<String> frames = new ArrayList<>();
        boolean hasFrames = false;
        //只取第一段连续的 at 栈帧行
        while (stringTokenizer.hasMoreTokens()) {
            String row = stringTokenizer.nextToken();
            // A frame line has only blank text before its first "at", such as a tab then "at".
            // After the first run of such lines, any other line ends the scan, so Caused by
            // sections are skipped.
            final int atIndex = row.indexOf("at");
            if (atIndex != -1 && row.substring(0, atIndex).trim().isEmpty()) {
                frames.add(row);
                hasFrames = true;
                continue;
            }
            if (hasFrames) break;
        }
        return frames;
    }
}
