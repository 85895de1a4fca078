/*
 * Checks the shop screens that other screens open, by feeding rows to AppHost.server and reading
 * what each screen then shows or stores. The helpers find views by their shown text.
 * twoSpecifications seeds two evaluated products that the c79 tests share, and evaluation opens
 * the first of them and scrolls its sections until a given view is bound. Each test waits for a
 * known text before it asserts, because the screens fill in after their data loads.
 */
package com.zalreren.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.pethelper.entity.KeywordBean;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shop screens that built screens open: C68 the shop tab's goods search and its hot words, C66 a product's
 * shop, C79 an evaluation's similar products, its comparison and its likes, and the share of a glossary entry.
 */
public class ShopScreensJobsTest extends AppTestCase {

    /** Taps the view showing the text, or the nearest ancestor that takes taps (a tab, a list row). */
    static void tap(View root, String text) {
        // Unlike the find in SettingJobsTest, this search also looks inside invisible or gone
        // views.
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on the screen");
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        AppHost.idle();
    }

    static View find(View view, String text) {
        // Matches only when the shown text, as a String, is exactly equal to the wanted one.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Two evaluated products; the first one's ingredients name the glossary entry 牛磺酸. */
    private static void twoSpecifications() {
        // Both products share brand id 7724409. The first has the meat 鸡肉、三文鱼 and raw materials
        // that name 牛磺酸; the second has the meat 鸭肉 and no raw materials.
        AppHost.server().add("{\"goods_rebates_specification\":["
                + "{\"goodsRebatesSpecificationId\":\"7724401\",\"goodsRebatesSpecificationName\":\"对比冻干A\",\"goodsRebatesSpecificationBrandId\":\"7724409\",\"goodsBrandName\":\"\","
                + "\"goodsRebatesSpecificationMeat\":\"鸡肉、三文鱼\",\"goodsRebatesSpecificationRawMaterials\":\"鸡肉、牛磺酸\"},"
                + "{\"goodsRebatesSpecificationId\":\"7724402\",\"goodsRebatesSpecificationName\":\"对比冻干B\",\"goodsRebatesSpecificationBrandId\":\"7724409\",\"goodsBrandName\":\"\","
                + "\"goodsRebatesSpecificationMeat\":\"鸭肉\"}]}");
    }

    /** The evaluation of the first product, scrolled to the section that holds the view. */
    private static Activity evaluation(int viewId) {
        // WalletJobsTest.open routes to the evaluation with the extra goodsSkuId set to the first
        // product.
        Activity detail = WalletJobsTest.open("/common/unionGoodsSkuDetail", "goodsSkuId", "7724401");
        WalletJobsTest.waitFor(detail, "对比冻干A");
        RecyclerView sections = detail.findViewById(R.id.skuDetailRv);
        // A RecyclerView binds only the sections it lays out, so the view exists only once its
        // section is scrolled into place. The loop scrolls one position at a time and stops when
        // the view appears or every position has been tried; if it never appears, the caller's
        // findViewById returns null.
        for (int i = 0; detail.findViewById(viewId) == null && i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            AppHost.idle();
        }
        return detail;
    }

    @Test
    public void c68_theShopTabsSearchBoxListsTheGoodsOfTheKeyword() throws Exception {
        AppHost.agree();
        // Three goods carry search241, and two of their names contain 冻干, so a search for 冻干 must
        // list those two and leave out 豆腐猫砂.
        AppHost.server().add("{\"yz\":[{\"goodsId\":\"7724101\",\"goodsName\":\"冻干鸡胸 search241\",\"goodsSource\":\"4\",\"goodsSalePrice\":\"39.00\"},"
                + "{\"goodsId\":\"7724103\",\"goodsName\":\"冻干鹌鹑 search241\",\"goodsSource\":\"4\",\"goodsSalePrice\":\"49.00\"},"
                + "{\"goodsId\":\"7724102\",\"goodsName\":\"豆腐猫砂 search241\",\"goodsSource\":\"4\",\"goodsSalePrice\":\"29.00\"}]}");
        // Two earlier keywords seed the history, so the screen opens with words to lay out and
        // then clear.
        SPHelper.INSTANCE.saveGoodsSearchHistory("猫条");
        SPHelper.INSTANCE.saveGoodsSearchHistory("狗粮");
        Activity main = AppHost.route("/app/main");
        // 省钱 is the main screen's tab that holds the search box.
        tap(main.getWindow().getDecorView(), "省钱");
        main.findViewById(R.id.unionHomeSearch).performClick();
        Activity search = AppHost.follow(main);

        // 清空 drops the earlier keyword from the screen and the history
        // the history words wrap side by side, each at its own width
        View first = find(search.getWindow().getDecorView(), "猫条");
        // Equal tops mean the two words sit on one line rather than one under the other.
        assertEquals(first.getTop(), find(search.getWindow().getDecorView(), "狗粮").getTop());
        AppHost.tap(search.getWindow().getDecorView(), "清空");
        AppHost.click(search, "清空");
        assertFalse(AppHost.texts(search).contains("猫条") || AppHost.texts(search).contains("狗粮"));

        EditText box = search.findViewById(R.id.goodsSearchEdit);
        box.setText("冻干");
        // The IME search action starts the search, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WalletJobsTest.waitFor(search, "冻干鸡胸 search241");
        assertTrue(AppHost.texts(search).contains("冻干鹌鹑 search241"));
        assertFalse(AppHost.texts(search).contains("豆腐猫砂 search241"));
        // The history holds only 冻干: the cleared words are gone and the new keyword is saved.
        assertEquals(Arrays.asList("冻干"), SPHelper.INSTANCE.getGoodsSearchHistory());

        // the next search offers what was searched among the hot words
        search.findViewById(R.id.goodsSearchFinish).performClick();
        Thread.sleep(550);
        main.findViewById(R.id.unionHomeSearch).performClick();
        View hot = AppHost.follow(main).findViewById(R.id.goodsSearchHotRv);
        // The hot words fill in after the screen opens, so the test waits for 冻干 inside
        // goodsSearchHotRv instead of reading it once.
        AppHost.waitUntil(() -> find(hot, "冻干") != null);
    }

    @Test
    public void c66_aProductsShopListsOnlyItsOwnGoods() {
        AppHost.agree();
        // Merchant 7724201 has one category. Of the two goods only 店铺猫粮242 belongs to it; 别家猫粮242
        // has merchant 7724299.
        AppHost.server().add("{\"merchant\":[{\"merchantId\":\"7724201\",\"merchantName\":\"甜宠旗舰店242\",\"merchantDescription\":\"只卖猫粮\","
                + "\"goodsCategoryList\":[{\"goodsCategoryId\":\"7724211\",\"goodsCategoryName\":\"主粮242\"}]}],"
                + "\"goods\":[{\"goodsId\":\"7724221\",\"goodsName\":\"店铺猫粮242\",\"goodsMerchantId\":\"7724201\",\"merchantName\":\"甜宠旗舰店242\","
                + "\"goodsCategoryId\":\"7724211\",\"goodsImage\":\"\",\"goodsPayType\":1,\"goodsInventory\":5,\"goodsSpecification\":\"规格\","
                + "\"goodsSpecifications\":[{\"goodsSpecificationId\":\"77242211\",\"goodsSpecificationName\":\"一袋\",\"goodsSpecificationPrice\":\"100\","
                + "\"goodsSpecificationSale\":\"100\",\"goodsSpecificationInventory\":5}]},"
                + "{\"goodsId\":\"7724222\",\"goodsName\":\"别家猫粮242\",\"goodsMerchantId\":\"7724299\",\"goodsImage\":\"\"}]}");
        Activity detail = WalletJobsTest.open("/common/goodsDetail", "goodsId", "7724221");
        WalletJobsTest.waitFor(detail, "甜宠旗舰店242");
        // goodsDetailShopRoot opens the shop of the product shown.
        detail.findViewById(R.id.goodsDetailShopRoot).performClick();
        Activity shop = AppHost.follow(detail);

        WalletJobsTest.waitFor(shop, "店铺猫粮242");
        List<String> texts = AppHost.texts(shop);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("甜宠旗舰店242", "全部", "主粮242", "店铺详情")));
        // The shop shows its name, the 全部 tab, its category 主粮242 and 店铺详情, and leaves out the
        // other merchant's goods.
        assertFalse(texts.contains("别家猫粮242"));
    }

    @Test
    public void c79_moreSimilarProductsListsTheOthers() {
        AppHost.agree();
        twoSpecifications();
        // skuDetailSameMore sits in a lower section, so evaluation scrolls to it first.
        Activity detail = evaluation(R.id.skuDetailSameMore);
        detail.findViewById(R.id.skuDetailSameMore).performClick();
        Activity same = AppHost.follow(detail);
        WalletJobsTest.waitFor(same, "对比冻干B");
        // The similar list shows product B and not product A, whose evaluation it was opened from.
        assertFalse(AppHost.texts(same).contains("对比冻干A"));
    }

    @Test
    public void c79_aSimilarProductIsComparedSideBySide() {
        // Unlike the other c79 tests, this one signs in before it records a like.
        SettingJobsTest.signIn("13800000245");
        twoSpecifications();
        Activity detail = evaluation(R.id.skuDetailSameRv);
        RecyclerView similar = detail.findViewById(R.id.skuDetailSameRv);
        // The similar products arrive after their section is bound, so the wait makes sure a row
        // exists before the first one is clicked.
        AppHost.waitUntil(() -> similar.getChildCount() > 0);
        similar.getChildAt(0).performClick();
        Activity compare = AppHost.follow(detail);
        WalletJobsTest.waitFor(compare, "对比冻干B");
        assertTrue(AppHost.texts(compare).contains("对比冻干A"));
        // a like on one side is counted when the comparison is read again
        compare.findViewById(R.id.leftPraiseLl).performClick();
        // After the like on the left side, the comparison reads a count of 1.
        WalletJobsTest.waitFor(compare, "1位宠友觉得好用");
        // each side's meat entries counted from its ingredient text, in the section below the products
        RecyclerView sections = compare.findViewById(R.id.compareDetailRv);
        // Position 1 of the comparison's list holds the ingredient section.
        sections.scrollToPosition(1);
        AppHost.idle();
        List<String> texts = AppHost.texts(compare);
        // A's meat 鸡肉、三文鱼 has two entries and gives 肉类 （2）; B's 鸭肉 has one and gives 肉类 （1）.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("肉类 （2）", "鸡肉、三文鱼", "肉类 （1）", "鸭肉")));
    }

    @Test
    public void c79_aGlossaryEntryOfTheIngredientsIsSharedAsACard() {
        AppHost.agree();
        // One glossary entry is stored, 牛磺酸, the same word that appears in product A's raw
        // materials.
        SPHelper.INSTANCE.saveKeywordList(Arrays.asList(new KeywordBean("7724301", "牛磺酸", "猫必需的氨基酸243")));
        twoSpecifications();
        Activity detail = evaluation(R.id.skuDetailRaw);
        TextView raw = detail.findViewById(R.id.skuDetailRaw);
        // tapWords taps the raw text at the offset where 牛磺酸 starts, which opens the entry in a
        // dialog.
        AppHost.tapWords(raw, raw.getText().toString().indexOf("牛磺酸"));
        // The dialog has its own window, so its decor view is searched for 分享.
        tap(AppHost.dialog().getWindow().getDecorView(), "分享");
        Activity card = AppHost.follow(detail);
        List<String> texts = AppHost.texts(card);
        // The shared card shows the entry's name and its description.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("牛磺酸", "猫必需的氨基酸243")));
    }
}
