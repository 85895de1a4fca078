/*
 * Registers the eight Activity routes of the "publish" group with ARouter by writing one RouteMeta
 * per path into the map passed to loadInto. Only articleSend declares typed extras; the other
 * routes pass null. All of them use group "publish", priority -1 and the Integer.MIN_VALUE extras
 * value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalreren.publish.activity.DraftBoxActivity;
import com.zalreren.publish.activity.PublishArticleActivity;
import com.zalreren.publish.activity.PublishArticleSendActivity;
import com.zalreren.publish.activity.PublishNoteActivity;
import com.zalreren.publish.activity.PublishQuestionActivity;
import com.zalreren.publish.activity.PublishRepostActivity;
import com.zalreren.publish.activity.PublishTweetActivity;
import com.zalreren.publish.activity.SyncGroupActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The router calls loadInto to fill its table with this group's paths.
 */
public class ARouter$$Group$$publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path match here because the path has no capitals. For camelCase keys below,
    // the stored path is lowercased while the key is not.
    atlas.put("/publish/article", RouteMeta.build(RouteType.ACTIVITY, PublishArticleActivity.class, "/publish/article", "publish", null, -1, Integer.MIN_VALUE));
    // articleTitle and articleContent both carry TypeKind ordinal 8, String, so both are handed to
    // the screen as text.
    atlas.put("/publish/articleSend", RouteMeta.build(RouteType.ACTIVITY, PublishArticleSendActivity.class, "/publish/articlesend", "publish", new HashMap<String, Integer>() {{put("articleTitle", 8); put("articleContent", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/publish/draftBox", RouteMeta.build(RouteType.ACTIVITY, DraftBoxActivity.class, "/publish/draftbox", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/note", RouteMeta.build(RouteType.ACTIVITY, PublishNoteActivity.class, "/publish/note", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/question", RouteMeta.build(RouteType.ACTIVITY, PublishQuestionActivity.class, "/publish/question", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/repost", RouteMeta.build(RouteType.ACTIVITY, PublishRepostActivity.class, "/publish/repost", "publish", null, -1, Integer.MIN_VALUE));
    // Lookups match the key exactly, so "/publish/syncgroup" would not find this entry even though
    // it equals the stored path.
    atlas.put("/publish/syncGroup", RouteMeta.build(RouteType.ACTIVITY, SyncGroupActivity.class, "/publish/syncgroup", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/tweet", RouteMeta.build(RouteType.ACTIVITY, PublishTweetActivity.class, "/publish/tweet", "publish", null, -1, Integer.MIN_VALUE));
  }
}
