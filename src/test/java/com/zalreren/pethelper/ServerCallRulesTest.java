/*
 * Checks the rules every request rests on, from the client side. It covers how
 * NetParamsUtil.dealParams stamps and signs a body, that a request sent with an expired token
 * still gets answered once the token is replaced, and that a server refusal's own message reaches
 * a view model's LiveData. It also checks that a page query yields the records seeded on the stub
 * server, and which exceptions count as timeouts. The signing test recomputes the signature with
 * its own helpers instead of reading it back from the code under test.
 */
package com.zalreren.pethelper;

import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.common.vm.GoodsViewModel;
import com.zalreren.pethelper.op.SmsTypeOp;
import com.zalreren.common.vm.IsTimeoutErrorKt;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.NetParamsUtil;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;

import java.math.BigInteger;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import kotlinx.coroutines.TimeoutCancellationException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job SA9 and the rules every request rests on: signing, token refresh, server errors, retries, pages. */
public class ServerCallRulesTest extends AppTestCase {

    /**
     * Hashes the UTF-8 text and prints the result as upper-case hex. The text is zero-padded to
     * two digits per byte, which gives 64 for SHA-256 and 32 for MD5, because BigInteger drops
     * leading zeros.
     */
    private static String digest(String algorithm, String text) throws Exception {
        byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%0" + hash.length * 2 + "x", new BigInteger(1, hash)).toUpperCase();
    }

    /**
     * Rebuilds the text the signature covers. Fields go in key order through TreeMap, SIGN and
     * request_time are left out, blank values are dropped and other values are trimmed. Each field
     * is written as key=value&, and the secret key is appended last. For petName " 豆豆 " and remark
     * "  ", it writes petName=豆豆& and no remark.
     */
    private static String signedText(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("SIGN") && !e.getKey().equals("request_time") && !e.getValue().trim().isEmpty()) {
                text.append(e.getKey()).append('=').append(e.getValue().trim()).append('&');
            }
        }
        return text.append("SECRET_KEY=YOUR_APP_SECRET_KEY").toString();
    }

    @Test
    public void bodyIsSignedOverTheSortedNonBlankFieldsAndStampedAfterwards() throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("petName", " 豆豆 ");
        body.put("remark", "  ");
        Map<String, String> sent = NetParamsUtil.INSTANCE.dealParams(body);

        assertEquals("SHA256", sent.get("SIGN_TYPE"));
        assertEquals(10, sent.get("NONCE").length());
        assertEquals(14, sent.get("TIMESTAMP").length());
        // request_time is in the sent map but outside the signed text, so it can be stamped after
        // SIGN is computed.
        assertNotNull(sent.get("request_time"));
        assertTrue(signedText(sent).contains("petName=豆豆&"));
        assertFalse(signedText(sent).contains("remark"));
        assertEquals(digest("SHA-256", signedText(sent)), sent.get("SIGN"));

        // A body that names its own SIGN_TYPE gets an MD5 signature over the same kind of text, so
        // the algorithm follows that field.
        body.put("SIGN_TYPE", "MD5");
        Map<String, String> md5 = NetParamsUtil.INSTANCE.dealParams(body);
        assertEquals(digest("MD5", signedText(md5)), md5.get("SIGN"));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestAnswered() throws Exception {
        AppHost.agree();
        AppHost.login("13800000111");
        // Overwriting the token stored by login makes the next request go out with a token the
        // server does not know, so the refresh path has to run.
        SPHelper.INSTANCE.putSp("token", "expired-token");

        CommonViewModel model = new CommonViewModel();
        // observeForever gives the LiveData an active observer, as a screen would.
        model.getMineInfo().observeForever(it -> { });
        com.zalreren.common.vm.AccountRequestsKt.loadMineInfo(model);

        // The test waits for either outcome, so a failure shows up as an error value instead of a
        // timeout.
        AppHost.waitUntil(() -> model.getMineInfo().getValue() != null || model.getUserError().getValue() != null);
        assertEquals(null, model.getUserError().getValue());
        // Success means no user error and a stored token that differs from the one planted above.
        assertNotEquals("expired-token", SPHelper.INSTANCE.getToken());
    }

    @Test
    public void serverRefusalReachesTheScreenWithTheServersMessage() {
        AppHost.agree();

        CommonViewModel model = new CommonViewModel();
        // 12345 is not a valid phone number, so the server refuses the code request. The expected
        // text is the server's own wording.
        com.zalreren.common.vm.AccountRequestsKt.sendSmsCode(model, "12345", SmsTypeOp.LOGIN, "");

        AppHost.waitUntil(() -> model.getFailMessage().getValue() != null);
        assertEquals("手机号格式不正确", model.getFailMessage().getValue());
    }

    @Test
    public void pageRequestAnswersWhatWasAdded() {
        AppHost.agree();
        // Seeds the stub server with one goods record in category 7110. The query below asks for
        // that category's first page of ten.
        AppHost.server().add("{\"goods\":[{\"goodsId\":\"88110\",\"goodsCategoryId\":\"7110\","
                + "\"goodsName\":\"猫抓板\",\"goodsSaleScore\":\"120\",\"goodsInventory\":3}]}");

        GoodsViewModel model = new GoodsViewModel();
        Map<String, String> query = new HashMap<>();
        query.put("current", "1");
        query.put("size", "10");
        query.put("goodsCategoryId", "7110");
        model.getGoodsList(query);

        AppHost.waitUntil(() -> model.getGoodsPage().getValue() != null || model.getGoodsListError().getValue() != null);
        assertEquals(null, model.getGoodsListError().getValue());
        // The page must hold exactly the one seeded record, with its name intact.
        assertEquals(1, model.getGoodsPage().getValue().getRecords().size());
        assertEquals("猫抓板", model.getGoodsPage().getValue().getRecords().get(0).getGoodsName());
    }

    @Test
    public void aCoroutineOrSocketTimeoutCountsAsATimeoutForRetries() {
        // A coroutine timeout and a socket timeout must both count as timeouts. The message text
        // plays no part.
        assertTrue(IsTimeoutErrorKt.isTimeoutError(new TimeoutCancellationException("Timed out waiting for 10000 ms")));
        assertTrue(IsTimeoutErrorKt.isTimeoutError(new SocketTimeoutException("connect timed out")));
    }
}
