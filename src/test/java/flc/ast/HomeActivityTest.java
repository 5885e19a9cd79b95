package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.HomeBean;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsWithTheEightEntriesOnTheWheel() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (HomeBean bean : activity.homeBeans) {
            if (bean != null) {
                names.add(bean.getHomeName());
            }
        }
        assertEquals(List.of("本地文件", "相册播放", "链接播放", "电脑导入", "相册导入", "私密相册", "视频裁剪", "我的设置"), names);
    }
}
