package com.allevio.vslaiappnew;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** X1, X2: the launch to Home and the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AppShellTest {

    @Test
    public void launchShowsHomeFromServerAndKeepsConfig() throws Exception {
        MainActivity main = StartApp.openHome();
        List<String> texts = StartApp.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("热卖推荐"));
        assertTrue(texts.toString(), texts.contains("竹编收纳篮"));
        assertTrue(texts.toString(), texts.contains("￥25.50"));
        StandIn.await(() -> "1".equals(DataManager.getInstance(main).readTempData("is_store")));
        assertEquals("0", DataManager.getInstance(main).readTempData("memberstatus"));
    }
}
