package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own server (the "/portal/" service that HttpServiceOp names and that the
 * app reaches through RxHttp with the base URL from SPHelper's petBaseUrl setting). It listens on
 * 127.0.0.1 on a free port and answers the app's paths in the app's envelope
 * {"code":200,"msg":...,"data":...} (base/BaseResponse, net/ResponseParser, PageList for pages),
 * with a non-200 code and a message for wrong requests. It keeps what the app sends: one generic
 * store keyed by the path's thing serves v1/&lt;thing&gt;/add, /update, /remove, /get/{id} and the
 * list and page paths, filtered by the request's fields; login and SMS codes, the current user,
 * the upload token and uploads, follow/like/favourite toggles, counts and payment orders are
 * written by hand. Data a run needs first (pet kinds, cities, goods, banners...) comes from the
 * seed file the run supplies. Payment orders stay unpaid until a test calls markPaid. It also stands in for the OSS
 * bucket the uploads go to and for Pgyer's update check (Url.pgyUpdate), in Pgyer's own envelope.
 */
public final class StubServer {

    /** Fields NetParamsUtil adds to every body: never stored, never used as filters. */
    private static final Set<String> COMMON = Set.of("APP_ID", "SIGN_TYPE", "TIMESTAMP", "NONCE", "SIGN", "request_time");
    private static final Set<String> PAGING = Set.of("page", "limit", "size", "current");
    /** List filters a record must hold to match: a group's posts (postGroupId) leave out posts of no group, a specification's
     *  brand and posts (goodsSpecificationsId, goodsRebatesSpecificationId) those of no specification, a post type's tag
     *  categories (tagCategoryType) the tags that are no category, a tag search by name (tagName) the categories, which have none. */
    private static final Set<String> HELD = Set.of("postGroupId", "goodsSpecificationsId", "goodsRebatesSpecificationId", "tagCategoryType",
            "tagName");
    /** Things whose lists, when the request names no owner, show the caller's own records. */
    private static final Set<String> PRIVATE = Set.of("address", "pet", "draft_box", "remind_plan", "remind", "backlog",
            "backlog_record", "bill_record", "stock", "weight_record", "electronic_medical_record", "health_test_record",
            "order", "follow", "favorite", "user_settings", "message", "notification", "points_record", "check_in",
            "adopt_order", "fosterage_order", "pair_order", "event_record", "membership_record", "questionnaire_answer",
            "promotion_goods_order", "promotion_withdrawal_record", "user_balance_detail", "user_channel_setting",
            "user_authentication", "creator_application", "user_mp_relate");
    /** The kinds of balance record (userBalanceDetailType, BalanceDetailOp) that bring money in: 1, 4, 6, 7 and 8. */
    private static final Set<String> MONEY_IN = Set.of("1", "4", "6", "7", "8");
    /** Things whose add (and update) the app reads as the record's id, a String. */
    private static final Set<String> REPLY_ID = Set.of("comment", "reply", "order", "backlog", "health_test_record", "stock");
    /** Paths that read like a detail but that the app reads as a page. */
    private static final Set<String> PAGE_PATHS = Set.of("kind/get", "breed/get", "tag/get/tag_id/list");
    /** Paths that read like a detail but that the app reads as a list. */
    private static final Set<String> LIST_PATHS = Set.of("foster/get/not/adopt", "yz/user/recently/added/goods", "weight_record/report");
    /** Orders and the listing each names (field, thing): list/status shows the orders on the caller's own listings. */
    private static final Map<String, String[]> ORDER_LISTING = Map.of(
            "fosterage_order", new String[]{"fosterageOrderPlaceId", "fosterage_place"},
            "adopt_order", new String[]{"adoptOrderFosterId", "foster"},
            "pair_order", new String[]{"pairOrderTableId", "pair"});
    /** The closed status an order takes when it is cancelled (PairOrderTypeOp, OrderTypeOp, AdoptOrderTypeOp CLOSE); a mall
     *  order (orderGoodsStatus) leaves 1, waiting for its money, and 2, done, for 3. */
    private static final Map<String, String> CLOSED = Map.of("pair_order", "5", "fosterage_order", "6", "adopt_order", "4", "order", "3");
    /** The OSS endpoint the upload token names; its buckets (pet., avatar.) reach this server through the host's proxy setting. */
    public static final String OSS_DOMAIN = "oss-cn-local.aliyuncs.com";
    private static final Pattern API = Pattern.compile("/(v\\d+)/(.+)$");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final HttpServer http;
    private final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> thirdAccounts = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new SecureRandom();
    private long nextId = 1000;

    /** A wrong request: its code and message go back in the envelope, with this HTTP status. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        Fail(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private StubServer(Path seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        if (seedFile != null) seed(Files.readString(seedFile, StandardCharsets.UTF_8), false);
    }

    /** Starts a server on 127.0.0.1 on a free port, loaded with the seed file's records. */
    public static StubServer start(Path seedFile) {
        try {
            StubServer s = new StubServer(seedFile);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to store as SPHelper's petBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the last SMS code issued to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test hook: adds records as the seed file holds them, e.g. {"goods":[{"goodsName":"..."}]}, listed as the newest. */
    public synchronized void add(String json) {
        seed(json, true);
    }

    /** Test hook: the only way an order becomes paid. A redemption order waiting for its money (status 1) is then done (2). */
    public synchronized void markPaid(String orderId) {
        paid.add(orderId);
        for (Map.Entry<String, List<Map<String, Object>>> e : store.entrySet()) {
            for (Map<String, Object> r : e.getValue()) {
                if (!orderId.equals(str(r.get(idField(e.getKey()))))) continue;
                r.put("payStatus", "1");
                if (e.getKey().equals("order") && num(r.get("orderGoodsStatus")) == 1) r.put("orderGoodsStatus", 2);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(Path.of(args.length > 0 ? args[0] : "stubs/server/seed.json"));
        System.out.println(s.baseUrl());
        // By hand: "sms <phone>" prints the last code sent to it, "paid <orderId>" marks it paid.
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w.length == 2 && w[0].equals("sms")) System.out.println(s.lastSmsCode(w[1]));
            else if (w.length == 2 && w[0].equals("paid")) s.markPaid(w[1]);
        }
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/apiv2/app/check")) {
                Map<String, Object> check = params(ex);
                synchronized (this) {
                    body = pgyerCheck(check);
                }
                byte[] out = Json.write(body).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                ex.sendResponseHeaders(200, out.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
            Matcher m = API.matcher(path);
            String host = String.valueOf(ex.getRequestURI().getHost());
            if (path.startsWith("/oss/") || host.endsWith(OSS_DOMAIN) || !m.find()) {
                file(ex, path);
                return;
            }
            Map<String, Object> p = params(ex);
            String token = ex.getRequestHeaders().getFirst("Authorization");
            token = token == null ? "" : token.replaceFirst("(?i)^Bearer\\s*", "").trim();
            Object data;
            synchronized (this) {
                data = route(m.group(2), p, tokens.get(token));
            }
            body = envelope(200, "操作成功", data);
        } catch (Fail f) {
            status = f.status;
            body = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            body = envelope(500, "服务器错误: " + e, null);
        }
        byte[] out = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** Query parameters, then a form or JSON body, whichever the request has. */
    private static Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.startsWith("{")) {
            try {
                p.putAll(asMap(Json.parse(body)));
            } catch (IllegalArgumentException e) {
                throw new Fail(200, 400, "请求体不是合法的JSON");
            }
        } else if (!body.isEmpty() && (type.contains("form") || body.contains("="))) {
            form(body, p);
        }
        return p;
    }

    private static void form(String raw, Map<String, Object> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Uploads: PUT or POST stores the bytes under the path (the OSS SDK puts an object at /key of the endpoint it is
     * given), GET serves them; an image style (a.jpg@!style) serves the image.
     */
    private void file(HttpExchange ex, String path) throws IOException {
        path = path.replaceFirst("@!.*$", "");
        byte[] out;
        int status = 200;
        String method = ex.getRequestMethod();
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] in = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                files.put(path, in);
            }
            out = new byte[0];
        } else {
            synchronized (this) {
                out = files.get(path);
            }
            if (out == null) {
                out = new byte[0];
                status = 404;
            }
            String lower = path.toLowerCase(Locale.ROOT);
            ex.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".mp4") ? "video/mp4"
                    : lower.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream");
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------- routing

    private Object route(String path, Map<String, Object> p, String uid) {
        List<String> segs = new ArrayList<>(Arrays.asList(path.replaceAll("/+$", "").split("/")));
        switch (path) {
            case "sms/code": return smsCode(p);
            case "login/token": return login(p);
            case "refresh/token": return refresh(p);
            case "logout/token":
                tokens.values().removeIf(v -> v.equals(uid));
                return "退出成功";
            case "current": return currentUser(uid);
            case "page/list/expert": return nameSearch("user", "userNickname", p, uid);
            case "group/name/list": return nameSearch("group", "groupName", p, uid);
            case "post/get_hot_words": return hotWords(p);
            case "post/get_post_by_keyword": searched("1", text(p, "keyword", "")); break;
            case "yz/get/goods": searched("2", text(p, "keyword", "")); break;
            case "promotion_goods/get/recommend/goods": searched("2", text(p, "platformGoodsName", "")); break;
            case "post/get": return postDetail(p, uid);
            case "comment/page/list": return comments(p, uid);
            case "comment/top/status": return pinComment(p);
            case "post/reward": return reward(p, need(uid));
            case "post/update/reward/status": return rewardStatus(p, need(uid));
            case "user_settings/get": return userSettings(need(uid));
            case "user_authentication/get/authentication": return authentication(need(uid));
            case "user_authentication/update":
                // An application waits for review (0); the last refusal's reason goes.
                p.put("userAuthenticationIdResult", "0");
                p.put("userAuthenticationFailReason", "");
                break;
            case "message/update/readed/type": return markRead(p, need(uid));
            case "remind_plan/delay": return remindDelay(p, need(uid));
            case "follow/page/target/fans": return fans(p, uid);
            case "follow/page/list": return follows(p, uid);
            case "feature/getFeatureById": return featurePosts(p);
            case "channel/page/list": return channelPosts(p);
            case "post/page/list/all": return postsBesides(p, uid);
            case "post/page/list/topic": return topicPosts(p);
            case "profile/random": return randomProfile(p);
            case "bill_record/pet/bill/detailed": return billsOfMonth(p, need(uid));
            case "user_balance_detail/front/list": return balanceRecords(p, need(uid));
            case "user_balance_detail/cash": return money("user_balance_detail", need(uid));
            case "promotion_goods_order/future/status/money": return money("promotion_goods_order", need(uid));
            case "promotion_withdrawal_record/pending/status/money": return money("promotion_withdrawal_record", need(uid));
            case "bind/phone": return bindPhone(p, uid);
            case "bind/third": return mergeUser(p, need(uid));
            case "unbind/third": return unbindThird(p, need(uid));
            case "phone/valid":
                checkCode(text(p, "username"), text(p, "validCode"));
                return "验证成功";
            case "recover/password": return recoverPassword(p);
            case "user/points": return num(user(need(uid)).get("pointsValue"));
            case "user/check/permission": return num(user(need(uid)).get("userPostStatus"));
            case "upload/get_app_token": return ossToken(need(uid));
            case "im/sign": return "sig." + need(uid) + "." + hex(8);
            case "follow/update":
            case "follow/change": return toggle("follow", p, need(uid));
            case "follow/add/follow": return addFollows(p, need(uid));
            case "follow/page/list/user/groupId": return groupMembers(p, uid);
            case "kind/page/list/all": return kindGroups(p);
            case "upvote/add": return toggle("upvote", p, need(uid));
            case "favorite/add": return toggle("favorite", p, need(uid));
            case "upvote/get/count": return filter("upvote", p, null, uid);
            case "draft_box/count": return draftCount(need(uid));
            case "message/get/noread/count": return unreadCounts(need(uid));
            case "feature_list/get": return featureList(p, uid);
            case "membership_record/user/member/status": return memberStatus(need(uid));
            case "fosterage_order/user/progress/order": return progressOrders(need(uid));
            case "badge/page/list": return badgePage(p, uid);
            case "badge/get": return badgeDetail(p, uid);
            case "user_badge/setting": return badgeSetting(p, need(uid));
            case "bill_record/pet/bill/statistics": return billStatistics(p, need(uid));
            case "remind/remind_done": return remindDone(p, need(uid));
            case "remind/add":
            case "remind/update": return remindPlans(p, need(uid));
            case "remind/remove": return remove("remind_plan", text(p, "planId", null), p, need(uid));
            case "remind_plan/find_remind_plan": return findRemindPlan(p, need(uid));
            case "crowd_remind/crowd_info": return remindType(text(p, "remindTypeId"));
            case "goods_price_subscription/get/by_specification_id": return priceSubscription(p, need(uid));
            case "goods_price_subscription/add": followedSpecification(p); break;
            case "pet/check/name": return filter("pet", p, null, need(uid)).isEmpty() ? 1L : 0L;
            case "check_in/add": return checkIn(need(uid));
            case "check_in/details": return checkInDetails(need(uid));
            case "health_test_record/front/page/list": return healthRecords(p, need(uid));
            case "event/lottery/draw": return lotteryDraw(p, need(uid));
            case "creator_application/check/publish/article": return certified(need(uid)) ? 1L : 0L;
            case "creator_application/check/allow": return certAllow(p, need(uid));
            case "points_record/task/status": return taskStatus(need(uid));
            case "questionnaire_answer/get/count": return !filter("questionnaire_answer", p, null, need(uid)).isEmpty();
            case "pay/create/order": return createPay(p, need(uid));
            case "pay/query/order": return queryPay(p);
            case "pay_configuration/list/aliyun/grant": return aliAuthInfo(need(uid));
            case "pay_configuration/list": return payKinds(p, uid);
            case "promotion_withdrawal_record/add": return withdrawal(p, need(uid));
            case "order/create/order":
            case "membership_record/create/order": return createOrder(segs.get(0), p, need(uid));
            case "order/add": return goodsOrder(p, need(uid));
            case "goods_rebates_specification/list/ids": return liked(byIds("goods_rebates_specification", text(p, "ids", "")), uid);
            case "goods_rebates_specification/comparison/list": return liked(others("goods_rebates_specification", text(p, "goodsRebatesSpecificationId", "")), uid);
            case "goods_rebates_specification/get/share/url": return rankShareUrls();
            case "promotion_goods/get": return promotionGoods(text(p, "goodsId", ""));
            case "evaluation/get/orderId": return orderReview(p, uid);
            case "evaluation/add": return review(p, need(uid));
            case "deposit_application/add": return askDeposit(p, need(uid));
            case "deposit_application/update": return answerDeposit(p, need(uid));
            case "remind_type/get/last/plan": return lastPlans(p);
            case "feed_flow/page/list": return followFeed(p, uid);
            case "feed_flow/get/feed_flow/user_id": return feed(Set.of(text(p, "tweetUserId", "")), p, uid);
            default: break;
        }
        if (segs.get(0).equals("reward_config") && segs.size() == 3) return rewardAmounts(segs.get(2));
        if (path.startsWith("tag/hot/list/") && segs.size() == 4) return hotTags(segs.get(3));
        if (path.startsWith("creation_centre/statistics/")) return statistics(segs.get(2), segs.size() > 3, p, need(uid));
        if (path.startsWith("vod/get/auth/") && segs.size() == 4) return vodAuth(segs.get(3));
        if (path.matches("comment/get/\\d+")) return comment(segs.get(2), uid);
        if (path.equals("post/video/page/list/all")) return videoFeed(p);
        if (path.matches("goods_rebates_specification/get/\\d+")) {
            List<Map<String, Object>> spec = liked(byIds("goods_rebates_specification", segs.get(2)), uid);
            if (spec.isEmpty()) throw new Fail(200, 404, "记录不存在");
            return spec.get(0);
        }
        if (path.matches("adopt_order/(sell|buy)/get/\\d+")) return adoptOrder(segs.get(3), uid);
        if (path.matches("group/get/\\d+")) return group(segs.get(2), uid);
        if (path.matches("topic/get/\\d+")) return followed("topic", segs.get(2), "8", "ifollowed", uid);
        if (path.matches("tag/get/\\d+")) return followed("tag", segs.get(2), "20", "ifollowed", uid);
        if (segs.get(0).equals("get") && segs.size() == 2) return publicUser(segs.get(1), uid);
        if (segs.get(0).equals("update") && segs.size() > 1) return updateUser(String.join("/", segs.subList(1, segs.size())), p, need(uid));
        return generic(segs, p, uid);
    }

    /** v2/vod/get/auth/{videoId}: a play credential for the video (the player stand-in takes any). */
    private Object vodAuth(String videoId) {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("videoId", videoId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("playAuth", "auth." + videoId + "." + hex(8));
        m.put("requestId", hex(8));
        m.put("videoMeta", meta);
        return m;
    }

    /** v2/post/video/page/list/all: the video posts (those with a postVid) after the one named by postId, paged. */
    private Object videoFeed(Map<String, Object> p) {
        String current = text(p, "postId", "");
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Map<String, Object> r : records("post")) {
            if (!str(r.get("postVid")).isEmpty() && !current.equals(str(r.get("postId")))) videos.add(withTopic(r));
        }
        return page(videos, p);
    }

    /**
     * v1/reward_config/get/{id}: the amounts (rewardConfigAmounts) a seeded reward configuration offers; a configuration of no
     * amounts, such as the comment settings (config: commentTopStatus, commentDelStatus), as it is.
     */
    private Object rewardAmounts(String id) {
        Map<String, Object> r = find("reward_config", id);
        if (r == null) throw new Fail(200, 404, "记录不存在");
        return r.containsKey("rewardConfigAmounts") ? r.get("rewardConfigAmounts") : r;
    }

    /** v1/group/get/{id}: the group with its members counted from the stored follows (type 9), and whether the caller is one. */
    private Map<String, Object> group(String id, String uid) {
        return followed("group", id, "9", "currentUserFollowStatus", uid);
    }

    /**
     * v1/group/get/{id}, v1/topic/get/{id} (follows of type 8), v1/tag/get/{id} (type 20): the record with its followers counted from
     * the stored follows of its type (followCount), and whether the caller is one (1 under the field named).
     */
    private Map<String, Object> followed(String thing, String id, String type, String callerField, String uid) {
        Map<String, Object> g = find(thing, id);
        if (g == null) throw new Fail(200, 404, "记录不存在");
        Map<String, Object> m = new LinkedHashMap<>(g);
        List<Map<String, Object>> members = marksOn("follow", id, type);
        m.put("followCount", members.size());
        m.put(callerField, byCaller("follow", members, uid) ? 1 : 0);
        return m;
    }

    /** The follows or upvotes (kind) given to one target: its id and its target type. */
    private List<Map<String, Object>> marksOn(String kind, String id, String type) {
        List<Map<String, Object>> marks = new ArrayList<>(records(kind));
        marks.removeIf(x -> !id.equals(str(x.get(kind + "TargetId"))) || !type.equals(str(x.get(kind + "TargetType"))));
        return marks;
    }

    /** Whether the caller gave one of these follows or upvotes (kind). */
    private static boolean byCaller(String kind, List<Map<String, Object>> marks, String uid) {
        return uid != null && marks.stream().anyMatch(x -> uid.equals(str(x.get(kind + "UserId"))));
    }

    /** v1/promotion_goods/get: the product of the goodsId asked for; one the run does not hold is off the shelf, an empty product. */
    private Map<String, Object> promotionGoods(String goodsId) {
        for (Map<String, Object> r : records("promotion_goods")) if (goodsId.equals(str(r.get("goodsId")))) return r;
        return new LinkedHashMap<>();
    }

    /** v1/evaluation/get/orderId: the review of the order (evaluationOrderId, evaluationType) asked for; an order without one has an empty review. */
    private Map<String, Object> orderReview(Map<String, Object> p, String uid) {
        List<Map<String, Object>> reviews = filter("evaluation", p, null, uid);
        return reviews.isEmpty() ? new LinkedHashMap<>() : reviews.get(0);
    }

    /**
     * v1/evaluation/add: keeps the review; the order it names is then reviewed: a pairing request's (evaluationType 1,
     * PairOrderTypeOp APPRAISED, 4), a foster order's (any other type, EvaluationOp FOSTER; OrderTypeOp APPRAISED, 5).
     */
    private Object review(Map<String, Object> p, String uid) {
        Map<String, Object> r = add("evaluation", p, uid);
        boolean pair = text(p, "evaluationType", "").equals("1");
        Map<String, Object> order = find(pair ? "pair_order" : "fosterage_order", text(p, "evaluationOrderId", ""));
        if (order != null) order.put(pair ? "pairOrderStatus" : "fosterageOrderStatus", pair ? "4" : "5");
        return reply("evaluation", r);
    }

    /**
     * v1/deposit_application/add: keeps a deposit application on an adoption order (the adopter's refund, the publisher's
     * deduction), waiting for the other side's answer (depositApplicationStatus 1).
     */
    private Object askDeposit(Map<String, Object> p, String uid) {
        p.putIfAbsent("depositApplicationStatus", "1");
        return reply("deposit_application", add("deposit_application", p, uid));
    }

    /**
     * v1/adopt_order/sell/get/{id}, v1/adopt_order/buy/get/{id}: the adoption order; it asks the caller for an answer (isAgree 1)
     * while the newest deposit application on it, made by the other side, waits for one; while one waits, neither side asks
     * again (isDisplayDeposit 0).
     */
    private Map<String, Object> adoptOrder(String id, String uid) {
        Map<String, Object> order = find("adopt_order", id);
        if (order == null) throw new Fail(200, 404, "记录不存在");
        Map<String, Object> m = new LinkedHashMap<>(order);
        Map<String, Object> asked = newestDeposit(id);
        boolean waits = asked != null && "1".equals(str(asked.get("depositApplicationStatus")));
        m.put("isAgree", waits && !str(asked.get("depositApplicationUserId")).equals(uid) ? 1 : 0);
        if (waits) m.put("isDisplayDeposit", 0);
        return m;
    }

    /** The newest deposit application on the adoption order, or null. */
    private Map<String, Object> newestDeposit(String orderId) {
        return records("deposit_application").stream()
                .filter(r -> orderId.equals(str(r.get("depositApplicationOrderId")))).findFirst().orElse(null);
    }

    /**
     * v1/deposit_application/update: the answer (depositApplicationStatus, a refusal's depositApplicationRefuseReason) to the
     * newest deposit application on the adoption order the app names (depositApplicationOrderId). The order's detail then reads
     * it answered: no longer asking for an answer, with the refusal's reason; an agreed application moves the order on, the
     * adopter's (adoptOrderUserId) to 已退押金 (5), the publisher's to 扣除押金 (6).
     */
    private Object answerDeposit(Map<String, Object> p, String uid) {
        String orderId = text(p, "depositApplicationOrderId");
        Map<String, Object> application = newestDeposit(orderId);
        if (application == null) throw new Fail(200, 404, "记录不存在");
        Map<String, Object> r = update("deposit_application", str(application.get("depositApplicationId")), p, uid);
        Map<String, Object> order = find("adopt_order", orderId);
        if (order != null) order.put("depositApplicationRefuseReason", text(p, "depositApplicationRefuseReason", ""));
        if (order != null && "2".equals(text(p, "depositApplicationStatus", ""))) {
            order.put("adoptOrderStatus", str(application.get("depositApplicationUserId")).equals(str(order.get("adoptOrderUserId"))) ? "5" : "6");
        }
        return reply("deposit_application", r);
    }

    /** v1/remind_type/get/last/plan: each reminder type the pet (petId) has plans of, with its latest plan's time (lastTime). */
    private List<Map<String, Object>> lastPlans(Map<String, Object> p) {
        String petId = text(p, "petId");
        Map<String, String> last = new LinkedHashMap<>();
        for (Map<String, Object> plan : records("remind_plan")) {
            if (!petId.equals(str(plan.get("remindPlanPetId")))) continue;
            last.merge(str(plan.get("remindPlanTypeId")), str(plan.get("remindPlanTime")), (a, b) -> a.compareTo(b) >= 0 ? a : b);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : last.entrySet()) {
            Map<String, Object> type = find("remind_type", e.getKey());
            if (type == null) continue;
            Map<String, Object> row = new LinkedHashMap<>(type);
            row.put("lastTime", e.getValue());
            rows.add(row);
        }
        return rows;
    }

    /** v2/goods_rebates_specification/get/share/url: the H5 pages of the brand, most-praised (review) and staple food (feature) rankings. */
    private Map<String, Object> rankShareUrls() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("brandUrl", baseUrl() + "h5/rank/brand");
        m.put("reviewUrl", baseUrl() + "h5/rank/review");
        m.put("featureUrl", baseUrl() + "h5/rank/staple");
        return m;
    }

    /** v2/goods_rebates_specification/list/ids: the records named by a comma-separated id list, in its order. */
    private List<Map<String, Object>> byIds(String thing, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids.split(",")) if (find(thing, id.trim()) != null) out.add(find(thing, id.trim()));
        return out;
    }

    /** v2/goods_rebates_specification/comparison/list: the products like the one named, which here are all the others. */
    private List<Map<String, Object>> others(String thing, String id) {
        List<Map<String, Object>> out = new ArrayList<>(records(thing));
        out.removeIf(r -> id.equals(str(r.get(idField(thing)))));
        return out;
    }

    /** Specifications with their likes (upvotes of type 23): how many (upvoteCount) and whether the caller gave one (isUpvoted). */
    private List<Map<String, Object>> liked(List<Map<String, Object>> specs, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : specs) {
            Map<String, Object> m = new LinkedHashMap<>(s);
            List<Map<String, Object>> likes = marksOn("upvote", str(s.get("goodsRebatesSpecificationId")), "23");
            m.put("upvoteCount", likes.size());
            m.put("isUpvoted", byCaller("upvote", likes, uid) ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    private Object generic(List<String> segs, Map<String, Object> p, String uid) {
        String thing = segs.get(0);
        List<String> rest = new ArrayList<>(segs.subList(1, segs.size()));
        String pathId = null;
        if (!rest.isEmpty() && rest.get(rest.size() - 1).matches("\\d+")) pathId = rest.remove(rest.size() - 1);
        String op = String.join("/", rest).toLowerCase(Locale.ROOT);
        String idField = idField(thing);
        if (op.equals("add") || op.equals("save") || op.equals("addorupdate")) {
            String id = text(p, idField, null);
            boolean known = (op.equals("save") || op.equals("addorupdate")) && find(thing, id) != null;
            return reply(thing, known ? update(thing, id, p, need(uid)) : add(thing, p, need(uid)));
        }
        if (op.startsWith("remove") || op.startsWith("delete")) return remove(thing, pathId, p, need(uid));
        if (op.startsWith("update") || op.startsWith("set") || op.startsWith("cancel")) {
            String id = pathId != null ? pathId : firstText(p, idField, "id");
            if (op.startsWith("cancel") && CLOSED.containsKey(thing)) p.put(thing.equals("order") ? "orderGoodsStatus" : camel(thing) + "Status", CLOSED.get(thing));
            Map<String, Object> r = update(thing, id, p, need(uid));
            if (op.equals("set/default")) setDefault(thing, str(r.get(idField)), uid);
            return reply(thing, r);
        }
        if (op.equals("list/status") && ORDER_LISTING.containsKey(thing)) return listingOrders(thing, p, need(uid));
        if (op.equals("get/recommend")) {
            // Nearby recommendations (fosterage_place, pair): the records of the city asked for, as a list.
            String city = text(p, "cityCode", "");
            List<Map<String, Object>> near = filter(thing, records(thing), p, null, uid, false);
            near.removeIf(r -> !city.equals(str(r.get(camel(thing) + "CityCode"))));
            return near;
        }
        if (op.equals("get/default")) {
            Map<String, Object> q = new LinkedHashMap<>(p);
            q.put(camel(thing) + "Default", "1");
            return filter(thing, q, null, uid);
        }
        if (op.contains("count") || op.contains("total") || op.startsWith("check")) return (long) filter(thing, p, null, uid).size();
        boolean isList = op.contains("list") || op.contains("page") || op.contains("records") || op.contains("by_") || p.containsKey("page")
                || PAGE_PATHS.contains(thing + "/" + op) || LIST_PATHS.contains(thing + "/" + op);
        if (thing.equals("user") && !isList) throw new Fail(404, 404, "无此接口: " + String.join("/", segs));
        if (!isList) {
            String id = pathId != null ? pathId : firstText(p, idField, "id");
            if (id != null && find(thing, id) != null) return thing.equals("health_test_record") ? healthReport(find(thing, id)) : find(thing, id);
            if (pathId == null) {
                List<Map<String, Object>> hits = filter(thing, p, null, uid);
                if (id == null && !hits.isEmpty()) return hits.get(0);
                throw new Fail(200, 404, "记录不存在");
            }
        }
        boolean paged = op.contains("page") || p.containsKey("page") || PAGE_PATHS.contains(thing + "/" + op);
        return list(thing, p, pathId, paged, uid);
    }

    /** A health check's report: the seeded items it ticked (dimensionList), their results as the conclusion, and an H5 link. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> healthReport(Map<String, Object> record) {
        Object dims = record.get("dimensionList");
        List<Object> ticked = dims instanceof String ? (List<Object>) Json.parse((String) dims) : dims instanceof List ? (List<Object>) dims : List.of();
        List<Map<String, Object>> tests = new ArrayList<>();
        List<String> advice = new ArrayList<>();
        for (Object o : ticked) {
            Map<String, Object> d = (Map<String, Object>) o;
            for (Map<String, Object> dim : records("health_test")) {
                for (Object t : dim.get("healthTests") instanceof List ? (List<Object>) dim.get("healthTests") : List.of()) {
                    Map<String, Object> test = new LinkedHashMap<>((Map<String, Object>) t);
                    if (!str(test.get("healthTestId")).equals(str(d.get("healthTestId")))) continue;
                    test.put("healthTestRecordRelationUrineLumpsAmount", str(d.get("urineLumpsAmount")));
                    tests.add(test);
                    advice.add(str(test.get("healthTestDimensionItemResult")));
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>(record);
        m.put("webUrl", baseUrl() + "h5/healthReport/" + str(record.get("healthTestRecordId")));
        m.put("healthTestAdviceResult", String.join("；", advice));
        m.put("healthTestRecordTime", str(record.get("healthTestRecordTime")));
        m.put("healthTests", tests);
        return m;
    }

    /**
     * v2/health_test_record/front/page/list: the caller's health checks (of the pet asked for), each as its report with the
     * other fields the history reads: its id, the conclusion, who made it; no advice record or time span is kept.
     */
    private Object healthRecords(Map<String, Object> p, String uid) {
        Map<String, Object> u = user(uid);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : filter("health_test_record", p, null, uid)) {
            Map<String, Object> m = healthReport(r);
            m.put("id", str(r.get("healthTestRecordId")));
            m.put("healthTestDimensionItemResult", m.get("healthTestAdviceResult"));
            for (String k : List.of("healthTestRecordAdviceId", "healthTestRecordSample", "startTime", "endTime")) m.putIfAbsent(k, "");
            m.putIfAbsent("isDeleted", "0");
            m.put("userName", str(u.get("username")));
            m.put("userNickname", str(u.get("userNickname")));
            rows.add(m);
        }
        return page(rows, p);
    }

    // ---------------------------------------------------------------- generic store

    private List<Map<String, Object>> records(String thing) {
        return store.computeIfAbsent(thing, k -> new ArrayList<>());
    }

    private Map<String, Object> find(String thing, String id) {
        if (id == null) return null;
        String f = idField(thing);
        for (Map<String, Object> r : records(thing)) if (id.equals(str(r.get(f)))) return r;
        return null;
    }

    /** Today's sign-in for the caller: one a day. */
    private Map<String, Object> checkIn(String uid) {
        String today = LocalDate.now().toString();
        if (checkInDays(uid).contains(today)) throw new Fail(200, 400, "今日已签到");
        add("check_in", new LinkedHashMap<>(Map.of("checkInDate", today)), uid);
        return new LinkedHashMap<>(Map.of("rewardType", 1));
    }

    private Set<String> checkInDays(String uid) {
        Set<String> days = new HashSet<>();
        for (Map<String, Object> r : filter("check_in", Map.of(), null, uid)) days.add(str(r.get("checkInDate")));
        return days;
    }

    /** The caller's streak (days in a row up to today, or up to yesterday before today's sign-in) and its week of days. */
    private Map<String, Object> checkInDetails(String uid) {
        Set<String> days = checkInDays(uid);
        LocalDate today = LocalDate.now();
        LocalDate last = days.contains(today.toString()) ? today : today.minusDays(1);
        int streak = 0;
        while (days.contains(last.minusDays(streak).toString())) streak++;
        LocalDate first = streak == 0 ? today : last.minusDays(streak - 1);
        List<Map<String, Object>> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = first.plusDays(i);
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", d.toString());
            day.put("isCheck", days.contains(d.toString()) ? 1 : 2);
            day.put("isToday", d.equals(today) ? 1 : 2);
            day.put("number", i + 1);
            day.put("rewardType", 1);
            day.put("pointsValue", 10);
            dates.add(day);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dayCheck", days.contains(today.toString()) ? 1 : 2);
        m.put("totalDays", streak);
        m.put("dateList", dates);
        return m;
    }

    /** The caller holds an approved (creatorApplicationStatus 2) certification. */
    private boolean certified(String uid) {
        return filter("creator_application", Map.of("creatorApplicationStatus", "2"), null, uid).size() > 0;
    }

    /** Whether the caller may apply for a certification: not while an application of theirs for it waits (status 0 or none). */
    private Map<String, Object> certAllow(Map<String, Object> p, String uid) {
        boolean waiting = filter("creator_application", p, null, uid).stream()
                .anyMatch(r -> str(r.get("creatorApplicationStatus")).isEmpty() || str(r.get("creatorApplicationStatus")).equals("0"));
        return new LinkedHashMap<>(Map.of("status", waiting ? 0 : 1, "btnText", waiting ? "审核中" : "申请"));
    }

    /**
     * One draw of an event's prizes (picked at random) for the caller: the event's freeTimes go first, then each draw costs
     * eventPointsCost of the caller's pointsValue (code 1000 when short). The draw is kept as an event_record; the answer is the
     * prize with the caller's free draws and beans left.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> lotteryDraw(Map<String, Object> p, String uid) {
        String eventId = text(p, "eventId");
        Map<String, Object> event = find("event", eventId);
        if (event == null) throw new Fail(200, 404, "记录不存在");
        List<Object> prizes = event.get("prizes") instanceof List ? (List<Object>) event.get("prizes") : List.of();
        if (prizes.isEmpty()) throw new Fail(200, 404, "记录不存在");
        Map<String, Object> u = user(uid);
        long cost = num(event.get("eventPointsCost"));
        long freeLeft = num(event.get("freeTimes")) - filter("event_record", Map.of("eventRecordEventId", eventId, "eventRecordFree", "1"), null, uid).size();
        boolean free = freeLeft > 0;
        if (!free && num(u.get("pointsValue")) < cost) throw new Fail(200, 1000, "甜豆不足");
        if (free) freeLeft--;
        else u.put("pointsValue", num(u.get("pointsValue")) - cost);
        Map<String, Object> prize = new LinkedHashMap<>((Map<String, Object>) prizes.get(random.nextInt(prizes.size())));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("eventRecordEventId", eventId);
        r.put("eventRecordMode", 2);
        r.put("eventRecordFree", free ? "1" : "0");
        r.put("eventRecordIsSendRewards", 2);
        r.put("eventRecordPrizeName", str(prize.get("eventPrizeName")));
        r.put("eventRecordPrizeImage", str(prize.get("eventPrizeImage")));
        r.put("eventRecordPrizeType", num(prize.getOrDefault("eventPrizeType", 7)));
        r = add("event_record", r, uid);
        long points = num(u.get("pointsValue"));
        prize.put("freeTimes", Math.max(freeLeft, 0));
        prize.put("userPoints", points);
        prize.put("userPointsTimes", cost > 0 ? points / cost : 0);
        prize.put("eventRecordId", r.get("eventRecordId"));
        return prize;
    }

    /** Each task the run set up ("task" records), finished (1) when the caller has a points record of it. */
    private List<Map<String, Object>> taskStatus(String uid) {
        Set<String> done = new HashSet<>();
        for (Map<String, Object> r : filter("points_record", Map.of(), null, uid)) done.add(str(r.get("pointsRecordTaskId")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : records("task")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskId", num(t.get("taskId")));
            m.put("finish", done.contains(str(t.get("taskId"))) ? 1 : 2);
            out.add(m);
        }
        return out;
    }

    /** What the app reads back from an add or update: the record, or for some things its id. */
    private static Object reply(String thing, Map<String, Object> r) {
        return REPLY_ID.contains(thing) ? r.get(idField(thing)) : r;
    }

    private Map<String, Object> add(String thing, Map<String, Object> p, String uid) {
        String prefix = camel(thing);
        Map<String, Object> r = new LinkedHashMap<>();
        String id = String.valueOf(nextId++);
        r.put(idField(thing), id);
        copy(p, r, idField(thing));
        String now = now();
        r.putIfAbsent("createTime", now);
        r.put("updateTime", now);
        Map<String, Object> u = user(uid);
        for (String pre : new String[]{prefix + "User", "user"}) {
            if (str(r.get(pre + "Id")).isEmpty()) r.put(pre + "Id", uid);
            if (str(r.get(pre + "Nickname")).isEmpty()) r.put(pre + "Nickname", str(u.get("userNickname")));
            if (str(r.get(pre + "Avatar")).isEmpty()) r.put(pre + "Avatar", str(u.get("userAvatar")));
        }
        if (thing.equals("comment") || thing.equals("reply")) r.put("isPublisher", publisher(r, uid) ? "1" : "0");
        if (thing.equals("post") && find("post", str(r.get("repostPostId"))) != null) repostOf(r);
        if (thing.equals("post")) r.put("postWebUrl", baseUrl() + "h5/post/" + id);
        if (thing.equals("comment")) r.put("webUrl", baseUrl() + "h5/comment/" + id);
        if (ORDER_LISTING.containsKey(thing)) {
            // A new order waits for the host's confirmation and carries its listing's fields (title, place...).
            r.putIfAbsent(prefix + "Status", "0");
            Map<String, Object> listing = find(ORDER_LISTING.get(thing)[1], str(r.get(ORDER_LISTING.get(thing)[0])));
            if (listing != null) for (Map.Entry<String, Object> e : listing.entrySet()) r.putIfAbsent(e.getKey(), e.getValue());
        }
        records(thing).add(0, r);
        return r;
    }

    /** The request's own fields, without the signing fields, paging and the record's id. */
    private static void copy(Map<String, Object> p, Map<String, Object> r, String idField) {
        for (Map.Entry<String, Object> e : p.entrySet()) {
            String k = e.getKey();
            if (!COMMON.contains(k) && !PAGING.contains(k) && !k.equals(idField)) r.put(k, e.getValue());
        }
    }

    /** Without an id, a PRIVATE thing's update is the caller's own record (settings): made if missing. */
    private Map<String, Object> update(String thing, String id, Map<String, Object> p, String uid) {
        Map<String, Object> r = find(thing, id);
        if (id == null && PRIVATE.contains(thing)) {
            String owner = camel(thing) + "UserId";
            r = records(thing).stream().filter(x -> uid.equals(str(x.get(owner)))).findFirst().orElse(null);
            if (r == null) return add(thing, p, uid);
        }
        if (r == null) throw id == null ? new Fail(200, 400, "缺少参数 " + idField(thing)) : new Fail(200, 404, "记录不存在");
        copy(p, r, idField(thing));
        r.put("updateTime", now());
        return r;
    }

    private Object remove(String thing, String pathId, Map<String, Object> p, String uid) {
        String f = idField(thing);
        Set<String> ids = new HashSet<>();
        if (pathId != null) ids.add(pathId);
        for (String k : new String[]{f, f + "s", "ids", "id"}) {
            Object v = p.get(k);
            if (v instanceof List) for (Object o : (List<?>) v) ids.add(str(o));
            else if (v != null) for (String s : str(v).split(",")) if (!s.isBlank()) ids.add(s.trim());
        }
        if (ids.isEmpty()) throw new Fail(200, 400, "缺少参数 " + f);
        if (!records(thing).removeIf(r -> ids.contains(str(r.get(f))))) throw new Fail(200, 404, "记录不存在");
        return "删除成功";
    }

    /**
     * Records matching every non-empty request field that the record has, under its own name or
     * under the thing's prefix (kindId matches postKindId); keyword fields match any text, *Name and *Title fields a part of theirs; a path
     * value that is not a record's id matches any of its *Id fields. PRIVATE things with no owner
     * named show the caller's own.
     */
    private List<Map<String, Object>> filter(String thing, Map<String, Object> p, String pathId, String uid) {
        return filter(thing, records(thing), p, pathId, uid, PRIVATE.contains(thing));
    }

    private List<Map<String, Object>> filter(String thing, List<Map<String, Object>> from, Map<String, Object> p, String pathId,
                                             String uid, boolean ownOnly) {
        String prefix = camel(thing);
        String owner = prefix + "UserId";
        boolean ownerNamed = !text(p, owner, "").isEmpty() || !text(p, "userId", "").isEmpty();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : from) {
            if (ownOnly && !ownerNamed && r.containsKey(owner) && !str(r.get(owner)).equals(uid)) continue;
            if (pathId != null && r.entrySet().stream().noneMatch(e -> e.getKey().endsWith("Id") && pathId.equals(str(e.getValue())))) continue;
            boolean ok = true;
            for (Map.Entry<String, Object> e : p.entrySet()) {
                String k = e.getKey();
                String v = str(e.getValue());
                if (v.isEmpty() || COMMON.contains(k) || PAGING.contains(k)) continue;
                if (k.toLowerCase(Locale.ROOT).contains("keyword")) {
                    ok = r.values().stream().anyMatch(x -> x instanceof String && ((String) x).contains(v));
                } else if ((k.endsWith("Name") || k.endsWith("Title")) && r.containsKey(k)) {
                    // A search box sends what was typed: part of the name or title.
                    ok = str(r.get(k)).contains(v);
                } else if (r.containsKey(k)) {
                    ok = v.equals(str(r.get(k)));
                } else if (r.containsKey(prefix + cap(k))) {
                    ok = v.equals(str(r.get(prefix + cap(k))));
                } else if (HELD.contains(k)) {
                    ok = false;
                }
                if (!ok) break;
            }
            if (ok) out.add(r);
        }
        return out;
    }

    private Object list(String thing, Map<String, Object> p, String pathId, boolean paged, String uid) {
        // A list of one target's followers (fans, members) is public; the caller's own records otherwise.
        boolean byTarget = !text(p, camel(thing) + "TargetId", "").isEmpty();
        List<Map<String, Object>> all = filter(thing, records(thing), p, pathId, uid, PRIVATE.contains(thing) && !byTarget);
        if (thing.equals("user")) all.replaceAll(this::publicView);
        if (thing.equals("group")) all.replaceAll(g -> group(str(g.get("groupId")), uid));
        if (thing.equals("post")) all.replaceAll(this::withTopic);
        return paged ? page(all, p) : all;
    }

    /** The orders on listings the caller published (a host's, a publisher's side), paged. */
    private Object listingOrders(String thing, Map<String, Object> p, String uid) {
        String[] link = ORDER_LISTING.get(thing);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> r : records(thing)) {
            Map<String, Object> listing = find(link[1], str(r.get(link[0])));
            if (listing != null && uid.equals(str(listing.get(camel(link[1]) + "UserId")))) mine.add(r);
        }
        return page(filter(thing, mine, p, null, uid, false), p);
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, Object> p) {
        int page = Math.max(1, (int) num(firstText(p, "page", "current")));
        long lim = num(firstText(p, "limit", "size"));
        int limit = lim > 0 ? (int) lim : 15;
        int from = Math.min(all.size(), (page - 1) * limit);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current", page);
        m.put("size", limit);
        m.put("pages", (all.size() + limit - 1) / limit);
        m.put("total", all.size());
        m.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))));
        return m;
    }

    /**
     * A second call with the same fields undoes the first (like, favourite, follow); a like sent
     * with an attitude above 0 (a reaction kind) is set rather than undone. Answers "1" or "0".
     */
    private Object toggle(String thing, Map<String, Object> p, String uid) {
        String prefix = camel(thing);
        boolean set = num(p.get(prefix + "Attitude")) > 0;
        Iterator<Map<String, Object>> it = records(thing).iterator();
        boolean removed = false;
        while (it.hasNext()) {
            Map<String, Object> r = it.next();
            if (!uid.equals(str(r.get(prefix + "UserId")))) continue;
            boolean same = true;
            for (Map.Entry<String, Object> e : p.entrySet()) {
                String k = e.getKey();
                if (COMMON.contains(k) || k.endsWith("Attitude") || str(e.getValue()).isEmpty()) continue;
                if (!str(e.getValue()).equals(str(r.get(k)))) same = false;
            }
            if (same && set) {
                copy(p, r, prefix + "Id");
                return "1";
            }
            if (same) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) add(thing, p, uid);
        return removed ? "0" : "1";
    }

    /** The caller's one default record of this thing (addresses). */
    private void setDefault(String thing, String id, String uid) {
        String prefix = camel(thing);
        for (Map<String, Object> r : records(thing)) {
            if (uid.equals(str(r.get(prefix + "UserId")))) r.put(prefix + "Default", id.equals(str(r.get(idField(thing)))) ? 1 : 0);
        }
    }

    /** Follows the listed groups and users; answers the followed users. */
    private Object addFollows(Map<String, Object> p, String uid) {
        String[][] kinds = {{"groupIds", "9"}, {"userIds", "7"}};
        List<Object> users = new ArrayList<>();
        for (String[] k : kinds) {
            for (String id : text(p, k[0], "").split(",")) {
                if (id.isBlank()) continue;
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("followTargetId", id.trim());
                f.put("followTargetType", k[1]);
                add("follow", f, uid);
                Map<String, Object> u = find("user", id.trim());
                if (k[1].equals("7") && u != null) users.add(publicView(u));
            }
        }
        return users;
    }

    /** v1/follow/page/list/user/groupId: the members (followers, type 9) of the focusGroupIds groups, the caller left out, as a list. */
    private Object groupMembers(Map<String, Object> p, String uid) {
        List<String> groups = Arrays.asList(text(p, "focusGroupIds", "").split(","));
        List<Object> users = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map<String, Object> f : records("follow")) {
            String member = str(f.get("followUserId"));
            if (!"9".equals(str(f.get("followTargetType"))) || !groups.contains(str(f.get("followTargetId")))) continue;
            Map<String, Object> u = find("user", member);
            if (u != null && !member.equals(uid) && seen.add(member)) users.add(publicView(u));
        }
        return users;
    }

    /** v1/kind/page/list/all: the pet kinds, each with its groups (groupKindId) as groupList, paged. */
    private Object kindGroups(Map<String, Object> p) {
        List<Map<String, Object>> kinds = new ArrayList<>();
        for (Map<String, Object> k : records("kind")) {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> g : records("group")) if (str(k.get("kindId")).equals(str(g.get("groupKindId")))) groups.add(g);
            Map<String, Object> m = new LinkedHashMap<>(k);
            m.put("groupList", groups);
            kinds.add(m);
        }
        return page(kinds, p);
    }

    private Object draftCount(String uid) {
        String[] names = {"articleCount", "notesCount", "tweetCount", "qaCount"};
        long[] n = new long[4];
        long total = 0;
        for (Map<String, Object> r : records("draft_box")) {
            if (!uid.equals(str(r.get("draftBoxUserId")))) continue;
            total++;
            int t = (int) num(r.get("postType"));
            if (t >= 0 && t < 4) n[t]++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) m.put(names[i], String.valueOf(n[i]));
        m.put("totalCount", String.valueOf(total));
        return m;
    }

    /** The caller's unread messages (messageStatus not "1") per messageType; other types count as official. */
    private Map<String, Object> unreadCounts(String uid) {
        String[][] kinds = {{"5", "messageCommentCount"}, {"6", "messageReplyCount"}, {"21", "messageInviteCount"},
                {"10", "messageUpvoteCount"}, {"11", "messageFavoriteCount"}, {null, "messageOfficialCount"}};
        long[] n = new long[kinds.length];
        for (Map<String, Object> r : records("message")) {
            if (!uid.equals(str(r.get("messageUserId"))) || "1".equals(str(r.get("messageStatus")))) continue;
            int i = 0;
            while (kinds[i][0] != null && !kinds[i][0].equals(str(r.get("messageType")))) i++;
            n[i]++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kinds.length; i++) m.put(kinds[i][1], String.valueOf(n[i]));
        return m;
    }

    /** A collection (feature_list) with one page of its features (feature records of that featureListId). */
    private Object featureList(Map<String, Object> p, String uid) {
        String id = text(p, "featureListId", "");
        Map<String, Object> r = find("feature_list", id);
        Map<String, Object> m = new LinkedHashMap<>(r != null ? r : Map.of("featureListId", id));
        m.put("featurePage", list("feature", p, null, true, uid));
        return m;
    }

    /** Records whose name field (groupName, userNickname) contains the searched text, paged; a group as the caller sees it. */
    private Object nameSearch(String thing, String field, Map<String, Object> p, String uid) {
        String name = text(p, field, "");
        Map<String, Object> q = new LinkedHashMap<>(p);
        q.remove(field);
        List<Map<String, Object>> hits = filter(thing, records(thing), q, null, null, false);
        hits.removeIf(r -> !str(r.get(field)).contains(name));
        if (thing.equals("user")) hits.replaceAll(this::publicView);
        if (thing.equals("group")) hits.replaceAll(g -> group(str(g.get("groupId")), uid));
        return page(hits, p);
    }

    /** Keeps the words of a search (search_hot_words records), 1 of posts, 2 of goods, for the hot words. */
    private void searched(String type, String words) {
        if (words.isBlank()) return;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("searchHotWordsType", type);
        r.put("searchHotWordsName", words.trim());
        records("search_hot_words").add(0, r);
    }

    /** v1/post/get_hot_words: the words searched of the type asked (searchHotWordsType, any when none), the most searched first. */
    private List<String> hotWords(Map<String, Object> p) {
        String type = text(p, "searchHotWordsType", "");
        Map<String, Long> uses = new LinkedHashMap<>();
        for (Map<String, Object> r : records("search_hot_words")) {
            if (type.isEmpty() || type.equals(str(r.get("searchHotWordsType")))) uses.merge(str(r.get("searchHotWordsName")), 1L, Long::sum);
        }
        List<String> words = new ArrayList<>(uses.keySet());
        words.sort((a, b) -> Long.compare(uses.get(b), uses.get(a)));
        return words;
    }

    /** Whether a comment's or reply's writer published the post it is on. */
    private boolean publisher(Map<String, Object> r, String uid) {
        String postId = str(r.get("commentPostId"));
        Map<String, Object> comment = find("comment", str(r.get("replyCommentId")));
        if (comment != null) postId = str(comment.get("commentPostId"));
        if (postId.isEmpty()) postId = str(r.get("replyPostId"));
        Map<String, Object> post = find("post", postId);
        return post != null && uid.equals(str(post.get("postUserId")));
    }

    /**
     * v1/post/get: the post with its topic's title, and counted from the records stored on it: its comments (postCommentCount), its
     * likes (upvotes of the post's type: postUpvoteCount, and the caller's attitude as upvoteAttitude) and the favourites of it
     * (postFavoriteCount, and ifavorited 1 when the caller saved it).
     */
    private Object postDetail(Map<String, Object> p, String uid) {
        Map<String, Object> post = find("post", firstText(p, "postId", "id"));
        if (post == null) throw new Fail(200, 404, "记录不存在");
        Map<String, Object> m = new LinkedHashMap<>(withTopic(post));
        m.put("postCommentCount", commentCount(post));
        String id = str(post.get("postId"));
        List<Map<String, Object>> likes = marksOn("upvote", id, str(post.get("postType")));
        m.put("postUpvoteCount", likes.size());
        m.put("upvoteAttitude", likes.stream().filter(x -> uid != null && uid.equals(str(x.get("upvoteUserId"))))
                .mapToLong(x -> num(x.get("upvoteAttitude"))).findFirst().orElse(0));
        List<Map<String, Object>> saves = new ArrayList<>(records("favorite"));
        saves.removeIf(x -> !id.equals(str(x.get("favoritePostId"))));
        m.put("postFavoriteCount", saves.size());
        m.put("ifavorited", byCaller("favorite", saves, uid) ? 1 : 0);
        return m;
    }

    /** v1/comment/get/{id}: one comment as its detail reads it. */
    private Object comment(String id, String uid) {
        Map<String, Object> r = find("comment", id);
        if (r == null) throw new Fail(200, 404, "记录不存在");
        return describeComment(r, uid);
    }

    /** v1/comment/page/list: the comments matching the request, pinned ones (commentIsTop "2") first, paged. */
    private Object comments(Map<String, Object> p, String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : filter("comment", p, null, uid)) rows.add(describeComment(r, uid));
        rows.sort((a, b) -> Boolean.compare(!"2".equals(str(a.get("commentIsTop"))), !"2".equals(str(b.get("commentIsTop")))));
        return page(rows, p);
    }

    /** v1/comment/top/status: pins a comment (status "2") or unpins it ("1"). */
    private Object pinComment(Map<String, Object> p) {
        Map<String, Object> r = find("comment", text(p, "commentId"));
        if (r == null) throw new Fail(200, 404, "记录不存在");
        r.put("commentIsTop", text(p, "status"));
        return r.get("commentId");
    }

    /**
     * A comment with the fields its readers take that it does not hold: its post's title and author, its writer's level, its
     * replies (how many, and the stored replies as commentReplyList), likes (upvotes of type 5) and whether the caller gave one or follows the writer; else as a new comment is: open
     * to replies (commentStatus 1), closed to tips, no tips, not pinned ("1"), not viewed, not deleted.
     */
    private Map<String, Object> describeComment(Map<String, Object> r, String uid) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        String id = str(r.get("commentId"));
        String writer = str(r.get("commentUserId"));
        Map<String, Object> post = find("post", str(r.get("commentPostId")));
        Map<String, Object> u = find("user", writer);
        m.putIfAbsent("commentPostTitle", post == null ? "" : str(post.get("postTitle")));
        m.putIfAbsent("commentPostUserId", post == null ? "" : str(post.get("postUserId")));
        m.putIfAbsent("growthValue", u == null ? 0 : num(u.get("growthValue")));
        m.putIfAbsent("rankingLevel", u == null ? 0 : num(u.get("rankingLevel")));
        List<Map<String, Object>> replies = new ArrayList<>(records("reply"));
        replies.removeIf(x -> !id.equals(str(x.get("replyCommentId"))));
        m.putIfAbsent("replyCount", String.valueOf(replies.size()));
        m.putIfAbsent("commentReplyList", replies);
        List<Map<String, Object>> likes = marksOn("upvote", id, "5");
        m.putIfAbsent("commentUpvoteCount", String.valueOf(likes.size()));
        m.putIfAbsent("iupvoted", byCaller("upvote", likes, uid) ? "1" : "0");
        m.putIfAbsent("ifollowed", byCaller("follow", marksOn("follow", writer, "7"), uid) ? "1" : "0");
        m.putIfAbsent("commentStatus", 1);
        m.putIfAbsent("commentReward", 0);
        m.putIfAbsent("rewardCount", 0);
        m.putIfAbsent("commentIsTop", "1");
        m.putIfAbsent("commentViews", "0");
        m.putIfAbsent("isDeleted", "0");
        return m;
    }

    /** A repost carries the post it passes on (the first one when that was a repost too) and the chain of who passed it. */
    private void repostOf(Map<String, Object> r) {
        Map<String, Object> original = find("post", str(r.get("repostPostId")));
        original.put("repostCount", num(original.get("repostCount")) + 1);
        Map<String, Object> repost = new LinkedHashMap<>();
        if (original.get("repost") instanceof Map && "2".equals(str(original.get("postIsRepost")))) repost.putAll(asMap(original.get("repost")));
        else for (String k : List.of("postType", "postId", "postContentType", "postImage", "postTitle", "postContent", "postUserId",
                "postUserName", "postUserNickname", "postUserAvatar", "postVid", "postPageViews", "isDeleted", "postStatus", "postAuditStatus")) {
            if (original.containsKey(k)) repost.put(k, original.get(k));
        }
        Object users = r.get("repostUserList") instanceof String && str(r.get("repostUserList")).startsWith("[")
                ? Json.parse(str(r.get("repostUserList"))) : r.get("repostUserList");
        repost.put("repostUserRecords", users instanceof List ? users : new ArrayList<>());
        r.put("repost", repost);
    }

    /**
     * v1/post/reward: a tip of "number" beans on a post, or on a comment (type 5, an answer). The giver's beans go to the
     * author; the target counts the tip.
     */
    private Object reward(Map<String, Object> p, String uid) {
        String thing = text(p, "type", "").equals("5") ? "comment" : "post";
        Map<String, Object> target = find(thing, text(p, "id"));
        if (target == null) throw new Fail(200, 404, "记录不存在");
        long beans = num(p.get("number"));
        if (beans <= 0) throw new Fail(200, 400, "缺少参数 number");
        Map<String, Object> giver = user(uid);
        if (num(giver.get("pointsValue")) < beans) throw new Fail(200, 400, "甜豆不足");
        giver.put("pointsValue", num(giver.get("pointsValue")) - beans);
        Map<String, Object> author = find("user", str(target.get(thing + "UserId")));
        if (author != null) author.put("pointsValue", num(author.get("pointsValue")) + beans);
        target.put("rewardCount", num(target.get("rewardCount")) + beans);
        return "赞赏成功";
    }

    /** v1/post/update/reward/status: tips on a post, or on a comment (type 5, an answer), turned on (status 1) or off (0). */
    private Object rewardStatus(Map<String, Object> p, String uid) {
        String thing = text(p, "type", "").equals("5") ? "comment" : "post";
        Map<String, Object> target = find(thing, text(p, "id"));
        if (target == null) throw new Fail(200, 404, "记录不存在");
        target.put(thing + "Reward", num(text(p, "status")));
        return true;
    }

    /** The caller's notice and privacy settings; a user has them, all on, from the start. */
    private Object userSettings(String uid) {
        for (Map<String, Object> r : records("user_settings")) if (uid.equals(str(r.get("userSettingsUserId")))) return r;
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : List.of("PhoneAllowSearched", "ReceiveComment", "ReceiveFavorite", "ReceiveFollow", "ReceiveReply", "ReceiveTweet",
                "ReceiveUpvote", "ShowModel", "ViewServiceEvaluation", "ViewServiceRecords")) d.put("userSettings" + k, 1);
        return add("user_settings", d, uid);
    }

    /** The caller's real-name record; with none, one with no result yet (neither waiting, refused nor approved). */
    private Object authentication(String uid) {
        for (Map<String, Object> r : records("user_authentication")) if (uid.equals(str(r.get("userAuthenticationUserId")))) return r;
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("userAuthenticationUserId", uid);
        none.put("userAuthenticationIdResult", "");
        return none;
    }

    /** Marks the caller's messages of one type (message_type) read. */
    private Object markRead(Map<String, Object> p, String uid) {
        String type = text(p, "message_type");
        for (Map<String, Object> r : records("message")) {
            if (uid.equals(str(r.get("messageUserId"))) && type.equals(str(r.get("messageType")))) r.put("messageStatus", "1");
        }
        return true;
    }

    /** Puts a reminder's plan off by delayDay days; its notification shows the new day. */
    private Object remindDelay(Map<String, Object> p, String uid) {
        long days = num(p.get("delayDay"));
        Map<String, Object> plan = find("remind_plan", text(p, "remindPlanId", ""));
        Map<String, Object> note = records("notification").stream()
                .filter(r -> text(p, "notificationRecordId", "-").equals(str(r.get("notificationRecordId")))).findFirst().orElse(null);
        if (plan == null && note == null) throw new Fail(200, 404, "记录不存在");
        for (Map<String, Object> r : Arrays.asList(plan, note)) {
            if (r == null || str(r.get("remindPlanTime")).length() < 10) continue;
            String time = str(r.get("remindPlanTime"));
            r.put("remindPlanTime", LocalDate.parse(time.substring(0, 10)).plusDays(days) + time.substring(10));
        }
        if (note != null) note.put("difference", num(note.get("difference")) + days);
        return true;
    }

    /**
     * v1/follow/page/target/fans: who follows the target (followUserId), each row telling of that follower in the
     * followTarget* fields the list shows, and whether the caller follows them back (followTargetStatus).
     */
    private Object fans(Map<String, Object> p, String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : filter("follow", records("follow"), p, null, uid, false)) {
            Map<String, Object> fan = find("user", str(f.get("followUserId")));
            Map<String, Object> row = new LinkedHashMap<>(f);
            if (fan != null) describeUser(row, fan);
            countFollows(row, str(f.get("followUserId")), uid);
            rows.add(row);
        }
        return page(rows, p);
    }

    /** Tells of a user in a follow row's followTarget* fields. */
    private static void describeUser(Map<String, Object> row, Map<String, Object> user) {
        row.put("followTargetNickname", str(user.get("userNickname")));
        row.put("followTargetAvatar", str(user.get("userAvatar")));
        row.put("followTargetProfile", str(user.get("userProfile")));
        row.put("rankingLevel", num(user.get("rankingLevel")));
        row.put("growthValue", num(user.get("growthValue")));
    }

    /** A follow row's user: how many follow them, and whether the caller does (followTargetStatus). */
    private void countFollows(Map<String, Object> row, String userId, String uid) {
        List<Map<String, Object>> fans = marksOn("follow", userId, "7");
        row.put("followTargetFansCount", fans.size());
        row.put("followTargetStatus", byCaller("follow", fans, uid) ? 1 : 0);
    }

    /**
     * v1/follow/page/list: follows, each row telling of the user it shows in the followTarget* fields: a target's followers
     * (followTargetId named: a group's or topic's members) as fans() tells of them; else the followed user, and whether the
     * caller follows them (followTargetStatus), or the followed topic (type 8) as describeTopic tells of it.
     */
    @SuppressWarnings("unchecked")
    private Object follows(Map<String, Object> p, String uid) {
        if (!text(p, "followTargetId", "").isEmpty()) return fans(p, uid);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : (List<Map<String, Object>>) list("follow", p, null, false, uid)) {
            Map<String, Object> row = new LinkedHashMap<>(f);
            String targetId = str(f.get("followTargetId"));
            Map<String, Object> target = "7".equals(str(f.get("followTargetType"))) ? find("user", targetId) : null;
            if (target != null) {
                describeUser(row, target);
                countFollows(row, targetId, uid);
            }
            Map<String, Object> topic = "8".equals(str(f.get("followTargetType"))) ? find("topic", targetId) : null;
            if (topic != null) describeTopic(row, topic);
            rows.add(row);
        }
        return page(rows, p);
    }

    /** Tells of a topic in a follow row: its title, picture and tag, and how many users posted on it (partNumber). */
    private void describeTopic(Map<String, Object> row, Map<String, Object> topic) {
        row.put("followTargetName", str(topic.get("topicTitle")));
        row.put("followTargetAvatar", str(topic.get("topicAvatar")));
        row.put("topicTag", str(topic.get("topicTag")));
        row.put("partNumber", records("post").stream().filter(x -> str(topic.get("topicId")).equals(str(x.get("postTopicId"))))
                .map(x -> str(x.get("postUserId"))).distinct().count());
    }

    /**
     * v1/feed_flow/page/list: the caller's follow feed, newest first: the posts of the users the caller follows (type 7) and
     * the caller's own, each as the publish row (feedFlowType 13, its postType the object type) the feed reads, with the feed
     * records the run stored.
     */
    private Object followFeed(Map<String, Object> p, String uid) {
        Set<String> authors = new HashSet<>();
        if (uid != null) authors.add(uid);
        for (Map<String, Object> f : records("follow")) {
            if (uid != null && uid.equals(str(f.get("followUserId"))) && "7".equals(str(f.get("followTargetType")))) authors.add(str(f.get("followTargetId")));
        }
        return feed(authors, p, uid);
    }

    /** The posts of these authors as the feed's publish rows, with the feed records matching the request, newest first, paged. */
    private Object feed(Set<String> authors, Map<String, Object> p, String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> post : records("post")) {
            if (!authors.contains(str(post.get("postUserId")))) continue;
            Map<String, Object> row = new LinkedHashMap<>(withTopic(post));
            Map<String, Object> u = find("user", str(post.get("postUserId")));
            row.put("feedFlowId", "post" + str(post.get("postId")));
            row.put("feedFlowType", 13);
            row.put("feedFlowObjectType", num(post.get("postType")));
            row.put("feedFlowObjectId", str(post.get("postId")));
            row.put("feedFlowTableId", str(post.get("postId")));
            row.put("feedFlowUserId", str(post.get("postUserId")));
            row.put("userNickname", str(u == null ? post.get("postUserNickname") : u.get("userNickname")));
            row.put("userAvatar", str(u == null ? post.get("postUserAvatar") : u.get("userAvatar")));
            row.put("rankingLevel", u == null ? 0 : num(u.get("rankingLevel")));
            row.put("postTopicTitle", str(row.get("topicTitle")));
            row.put("postUpvoteCount", num(post.get("postUpvoteCount")));
            row.put("postCommentCount", commentCount(post));
            rows.add(row);
        }
        rows.addAll(filter("feed_flow", p, null, uid));
        rows.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
        return page(rows, p);
    }

    /** How many comments are stored on a post. */
    private long commentCount(Map<String, Object> post) {
        return records("comment").stream().filter(c -> str(post.get("postId")).equals(str(c.get("commentPostId")))).count();
    }

    /** A post as its lists and detail read it: with its topic's title (topicTitle) when it is on a topic. */
    private Map<String, Object> withTopic(Map<String, Object> post) {
        Map<String, Object> topic = find("topic", str(post.get("postTopicId")));
        if (topic == null) return post;
        Map<String, Object> m = new LinkedHashMap<>(post);
        m.put("topicTitle", str(topic.get("topicTitle")));
        return m;
    }

    /** v1/feature/getFeatureById: the posts a feature holds (feature_post records of featurePostFeatureId), each with its post; a searchType names a tab. */
    private Object featurePosts(Map<String, Object> p) {
        String feature = text(p, "featurePostFeatureId", "");
        String tab = text(p, "searchType", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> fp : records("feature_post")) {
            Map<String, Object> post = find("post", str(fp.get("featurePostPostId")));
            if (!feature.equals(str(fp.get("featurePostFeatureId"))) || post == null) continue;
            if (text(p, "filterTweet", "").equals("1") && "2".equals(str(post.get("postType")))) continue;
            if (!tab.isEmpty() && !inTab(tab, post)) continue;
            Map<String, Object> row = new LinkedHashMap<>(fp);
            for (String k : List.of("postPageViews", "postUpvoteCount", "postContentType", "postContent", "postImage", "postTitle")) {
                if (post.containsKey(k)) row.put(k, post.get(k));
            }
            row.putIfAbsent("featurePostType", str(post.get("postType")));
            row.put("postDetail", withTopic(post));
            rows.add(row);
        }
        return page(rows, p);
    }

    /** A feature's tabs (ThematicDetailTypeOp): 1 官方分享 its articles (postType 0), 2 官方收录 its other posts, 3 图文 and 4 视频 those of content type 0 and 1. */
    private static boolean inTab(String tab, Map<String, Object> post) {
        boolean article = "0".equals(str(post.get("postType")));
        switch (tab) {
            case "1": return article;
            case "2": return !article;
            case "3": return !article && num(post.get("postContentType")) == 0;
            case "4": return !article && num(post.get("postContentType")) == 1;
            default: return true;
        }
    }

    /**
     * v1/channel/page/list: the posts of a channel, by the tags they carry (postTagId): the tag asked for, else the tags of
     * the tag group asked for (a tag's tagGroupId or tagTypeId), else the tags of the channel (tagChannelId).
     */
    private Object channelPosts(Map<String, Object> p) {
        Set<String> tags = new HashSet<>();
        String tag = text(p, "tagId", ""), group = text(p, "tagGroupId", ""), channel = text(p, "channelId", "");
        if (!tag.isEmpty()) tags.add(tag);
        else for (Map<String, Object> t : records("tag")) {
            boolean inGroup = group.equals(str(t.get("tagGroupId"))) || group.equals(str(t.get("tagTypeId")));
            if (group.isEmpty() ? channel.equals(str(t.get("tagChannelId"))) : inGroup) tags.add(str(t.get("tagId")));
        }
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> post : records("post")) {
            if (text(p, "filterTweet", "").equals("1") && "2".equals(str(post.get("postType")))) continue;
            if (Arrays.stream(str(post.get("postTagId")).split(",")).anyMatch(tags::contains)) posts.add(withTopic(post));
        }
        return page(posts, p);
    }

    /** v2/post/page/list/topic: the posts on a topic (postTopicId), each with its topic's title; filterTweet 1 leaves out 说说 (postType 2). */
    private Object topicPosts(Map<String, Object> p) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> post : records("post")) {
            if (str(post.get("postTopicId")).isEmpty()) continue;
            if (text(p, "filterTweet", "").equals("1") && "2".equals(str(post.get("postType")))) continue;
            posts.add(withTopic(post));
        }
        return page(posts, p);
    }

    /**
     * v1/post/page/list/all: the posts matching the request; a postId names the post being read, which is left out. A
     * postTagId that names a tag category (a category tab) asks for the posts carrying a tag of that category.
     */
    private Object postsBesides(Map<String, Object> p, String uid) {
        Map<String, Object> q = new LinkedHashMap<>(p);
        String current = str(q.remove("postId"));
        String tag = text(q, "postTagId", "");
        Set<String> inCategory = new HashSet<>();
        boolean category = false;
        for (Map<String, Object> c : records("tag")) {
            if (tag.isEmpty() || !tag.equals(str(c.get("tagCategoryId")))) continue;
            category = true;
            for (Object t : c.get("tags") instanceof List ? (List<?>) c.get("tags") : List.of()) inCategory.add(str(((Map<?, ?>) t).get("tagId")));
        }
        if (category) q.remove("postTagId");
        List<Map<String, Object>> posts = filter("post", q, null, uid);
        posts.removeIf(r -> current.equals(str(r.get("postId"))));
        if (category) posts.removeIf(r -> Arrays.stream(str(r.get("postTagId")).split(",")).noneMatch(inCategory::contains));
        posts.replaceAll(this::withTopic);
        return page(posts, p);
    }

    /** v1/tag/hot/list/{postType}: the tags of that post type (tagClassificationId) and those its posts carry, the most used first. */
    private Object hotTags(String postType) {
        Map<String, Long> uses = new HashMap<>();
        for (Map<String, Object> post : records("post")) {
            if (!postType.equals(str(post.get("postType")))) continue;
            for (String t : str(post.get("postTagId")).split(",")) if (!t.isBlank()) uses.merge(t.trim(), 1L, Long::sum);
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Map<String, Object> t : records("tag")) {
            if (uses.containsKey(str(t.get("tagId"))) || postType.equals(str(t.get("tagClassificationId")))) tags.add(t);
        }
        tags.sort((a, b) -> Long.compare(uses.getOrDefault(str(b.get("tagId")), 0L), uses.getOrDefault(str(a.get("tagId")), 0L)));
        return tags;
    }

    /** v2/profile/random: one of the bios (profile records) kept for the pet's breed or for any breed, picked at random. */
    private Object randomProfile(Map<String, Object> p) {
        String breed = text(p, "breedId", "");
        List<String> bios = new ArrayList<>();
        for (Map<String, Object> r : records("profile")) {
            String b = str(r.get("profileBreedId"));
            if (b.isEmpty() || b.equals(breed)) bios.add(str(r.get("profileContent")));
        }
        if (bios.isEmpty()) throw new Fail(200, 404, "记录不存在");
        return bios.get(random.nextInt(bios.size()));
    }

    /** v2/bill_record/pet/bill/detailed: the caller's bills of the month or day sent (billRecordAccountingDate), paged. */
    private Object billsOfMonth(Map<String, Object> p, String uid) {
        Map<String, Object> q = new LinkedHashMap<>(p);
        String when = str(q.remove("billRecordAccountingDate"));
        List<Map<String, Object>> bills = filter("bill_record", q, null, uid);
        bills.removeIf(r -> !str(r.get("billRecordAccountingDate")).startsWith(when));
        return page(bills, p);
    }

    /**
     * v1/user_balance_detail/front/list: the caller's balance records, paged; type 1 the money in, 2 the money out, by the
     * kinds (userBalanceDetailType, BalanceDetailOp) the statement shows with a plus: 1, 4, 6, 7 and 8.
     */
    private Object balanceRecords(Map<String, Object> p, String uid) {
        Map<String, Object> q = new LinkedHashMap<>(p);
        String type = str(q.remove("type"));
        List<Map<String, Object>> rows = filter("user_balance_detail", q, null, uid);
        if (!type.isEmpty()) rows.removeIf(r -> type.equals("1") != MONEY_IN.contains(str(r.get("userBalanceDetailType"))));
        return page(rows, p);
    }

    /**
     * The caller's money as the wallet reads it, a string of two decimals, from the caller's own records: v1/user_balance_detail/cash
     * the balance, the money in of the balance records less the money out; v1/promotion_goods_order/future/status/money (待入账)
     * the rebates of the orders done (status 3) whose rebate is not yet paid in (settling status 2); and
     * v1/promotion_withdrawal_record/pending/status/money (提现中) the withdrawals in hand (status 1, 处理中).
     */
    private String money(String thing, String uid) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Map<String, Object> r : records(thing)) {
            if (!uid.equals(str(r.get(camel(thing) + "UserId")))) continue;
            if (thing.equals("user_balance_detail")) {
                java.math.BigDecimal m = new java.math.BigDecimal(text(r, "userBalanceDetailMoney", "0")).abs();
                total = total.add(MONEY_IN.contains(str(r.get("userBalanceDetailType"))) ? m : m.negate());
            } else if (thing.equals("promotion_goods_order")) {
                if (num(r.get("promotionGoodsOrderStatus")) == 3 && num(r.get("promotionGoodsOrderSettlingStatus")) == 2) {
                    total = total.add(new java.math.BigDecimal(text(r, "promotionGoodsOrderRebates", "0")));
                }
            } else if (num(r.get("promotionWithdrawalRecordStatus")) == 1) {
                total = total.add(new java.math.BigDecimal(text(r, "promotionWithdrawalRecordMoney", "0")));
            }
        }
        return total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * v1/pay_configuration/list: the pay kinds (the records that name a payId), each authorised for the caller (isAuth 1) when
     * the caller stored an authorisation of that kind (v1/pay_configuration/add, userWithdrawalsConfigurationPayType), else 0.
     */
    private List<Map<String, Object>> payKinds(Map<String, Object> p, String uid) {
        Set<String> granted = new HashSet<>();
        for (Map<String, Object> a : records("pay_configuration")) {
            if (str(a.get("payConfigurationUserId")).equals(str(uid))) granted.add(str(a.get("userWithdrawalsConfigurationPayType")));
        }
        List<Map<String, Object>> kinds = new ArrayList<>();
        for (Map<String, Object> r : filter("pay_configuration", p, null, uid)) {
            if (str(r.get("payId")).isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>(r);
            m.put("isAuth", granted.contains(str(r.get("payId"))) ? 1 : 0);
            kinds.add(m);
        }
        return kinds;
    }

    /**
     * v1/promotion_withdrawal_record/add: the caller's withdrawal, kept in hand (status 1, 处理中), its money taken from the
     * balance by a balance record of kind 2 (提现, BalanceDetailOp WITHDRAWAL) that names it.
     */
    private Object withdrawal(Map<String, Object> p, String uid) {
        p.put("promotionWithdrawalRecordMoney", new java.math.BigDecimal(text(p, "promotionWithdrawalRecordMoney"))
                .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        p.put("promotionWithdrawalRecordStatus", 1);
        Map<String, Object> r = add("promotion_withdrawal_record", p, uid);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userBalanceDetailType", "2");
        out.put("userBalanceDetailMoney", r.get("promotionWithdrawalRecordMoney"));
        out.put("userBalanceDetailSourceId", r.get("promotionWithdrawalRecordId"));
        add("user_balance_detail", out, uid);
        return reply("promotion_withdrawal_record", r);
    }

    /**
     * v1/pay_configuration/list/aliyun/grant: the auth info the app hands to Alipay's AuthTask to authorise the caller's
     * payout account, in Alipay's key=value form: the account authorisation it asks for, this request's own number for the
     * caller (target_id) and a signature (made up: the stand-in holds no Alipay key).
     */
    private String aliAuthInfo(String uid) {
        return "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&auth_type=AUTHACCOUNT&scope=kuaijie"
                + "&target_id=" + uid + hex(8) + "&sign_type=RSA2&sign=" + hex(32);
    }

    /**
     * v2/creation_centre/statistics/{what}[/report]: what happened to the caller's posts (one post when postId is sent, one
     * post type when postType is), or to the caller (fans), by day. The count answers the total and today's number
     * (totalNumber, diffValue); the report one row per day of the last searchDay days (date, count).
     */
    private Object statistics(String what, boolean report, Map<String, Object> p, String uid) {
        Set<String> mine = new HashSet<>();
        for (Map<String, Object> post : records("post")) {
            if (!uid.equals(str(post.get("postUserId")))) continue;
            if (!text(p, "postId", "").isEmpty() && !text(p, "postId", "").equals(str(post.get("postId")))) continue;
            if (!text(p, "postType", "").isEmpty() && !text(p, "postType", "").equals(str(post.get("postType")))) continue;
            mine.add(str(post.get("postId")));
        }
        List<String> days = new ArrayList<>();
        switch (what) {
            case "upvote": for (Map<String, Object> r : records("upvote")) if (mine.contains(str(r.get("upvoteTargetId")))) days.add(str(r.get("createTime"))); break;
            case "favorite": for (Map<String, Object> r : records("favorite")) if (mine.contains(str(r.get("favoritePostId")))) days.add(str(r.get("createTime"))); break;
            case "comment": for (Map<String, Object> r : records("comment")) if (mine.contains(str(r.get("commentPostId")))) days.add(str(r.get("createTime"))); break;
            case "repost": for (Map<String, Object> r : records("post")) if (mine.contains(str(r.get("repostPostId")))) days.add(str(r.get("createTime"))); break;
            case "fans": for (Map<String, Object> r : records("follow")) {
                if (uid.equals(str(r.get("followTargetId"))) && "7".equals(str(r.get("followTargetType")))) days.add(str(r.get("createTime")));
            } break;
            default: break;
        }
        LocalDate today = LocalDate.now();
        if (!report) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", what);
            m.put("totalNumber", days.size());
            m.put("diffValue", days.stream().filter(d -> d.startsWith(today.toString())).count());
            return m;
        }
        long span = Math.max(1, num(text(p, "searchDay", "30")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (long i = span - 1; i >= 0; i--) {
            String day = today.minusDays(i).toString();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("date", day);
            row.put("count", days.stream().filter(d -> d.startsWith(day)).count());
            rows.add(row);
        }
        return rows;
    }

    /**
     * Pgyer's update check (Url.pgyUpdate + app/check), in Pgyer's own envelope: the newest release the run seeded
     * (app_version records) against the buildVersion the app sends.
     */
    private Object pgyerCheck(Map<String, Object> p) {
        String installed = text(p, "buildVersion", "");
        Map<String, Object> newest = null;
        for (Map<String, Object> r : records("app_version")) {
            if (newest == null || compareVersions(str(r.get("buildVersion")), str(newest.get("buildVersion"))) > 0) newest = r;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        boolean newer = newest != null && compareVersions(str(newest.get("buildVersion")), installed) > 0;
        if (newer) data.putAll(newest);
        data.put("buildHaveNewVersion", newer);
        data.putIfAbsent("buildVersion", installed);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "");
        m.put("data", data);
        return m;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long d = (i < x.length ? num(x[i]) : 0) - (i < y.length ? num(y[i]) : 0);
            if (d != 0) return d > 0 ? 1 : -1;
        }
        return 0;
    }

    // ---------------------------------------------------------------- users and login

    private Map<String, Object> user(String uid) {
        Map<String, Object> u = find("user", uid);
        if (u == null) throw new Fail(401, 401, "用户不存在，请重新登录");
        return u;
    }

    private Map<String, Object> userWhere(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Map<String, Object> u : records("user")) if (value.equals(str(u.get(field)))) return u;
        return null;
    }

    private Map<String, Object> newUser(String phone, String nickname, String avatar, String gender) {
        String id = String.valueOf(nextId++);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", id);
        u.put("username", phone.isEmpty() ? "u" + id : phone);
        u.put("userName", u.get("username"));
        u.put("userNickname", nickname.isEmpty() ? "用户" + id : nickname);
        u.put("userAvatar", avatar);
        u.put("userGender", gender);
        u.put("userPhoneNumber", phone);
        u.put("userStatus", 1);
        u.put("userPostStatus", 1);
        u.put("userNew", 1);
        u.put("pointsValue", 0L);
        u.put("growthValue", 0);
        u.put("rankingLevel", 0);
        u.put("createTime", now());
        records("user").add(u);
        return u;
    }

    private Object smsCode(Map<String, Object> p) {
        String phone = text(p, "username");
        if (!PHONE.matcher(phone).matches()) throw new Fail(200, 400, "手机号格式不正确");
        String type = text(p, "smsType", "1");
        if ((type.equals("2") || type.equals("3")) && userWhere("userPhoneNumber", phone) == null) throw new Fail(200, 400, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return 60;
    }

    private void checkCode(String phone, String code) {
        if (!code.equals(smsCodes.get(phone))) throw new Fail(200, 400, "验证码错误");
    }

    private Object login(Map<String, Object> p) {
        String type = text(p, "loginType");
        String name = text(p, "username", "");
        Map<String, Object> u;
        if (type.equals("mobile")) {
            if (!PHONE.matcher(name).matches()) throw new Fail(200, 400, "手机号格式不正确");
            checkCode(name, text(p, "password"));
            u = userWhere("userPhoneNumber", name);
            if (u == null) u = newUser(name, "", "", "");
        } else if (type.equals("username")) {
            u = userWhere("username", name);
            if (u == null) u = userWhere("userName", name);
            if (u == null) u = userWhere("userPhoneNumber", name);
            if (u == null) throw new Fail(200, 400, "用户不存在");
            if (!text(p, "password").equals(passwords.get(str(u.get("userId"))))) throw new Fail(200, 400, "密码错误");
        } else {
            String key = type + ":" + (name.isEmpty() ? text(p, "thirdToken") : name);
            u = find("user", thirdAccounts.get(key));
            if (u == null) {
                u = newUser("", text(p, "nickname", ""), text(p, "avatar", ""), text(p, "gender", ""));
                thirdAccounts.put(key, str(u.get("userId")));
            }
        }
        return issueTokens(str(u.get("userId")));
    }

    private Object issueTokens(String uid) {
        String access = hex(16);
        String refresh = hex(16);
        tokens.put(access, uid);
        refreshTokens.put(refresh, uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", access);
        m.put("refresh_token", refresh);
        m.put("expires_in", "7200");
        m.put("scope", "all");
        m.put("token_type", "bearer");
        return m;
    }

    private Object refresh(Map<String, Object> p) {
        String uid = refreshTokens.remove(text(p, "refresh_token", ""));
        if (uid == null) throw new Fail(200, 401, "登录已过期，请重新登录");
        return issueTokens(uid);
    }

    private static String need(String uid) {
        if (uid == null) throw new Fail(401, 401, "请先登录");
        return uid;
    }

    private Object currentUser(String uid) {
        Map<String, Object> u = new LinkedHashMap<>(user(need(uid)));
        u.put("flag", passwords.containsKey(uid));
        u.put("webUrl", baseUrl() + "h5/user/" + uid);
        u.put("invitationUrl", baseUrl() + "h5/invite/" + uid);
        return u;
    }

    /** v1/get/{userId}: the user, with their fans counted from the stored follows (type 7) and whether the caller is one (ifollowed). */
    private Object publicUser(String id, String uid) {
        Map<String, Object> u = find("user", id);
        if (u == null) throw new Fail(200, 404, "用户不存在");
        Map<String, Object> v = publicView(u);
        List<Map<String, Object>> fans = marksOn("follow", id, "7");
        v.put("fansCount", String.valueOf(fans.size()));
        v.put("ifollowed", byCaller("follow", fans, uid) ? 1 : 0);
        return v;
    }

    private Map<String, Object> publicView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("userPhoneNumber");
        v.put("webUrl", baseUrl() + "h5/user/" + str(u.get("userId")));
        return v;
    }

    private Object mergeUser(Map<String, Object> p, String uid) {
        Map<String, Object> u = user(uid);
        for (Map.Entry<String, Object> e : p.entrySet()) {
            String k = e.getKey();
            if (!COMMON.contains(k) && !k.equals("userId") && !k.equals("validCode") && !k.equals("validType")) u.put(k, e.getValue());
        }
        return "修改成功";
    }

    private Object updateUser(String what, Map<String, Object> p, String uid) {
        Map<String, Object> u = user(uid);
        if (what.equals("password")) {
            String pw = firstText(p, "password", "newPassword", "userPassword");
            if (pw == null) throw new Fail(200, 400, "缺少参数 password");
            if (p.containsKey("validCode")) checkCode(str(u.get("userPhoneNumber")), text(p, "validCode"));
            passwords.put(uid, pw);
            return "修改成功";
        }
        if (what.equals("phone")) {
            String phone = firstText(p, "userPhoneNumber", "username", "phone");
            if (phone == null || !PHONE.matcher(phone).matches()) throw new Fail(200, 400, "手机号格式不正确");
            if (p.containsKey("validCode")) checkCode(phone, text(p, "validCode"));
            Map<String, Object> other = userWhere("userPhoneNumber", phone);
            if (other != null && other != u) throw new Fail(200, 400, "该手机号已被绑定");
            u.put("userPhoneNumber", phone);
            return "修改成功";
        }
        return mergeUser(p, uid);
    }

    private Object bindPhone(Map<String, Object> p, String uid) {
        Map<String, Object> u = user(need(uid));
        String phone = text(p, "userPhoneNumber");
        Map<String, Object> other = userWhere("userPhoneNumber", phone);
        if (other != null && other != u) return "1";
        u.put("userPhoneNumber", phone);
        return "0";
    }

    private Object unbindThird(Map<String, Object> p, String uid) {
        String t = cap(text(p, "thirdType").toLowerCase(Locale.ROOT));
        Map<String, Object> u = user(uid);
        u.remove("user" + t);
        u.remove("user" + t + "Nickname");
        thirdAccounts.values().removeIf(v -> v.equals(uid));
        return "解绑成功";
    }

    private Object recoverPassword(Map<String, Object> p) {
        String phone = text(p, "username");
        Map<String, Object> u = userWhere("userPhoneNumber", phone);
        if (u == null) throw new Fail(200, 400, "用户不存在");
        if (p.containsKey("validCode")) checkCode(phone, text(p, "validCode"));
        passwords.put(str(u.get("userId")), text(p, "password"));
        return "修改成功";
    }

    // ---------------------------------------------------------------- uploads and payment

    /**
     * The upload token. The OSS SDK sends only to an OSS domain (bucket.endpoint/key, with its Host header); the host
     * routes that domain to this server (the JVM's proxy setting), where file() keeps the object and serves it back.
     */
    private Object ossToken(String uid) {
        String base = "http://" + OSS_DOMAIN;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AccessKeyId", "local-" + uid);
        m.put("AccessKeySecret", hex(8));
        m.put("Expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).format(new Date(System.currentTimeMillis() + 3_600_000)));
        m.put("SecurityToken", hex(16));
        m.put("StatusCode", "200");
        m.put("bucketName", "pet");
        m.put("bucketNameAvatar", "avatar");
        m.put("endpoint", base);
        m.put("endPointAvatar", base);
        m.put("imagePath", "http://pet." + OSS_DOMAIN);
        m.put("imagePathAvatar", "http://avatar." + OSS_DOMAIN);
        return m;
    }

    private static String orderId(Map<String, Object> p) {
        String id = text(p, "orderId", "");
        if (!id.isEmpty()) return id;
        for (Map.Entry<String, Object> e : p.entrySet()) {
            if (e.getKey().endsWith("OrderId") && !str(e.getValue()).isEmpty()) return str(e.getValue());
        }
        throw new Fail(200, 400, "缺少参数 orderId");
    }

    /** The pay string the payment stand-in is handed (WeChat's, type 1, is its pay request's JSON); the order stays unpaid. */
    private Object createPay(Map<String, Object> p, String uid) {
        String id = orderId(p);
        boolean known = store.entrySet().stream().anyMatch(e -> find(e.getKey(), id) != null);
        if (!known) throw new Fail(200, 404, "订单不存在");
        if (text(p, "payType", "").equals("1")) return Json.write(Map.of("partnerid", id, "prepayid", hex(8),
                "noncestr", hex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(8)));
        return "orderId=" + id + "&payType=" + text(p, "payType", "") + "&payNo=" + hex(8);
    }

    private Object queryPay(Map<String, Object> p) {
        String id = orderId(p);
        if (!paid.contains(id)) throw new Fail(200, 400, "订单未支付");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", id);
        m.put("payStatus", "1");
        return m;
    }

    /**
     * v1/order/add: a redemption order of one specification (goodsSpecifications) of a goods record, with the goods'
     * name and prices. A beans-only one (goodsPayType 1) takes the beans (pointsValue) at once and is done (status 2);
     * one with money waits for its payment (status 1).
     */
    @SuppressWarnings("unchecked")
    private Object goodsOrder(Map<String, Object> p, String uid) {
        Map<String, Object> goods = find("goods", text(p, "orderGoodsId"));
        Map<String, Object> spec = null;
        if (goods != null && goods.get("goodsSpecifications") instanceof List) {
            for (Object o : (List<Object>) goods.get("goodsSpecifications")) {
                if (text(p, "goodsSpecificationId").equals(str(((Map<String, Object>) o).get("goodsSpecificationId")))) spec = (Map<String, Object>) o;
            }
        }
        if (spec == null) throw new Fail(200, 404, "记录不存在");
        long beans = num(spec.get("goodsSpecificationSale")) * Math.max(1, num(p.get("orderQuantity")));
        Map<String, Object> u = user(uid);
        if (num(u.get("pointsValue")) < beans) throw new Fail(200, 400, "甜豆不足");
        boolean beansOnly = num(goods.get("goodsPayType")) == 1;
        Map<String, Object> q = new LinkedHashMap<>(p);
        q.put("goodsName", goods.get("goodsName"));
        q.put("goodsImage", spec.get("goodsSpecificationImage"));
        q.put("goodsSpecification", spec.get("goodsSpecificationName"));
        q.put("orderPayType", beansOnly ? 1 : 2);
        q.put("orderUnitPrice", str(spec.get("goodsSpecificationSale")));
        q.put("orderDiscountPrice", String.valueOf(beans));
        q.put("orderGoodsCurrencyPrice", str(spec.get("goodsSpecificationCurrencyPrice")));
        q.put("orderGoodsCurrencySale", str(spec.get("goodsSpecificationCurrencySale")));
        q.put("orderGoodsCurrencyPaid", "0");
        q.put("orderPayNumber", "");
        q.put("orderPaymentMethod", 0);
        q.put("orderGoodsStatus", beansOnly ? 2 : 1);
        Map<String, Object> r = add("order", q, uid);
        r.put("orderNumber", "NO" + r.get("orderId"));
        if (beansOnly) u.put("pointsValue", num(u.get("pointsValue")) - beans);
        return reply("order", r);
    }

    private Object createOrder(String thing, Map<String, Object> p, String uid) {
        String id = text(p, "orderId", "");
        if (id.isEmpty()) id = str(add(thing, p, uid).get(idField(thing)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", id);
        m.put("awakenPay", createPay(Map.of("orderId", id, "payType", text(p, "payType", "")), uid));
        return m;
    }

    /**
     * A user's badge wall: every badge with that user's status on it (1 when a user_badge record of
     * theirs names it, else 0), how many they have, and who they are.
     */
    @SuppressWarnings("unchecked")
    private Object badgePage(Map<String, Object> p, String uid) {
        String owner = text(p, "userId", "");
        if (owner.isEmpty()) owner = need(uid);
        Map<String, Object> page = (Map<String, Object>) list("badge", Map.of("page", text(p, "page", "1"), "limit", text(p, "limit", "15")), null, true, null);
        int have = 0;
        for (Map<String, Object> badge : records("badge")) {
            for (Map<String, Object> held : records("user_badge")) {
                if (owner.equals(str(held.get("userId"))) && str(badge.get("badgeId")).equals(str(held.get("badgeId")))) have++;
            }
        }
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> badge : (List<Map<String, Object>>) page.get("records")) {
            Map<String, Object> b = new LinkedHashMap<>(badge);
            b.put("userBadgeStatus", "0");
            for (Map<String, Object> held : records("user_badge")) {
                if (owner.equals(str(held.get("userId"))) && str(b.get("badgeId")).equals(str(held.get("badgeId")))) {
                    b.put("userBadgeStatus", "1");
                    b.put("userBadgeIsWear", str(held.get("userBadgeIsWear")));
                }
            }
            shown.add(b);
        }
        page.put("records", shown);
        Map<String, Object> u = find("user", owner);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("badgeGetCount", have);
        m.put("badgePage", page);
        m.put("userNickname", u == null ? "" : str(u.get("userNickname")));
        m.put("userAvatar", u == null ? "" : str(u.get("userAvatar")));
        m.put("rankingLevel", u == null ? 0 : num(u.get("rankingLevel")));
        return m;
    }

    /** v1/badge/get: a badge with the named user's (else the caller's) hold of it: held (userBadgeStatus 1) and worn or not. */
    private Object badgeDetail(Map<String, Object> p, String uid) {
        Map<String, Object> badge = find("badge", text(p, "badgeId"));
        if (badge == null) throw new Fail(200, 404, "记录不存在");
        Map<String, Object> held = heldBadge(text(p, "userId", "").isEmpty() ? need(uid) : text(p, "userId"), text(p, "badgeId"));
        Map<String, Object> b = new LinkedHashMap<>(badge);
        b.put("userBadgeStatus", held == null ? "0" : "1");
        b.put("userBadgeIsWear", held == null ? "0" : text(held, "userBadgeIsWear", "0"));
        if (held != null) b.put("userBadgeReceiveTime", str(held.get("createTime")));
        return b;
    }

    /** v1/user_badge/setting: the caller claims (type 0), wears (1) or takes off (2) a badge; a claim keeps a user_badge record. */
    private Object badgeSetting(Map<String, Object> p, String uid) {
        String badgeId = text(p, "badgeId");
        String type = text(p, "type");
        if (find("badge", badgeId) == null) throw new Fail(200, 404, "记录不存在");
        Map<String, Object> held = heldBadge(uid, badgeId);
        if (type.equals("0")) {
            if (held == null) add("user_badge", new LinkedHashMap<>(Map.of("badgeId", badgeId, "userBadgeIsWear", "0")), uid);
            return true;
        }
        if (held == null) throw new Fail(200, 400, "未获得该徽章");
        held.put("userBadgeIsWear", type.equals("1") ? "1" : "0");
        return true;
    }

    private Map<String, Object> heldBadge(String owner, String badgeId) {
        for (Map<String, Object> r : records("user_badge")) {
            if (owner.equals(str(r.get("userId"))) && badgeId.equals(str(r.get("badgeId")))) return r;
        }
        return null;
    }

    /**
     * The caller's bills of one month (billRecordAccountingDate "yyyy-MM"), pet and type, summed per
     * kind: each row holds the kind's amount and the month's total (billRecordSum), largest first.
     */
    private Object billStatistics(Map<String, Object> p, String uid) {
        String month = text(p, "billRecordAccountingDate", "");
        String petId = text(p, "billRecordPetId", "");
        String type = text(p, "billRecordType", "");
        Map<String, java.math.BigDecimal> perKind = new LinkedHashMap<>();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Map<String, Object> r : records("bill_record")) {
            if (!uid.equals(str(r.get("userId"))) || !str(r.get("billRecordAccountingDate")).startsWith(month)) continue;
            if (!petId.isEmpty() && !petId.equals(str(r.get("billRecordPetId")))) continue;
            if (!type.isEmpty() && !type.equals(str(r.get("billRecordType")))) continue;
            java.math.BigDecimal amount = new java.math.BigDecimal(text(r, "billRecordAmount", "0"));
            perKind.merge(str(r.get("billRecordCategoryId")), amount, java.math.BigDecimal::add);
            total = total.add(amount);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, java.math.BigDecimal> e : perKind.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("billRecordPaymentId", num(e.getKey()));
            row.put("billRecordCategoryId", num(e.getKey()));
            row.put("billRecordAmount", e.getValue().stripTrailingZeros().toPlainString());
            row.put("billRecordSum", total.stripTrailingZeros().toPlainString());
            row.put("billRecordAccountingDate", month);
            row.put("billRecordPetId", petId);
            row.put("billRecordType", num(type));
            rows.add(row);
        }
        rows.sort((a, b) -> new java.math.BigDecimal(str(b.get("billRecordAmount"))).compareTo(new java.math.BigDecimal(str(a.get("billRecordAmount")))));
        return rows;
    }

    /** v2 reminder plans: "params" holds the plans as a JSON array; each is added, or updated when it names a known plan. */
    private Object remindPlans(Map<String, Object> p, String uid) {
        Object plans = p.get("params") instanceof String ? Json.parse(str(p.get("params"))) : p.get("params");
        if (!(plans instanceof List)) throw new Fail(200, 400, "缺少参数 params");
        for (Object o : (List<?>) plans) {
            Map<String, Object> plan = asMap(o);
            String id = text(plan, "remindPlanId", "");
            if (find("remind_plan", id) != null) update("remind_plan", id, plan, uid);
            else add("remind_plan", plan, uid);
        }
        return true;
    }

    /** A pet's plans of one reminder type (remindPlanPetId, remindPlanTypeId) in date order, with the kind's period when one is held. */
    private Object findRemindPlan(Map<String, Object> p, String uid) {
        List<Map<String, Object>> periods = filter("kind_period", p, null, uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kindPeriod", periods.isEmpty() ? new LinkedHashMap<>() : periods.get(0));
        List<Map<String, Object>> plans = filter("remind_plan", p, null, uid);
        plans.sort((a, b) -> str(a.get("remindPlanTime")).compareTo(str(b.get("remindPlanTime"))));
        m.put("remindPlans", plans);
        return m;
    }

    /** A new price subscription keeps the name, image and coupon price of the specification it follows, as its list row shows them. */
    private void followedSpecification(Map<String, Object> p) {
        Map<String, Object> s = find("goods_rebates_specification", text(p, "goodsPriceSubscriptionSpecificationId"));
        if (s == null) return;
        for (String k : List.of("goodsRebatesSpecificationName", "goodsRebatesSpecificationImage", "platformGoodsCouponPrice")) {
            if (s.containsKey(k)) p.putIfAbsent(k, s.get(k));
        }
    }

    /** A specification (goods_rebates_specification) with the caller's price subscription of it, if any, over it. */
    private Object priceSubscription(Map<String, Object> p, String uid) {
        String spec = text(p, "goodsPriceSubscriptionSpecificationId");
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> s = find("goods_rebates_specification", spec);
        if (s != null) {
            m.putAll(s);
            m.put("goodsPriceSubscriptionSpecificationId", spec);
        }
        List<Map<String, Object>> own = filter("goods_price_subscription", records("goods_price_subscription"), p, null, uid, true);
        if (!own.isEmpty()) m.putAll(own.get(0));
        if (m.isEmpty()) throw new Fail(200, 404, "记录不存在");
        return m;
    }

    /** A reminder type with its name and tips. */
    private Object remindType(String id) {
        Map<String, Object> r = find("remind_type", id);
        if (r == null) throw new Fail(200, 404, "记录不存在");
        return r;
    }

    /** Marks a reminder plan done (status 3), on the day sent as remindPlanTime when one is sent. */
    private Object remindDone(Map<String, Object> p, String uid) {
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put("remindPlanStatus", 3);
        String time = text(p, "remindPlanTime", "");
        if (!time.isEmpty()) changes.put("remindPlanTime", time);
        update("remind_plan", text(p, "remindPlanId", ""), changes, uid);
        return "1";
    }

    /** The caller's membership: status 1 (member) once one of their membership orders is paid, else 2 (none). */
    /** fosterage_order/user/progress/order: per order kind, the caller's own orders and the orders on the caller's listings. */
    private Object progressOrders(String uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        String[][] kinds = {{"adopt_order", "AdoptOrder"}, {"fosterage_order", "FosterageOrder"}, {"pair_order", "PairOrder"}};
        for (String[] k : kinds) {
            long own = records(k[0]).stream().filter(r -> uid.equals(str(r.get("userId")))).count();
            m.put("user" + k[1], String.valueOf(own));
            m.put("merchant" + k[1], String.valueOf(((Map<?, ?>) listingOrders(k[0], new LinkedHashMap<>(), uid)).get("total")));
        }
        return m;
    }

    private Object memberStatus(String uid) {
        boolean paid = records("membership_record").stream()
                .anyMatch(r -> uid.equals(str(r.get("userId"))) && "1".equals(str(r.get("payStatus"))));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", paid ? 1 : 2);
        m.put("endTime", "");
        return m;
    }

    // ---------------------------------------------------------------- seed and helpers

    /** seed.json: {"thing": [records...]}; "{base}" in a text becomes baseUrl(); user "password"s are kept apart. */
    private void seed(String text, boolean newest) {
        for (Map.Entry<String, Object> e : asMap(Json.parse(text)).entrySet()) {
            String thing = e.getKey();
            String f = idField(thing);
            int at = 0;
            for (Object o : (List<?>) e.getValue()) {
                Map<String, Object> r = new LinkedHashMap<>();
                for (Map.Entry<String, Object> v : asMap(o).entrySet()) {
                    r.put(v.getKey(), v.getValue() instanceof String ? ((String) v.getValue()).replace("{base}", baseUrl()) : v.getValue());
                }
                if (str(r.get(f)).isEmpty()) r.put(f, String.valueOf(nextId++));
                else nextId = Math.max(nextId, num(r.get(f)) + 1);
                Object pw = r.remove("password");
                if (pw != null) passwords.put(str(r.get(f)), str(pw));
                if (newest) records(thing).add(at++, r);
                else records(thing).add(r);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        if (!(o instanceof Map)) throw new Fail(200, 400, "需要JSON对象");
        return (Map<String, Object>) o;
    }

    /** "fosterage_place" → "fosteragePlace", the prefix of the thing's fields. */
    static String camel(String thing) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char c : thing.toCharArray()) {
            if (c == '_') up = true;
            else {
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return b.toString();
    }

    static String idField(String thing) {
        return camel(thing) + "Id";
    }

    private static String cap(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    private static long num(Object o) {
        try {
            return Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A required field: a missing one is a wrong request. */
    private static String text(Map<String, Object> p, String key) {
        String v = str(p.get(key));
        if (v.isEmpty()) throw new Fail(200, 400, "缺少参数 " + key);
        return v;
    }

    private static String text(Map<String, Object> p, String key, String dflt) {
        String v = str(p.get(key));
        return v.isEmpty() ? dflt : v;
    }

    private static String firstText(Map<String, Object> p, String... keys) {
        for (String k : keys) if (!str(p.get(k)).isEmpty()) return str(p.get(k));
        return null;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
