package com.zalreren.discover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.common.ui.adapter.CommonPostAdapter;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.discover.ui.adapter.ArticleSecondTypeAdapter;
import com.zalreren.pethelper.base.BaseActivity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the discover lists: one post type by category (D24), the article square (D25) and the
 * related articles of a tag (D26), each started from its route, against the stand-in server.
 */
public class BrowseJobsTest extends AppTestCase {

    /** Seeds one post on the stand-in server, as a user's published post would be stored. */
    private static void seedPost(String postId, String postType, String title, String tagId) {
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"" + postType
                + "\",\"postTitle\":\"" + title + "\",\"postContent\":\"" + title + "\",\"postTagId\":\"" + tagId
                + "\",\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\"}]}");
    }

    private static Activity open(String path, String key, String value, String key2, String value2) {
        ARouter.getInstance().build(path).withString(key, value).withString(key2, value2).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity for route " + path);
        }
        return AppHost.launch(next);
    }

    @Test
    public void browsesQuestionsByCategory() {
        AppHost.agree();
        AppHost.server().add("{\"tag\":[{\"tagCategoryId\":\"9241\",\"tagCategoryName\":\"喂养 d24\",\"tagCategoryType\":\"3\","
                + "\"tags\":[{\"tagId\":\"9243\",\"tagName\":\"猫粮 d24\"}]},{\"tagCategoryId\":\"9242\",\"tagCategoryName\":\"医疗 d24\","
                + "\"tagCategoryType\":\"3\",\"tags\":[{\"tagId\":\"9244\",\"tagName\":\"驱虫 d24\"}]}]}");
        seedPost("9245", "3", "幼猫吃什么粮 d24", "9243");
        seedPost("9246", "3", "成猫换粮要几天 d24", "9243");
        seedPost("9247", "3", "多久驱一次虫 d24", "9244");
        Activity posts = open("/discover/post", "publishType", "3", "title", "问答广场");
        AppHost.waitUntil(() -> AppHost.texts(posts).contains("医疗 d24"));
        ViewPager2 pager = posts.findViewById(R.id.discoverPostVp);
        // 全部, 推荐 and one tab per category: no blank tab
        assertEquals(4, pager.getAdapter().getItemCount());
        AppHost.tap(posts.findViewById(R.id.discoverPostTab), "喂养 d24");
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        RecyclerView rows = page.findViewById(R.id.commonPostRv);
        List<String> titles = new ArrayList<>();
        AppHost.waitUntil(() -> rows.getAdapter() instanceof CommonPostAdapter && !((CommonPostAdapter) rows.getAdapter()).getData().isEmpty());
        ((CommonPostAdapter) rows.getAdapter()).getData().forEach(q -> titles.add(q.getPostTitle()));
        assertEquals(List.of("成猫换粮要几天 d24", "幼猫吃什么粮 d24"), titles);
        // the category menu stays folded and the list has the page below the tabs
        assertFalse(posts.findViewById(R.id.discoverTagRv).isShown());
        assertTrue(rows.getHeight() * 2 > posts.getWindow().getDecorView().getHeight());
        // the first row reads its question's title on the list's first screen
        AppHost.idle();
        int first = ((CommonPostAdapter) rows.getAdapter()).getHeaderLayoutCount();
        TextView title = rows.getLayoutManager().findViewByPosition(first).findViewById(R.id.postQaTitle);
        Rect seen = new Rect();
        assertTrue(title.getText().toString().contains("成猫换粮要几天 d24"));
        assertTrue(title.getGlobalVisibleRect(seen) && seen.height() == title.getHeight());
    }

    @Test
    public void browsesTheArticleSquare() {
        AppHost.agree();
        AppHost.server().add("{\"tag\":[{\"tagId\":\"9251\",\"tagName\":\"保暖 d25\"}]}");
        seedPost("9252", "0", "冬季猫咪保暖指南", "9251");
        Activity square = AppHost.route("/discover/article");
        AppHost.waitUntil(() -> AppHost.texts(square).contains("冬季猫咪保暖指南"));
        // the hot tags are the tags the articles carry; other runs' tags may come first, so the row is scrolled to it
        RecyclerView hot = square.findViewById(R.id.articleXTypeRv);
        List<String> names = new ArrayList<>();
        AppHost.waitUntil(() -> {
            names.clear();
            ((ArticleSecondTypeAdapter) hot.getAdapter()).getData().forEach(t -> names.add(t.getTagName()));
            return names.contains("保暖 d25");
        });
        hot.scrollToPosition(names.indexOf("保暖 d25"));
        AppHost.waitUntil(() -> AppHost.texts(square).contains("保暖 d25"));
        // hot tags that come after the first page, which hid their row while it was empty, show it
        View row = square.findViewById(R.id.articleXTypeLl);
        row.setVisibility(View.GONE);
        CommonViewModel model = (CommonViewModel) ((BaseActivity<?, ?>) square).mViewModel;
        model.getTagList().setValue(new ArrayList<>(((ArticleSecondTypeAdapter) hot.getAdapter()).getData()));
        assertTrue(row.isShown());
    }

    @Test
    public void readsMoreArticlesOnATag() {
        AppHost.agree();
        seedPost("9261", "0", "狗狗洗澡频率", "9260");
        seedPost("9262", "0", "狗狗洗澡水温", "9260");
        // opened from the article 9262: the other articles of its tag
        Activity more = open("/discover/moreArticle", "tagId", "9260", "postId", "9262");
        AppHost.waitUntil(() -> AppHost.texts(more).contains("狗狗洗澡频率"));
        assertTrue(AppHost.texts(more).contains("相关推荐"));
        assertTrue(!AppHost.texts(more).contains("狗狗洗澡水温"));
    }
}
