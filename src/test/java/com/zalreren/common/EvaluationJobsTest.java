/*
 * Robolectric tests drive the app's evaluation list, brand ranking, brand page and ranking share
 * sheets through AppHost. Each test calls AppHost.agree first, seeds the fake server with JSON
 * records where the screen needs content, routes to a screen and waits for the expected text to
 * appear. The share test waits on the ranking's view model for its share address, taps share and
 * reads the copied link back from the system clipboard. The shop test installs a package named for
 * the Taobao app before the ranking opens, then checks both the row with a shop and the row
 * without one.
 */
package com.zalreren.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.base.BaseActivity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C78, C82: product evaluations and the brand ranking with a brand's page. */
public class EvaluationJobsTest extends AppTestCase {

    @Test
    public void evaluationsListTheEvaluatedProducts() throws Exception {
        AppHost.agree();
        // The seeded record carries only a specification name and a brand name, and the wait
        // passes once any text on the screen contains the product name.
        AppHost.server().add("{\"goods_rebates_specification\":[{\"goodsRebatesSpecificationName\":\"测评冻干\",\"goodsBrandName\":\"喵喵\"}]}");
        Activity reviews = AppHost.route("/common/reviews");
        AppHost.waitUntil(() -> AppHost.texts(reviews).stream().anyMatch(t -> t.contains("测评冻干")));
    }

    @Test
    public void brandRankingListsBrandsAndOpensOne() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"goods_brand\":[{\"goodsBrandName\":\"榜单品牌\",\"goodsBrandAlias\":\"榜单品牌\",\"goodsBrandDescription\":\"进口猫粮\",\"goodsUpvoteCount\":\"12\"}]}");
        Activity rank = AppHost.route("/common/rankBrand");
        AppHost.waitUntil(() -> AppHost.texts(rank).contains("榜单品牌"));
        // The tap goes to the whole row through the helper in WalletJobsTest, and follow then
        // takes the brand page the ranking started.
        WalletJobsTest.tapRow(rank, "榜单品牌");
        Activity brand = AppHost.follow(rank);
        // Only the brand page shows the seeded description, so seeing it proves that page loaded
        // this brand.
        AppHost.waitUntil(() -> AppHost.texts(brand).contains("进口猫粮"));
    }

    @Test
    public void rankingsShareTheirPages() throws Exception {
        AppHost.agree();
        String base = AppHost.server().baseUrl();
        Activity brand = AppHost.route("/common/rankBrand");
        // Each link is the server's base URL plus an h5 path: the brand ranking shares through its
        // TitleBar's right view, while the staple and praised rankings both use a stapleShare view
        // and differ only in path.
        assertEquals(base + "h5/rank/brand", sharedLink(brand, ((TitleBar) brand.findViewById(R.id.rankBrandBar)).getRightView()));
        Activity staple = AppHost.route("/common/rankStaple");
        assertEquals(base + "h5/rank/staple", sharedLink(staple, staple.findViewById(R.id.stapleShare)));
        Activity praised = AppHost.route("/common/rankComments");
        assertEquals(base + "h5/rank/review", sharedLink(praised, praised.findViewById(R.id.stapleShare)));
    }

    /** Once the ranking has its share addresses, taps share and then 复制链接 on the sheet: the link copied. */
    private static String sharedLink(Activity rank, android.view.View share) {
        CommonViewModel model = (CommonViewModel) ((BaseActivity<?, ?>) rank).mViewModel;
        // Waiting for getRankShareUrl keeps the tap from reaching the share control before the
        // addresses have loaded.
        AppHost.waitUntil(() -> model.getRankShareUrl().getValue() != null);
        share.performClick();
        AppHost.idle();
        Dialog sheet = AppHost.dialog();
        assertNotNull("the share sheet", sheet);
        AppHost.tap(sheet.getWindow().getDecorView(), "复制链接");
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) rank.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item's text is what the sheet copied, and the assertion before it shows
        // the copy toast appeared.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void brandRankingRowShowsItsShopAndOpensItInTheShopApp() throws Exception {
        AppHost.agree();
        // There are two brands, one with a shop address and shop name and one with neither, so the
        // shown and hidden shop states can both be checked.
        AppHost.server().add("{\"goods_brand\":[{\"goodsBrandName\":\"有店品牌\",\"goodsBrandAlias\":\"有店品牌\","
                + "\"brandShopTb\":\"https://shop.taobao.com/shop/view_shop.htm?user_number_id=82\",\"brandShopTbName\":\"有店品牌旗舰店\"},"
                + "{\"goodsBrandName\":\"无店品牌\",\"goodsBrandAlias\":\"无店品牌\"}]}");
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Registering the package with the shadow PackageManager makes it appear installed, and
        // the intent opened later is expected to target that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        Activity rank = AppHost.route("/common/rankBrand");
        WalletJobsTest.waitFor(rank, "有店品牌");

        View withShop = brandRow(rank, "有店品牌");
        View shop = withShop.findViewById(R.id.brandShop1);
        assertEquals("有店品牌旗舰店", ((TextView) shop.findViewById(R.id.brandShopName1)).getText().toString());
        assertNotNull(((ImageView) shop.findViewById(R.id.brandShopLogo1)).getDrawable());
        assertTrue(shop.findViewById(R.id.brandShopLogo1).isShown());
        // tap returns the view that took the click, and comparing it with shop shows the whole
        // shop block is the target, not just its name.
        assertEquals(shop, AppHost.tap(withShop, "有店品牌旗舰店"));
        Intent open = AppHost.nextStarted(rank);
        assertEquals("com.taobao.taobao", open.getPackage());
        assertEquals("https://shop.taobao.com/shop/view_shop.htm?user_number_id=82", open.getDataString());

        View noShop = brandRow(rank, "无店品牌");
        // A brand with no shop fields hides the shop block and both logo slots.
        assertFalse(noShop.findViewById(R.id.brandShopRoot).isShown());
        assertFalse(noShop.findViewById(R.id.brandShopLogo1).isShown());
        assertFalse(noShop.findViewById(R.id.brandShopLogo2).isShown());
    }

    /** The row of the brand ranking that names the brand, scrolled to. */
    private static View brandRow(Activity rank, String brand) {
        RecyclerView list = rank.findViewById(R.id.rankBrandRv);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling to each position and idling lets the RecyclerView lay that row out,
            // because getChildAt only covers rows that are currently attached.
            list.scrollToPosition(position);
            AppHost.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.brandName);
                // Children without a brandName view give null and are skipped, and contentEquals
                // compares the CharSequence text exactly.
                if (name != null && brand.contentEquals(name.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        // The error lists every text on the screen, which shows what the ranking held when the
        // brand was not found.
        throw new AssertionError("no row for " + brand + " in " + AppHost.texts(rank));
    }
}
