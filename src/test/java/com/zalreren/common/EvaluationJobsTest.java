package com.zalreren.common;

import android.app.Activity;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

/** Jobs C78, C82: product evaluations and the brand ranking with a brand's page. */
public class EvaluationJobsTest extends AppTestCase {

    @Test
    public void evaluationsListTheEvaluatedProducts() throws Exception {
        AppHost.agree();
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
        WalletJobsTest.tapRow(rank, "榜单品牌");
        Activity brand = AppHost.follow(rank);
        AppHost.waitUntil(() -> AppHost.texts(brand).contains("进口猫粮"));
    }
}
