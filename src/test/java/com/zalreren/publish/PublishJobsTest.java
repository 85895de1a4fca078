/*
 * Runs the publish composers (tweet, note, question, article), the draft box, and the group,
 * topic, tag and pet choosers end to end against the server that AppHost seeds and queries. Tests
 * find views by id or by shown text: withText and holding search the view tree, while row and
 * feedRow climb from a hit to the list row that holds it. Choosers started for a result are
 * launched by hand through openChooser and answered through answer. These two share the request
 * intent in a static field, so answer must follow its own openChooser. Tags are instead fed
 * straight into the composer by pickTag. Success is read from toasts, from the intents a screen
 * starts, and from the server's post list or the search screen.
 */
package com.zalreren.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.zalreren.common.entity.TagBean;
import com.zalreren.pethelper.SharedUiJobsTest;
import com.zalreren.pethelper.entity.PostDetailBean;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.net.Url;
import com.zalreren.publish.activity.DraftBoxActivity;
import com.zalreren.publish.activity.PublishArticleActivity;

import me.jingbin.richeditor.editrichview.base.RichEditor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs D53–D58: the publish composers, the group chooser and the draft box. */
public class PublishJobsTest extends AppTestCase {

    /**
     * A depth-first search for the first shown TextView whose whole text equals the given one,
     * with children visited in order. Hidden views are skipped, and null means no match.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = withText(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    private static View row(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        // Climbs until the parent is a RecyclerView, so the result is the list's item view, which
        // the tests click or long-press. A missing text stays null.
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void d54PublishesATweetAndFindsItInSearch() throws Exception {
        AppHost.agree();
        AppHost.login("13800000120");
        Activity tweet = AppHost.route("/publish/tweet");
        ((EditText) tweet.findViewById(R.id.publishTweetEdit)).setText("今天带小白去公园 mainpubtweet");
        tweet.findViewById(R.id.publishGo).performClick();
        AppHost.waitUntil(() -> ShadowToast.showedToast("发布成功"));

        // The search screen finds the tweet through the word mainpubtweet in its text, which shows
        // the tweet reached the server.
        findInSearch("mainpubtweet", "今天带小白去公园 mainpubtweet");
    }

    @Test
    public void d54RefusesAnEmptyTweet() throws Exception {
        AppHost.agree();
        AppHost.login("13800000121");
        Activity tweet = AppHost.route("/publish/tweet");
        tweet.findViewById(R.id.publishGo).performClick();
        // idle runs the pending work, after which the refusal toast has shown and the composer is
        // still open.
        AppHost.idle();

        assertTrue(ShadowToast.showedToast("需要输入内容才能发布"));
        assertFalse(tweet.isFinishing());
    }

    /** A draft that fails to save says why, and the next 发布 publishes the tweet instead of saving a draft again. */
    @Test
    public void d54PublishesATweetAfterItsDraftFailedToSave() throws Exception {
        AppHost.agree();
        AppHost.login("13800000128");
        Activity tweet = AppHost.route("/publish/tweet");
        ((EditText) tweet.findViewById(R.id.publishTweetEdit)).setText("草稿没存上 mainpubdraft");
        // Pointing the app's base URL at port 1 of the loopback address makes the draft save's
        // request fail. The finally block puts the server's URL back even if a wait fails, because
        // the publish step below needs it.
        Url.baseUrl = "http://127.0.0.1:1/";
        try {
            tweet.findViewById(R.id.publishDraft).performClick();
            AppHost.idle();
            // 是 confirms the save-draft dialog that the draft button opened.
            AppHost.click(tweet, "是");
            AppHost.waitUntil(() -> ShadowToast.showedToast("网络不可用"));
        } finally {
            Url.baseUrl = AppHost.server().baseUrl();
        }
        // Real time is let pass before the second tap on the composer, as before each repeated tap
        // in these tests.
        Thread.sleep(600);
        tweet.findViewById(R.id.publishGo).performClick();
        AppHost.waitUntil(() -> ShadowToast.showedToast("发布成功"));
    }

    @Test
    public void d58OpensTheDraftBoxFromTheComposerAndDeletesADraft() throws Exception {
        // The seeded draft's postType is "2"; the box opened from the tweet composer must show it
        // under the title 说说草稿箱.
        AppHost.server().add("{\"draft_box\":[{\"postType\":\"2\",\"postTitle\":\"草稿 mainpub58\",\"postContent\":\"写了一半\"}]}");
        AppHost.agree();
        AppHost.login("13800000122");
        Activity tweet = AppHost.route("/publish/tweet");
        tweet.findViewById(R.id.publishDraft).performClick();
        // follow launches the screen the composer started after the draft button, which must be
        // the draft box.
        Activity box = AppHost.follow(tweet);
        assertTrue(box instanceof DraftBoxActivity);
        AppHost.waitUntil(() -> AppHost.texts(box).contains("草稿 mainpub58"));
        assertTrue(AppHost.texts(box).contains("说说草稿箱"));

        // A long press on the draft's row opens a menu whose 删除 removes it; the wait ends once the
        // row's text is gone.
        row(box, "草稿 mainpub58").performLongClick();
        AppHost.idle();
        AppHost.click(box, "删除");
        AppHost.waitUntil(() -> !AppHost.texts(box).contains("草稿 mainpub58"));
    }

    /** Turning the phone after a delete keeps the draft box and the drafts left in it. */
    @Test
    public void d58KeepsTheDraftBoxWhenTurnedAfterADelete() throws Exception {
        // Two drafts are seeded, so that one is left after the delete to look for on the turned
        // screen.
        AppHost.server().add("{\"draft_box\":[{\"postType\":\"0\",\"postTitle\":\"草稿 mainpub58c\",\"postContent\":\"<p>一</p>\"},"
                + "{\"postType\":\"0\",\"postTitle\":\"草稿 mainpub58d\",\"postContent\":\"<p>二</p>\"}]}");
        AppHost.agree();
        AppHost.login("13800000139");
        Activity box = AppHost.route("/publish/draftBox");
        AppHost.waitUntil(() -> AppHost.texts(box).contains("草稿 mainpub58c"));
        row(box, "草稿 mainpub58c").performLongClick();
        AppHost.idle();
        AppHost.click(box, "删除");
        AppHost.waitUntil(() -> !AppHost.texts(box).contains("草稿 mainpub58c"));

        // The activity returned after the turn is checked, not the old one, for its class and for
        // the draft that remains.
        Activity turned = SharedUiJobsTest.turn(box);
        assertTrue(turned instanceof DraftBoxActivity);
        AppHost.waitUntil(() -> AppHost.texts(turned).contains("草稿 mainpub58d"));
    }

    @Test
    public void d58ReopensADraftInItsComposer() throws Exception {
        // A draft whose postType is "0" must reopen in PublishArticleActivity, carrying the draft
        // as the serializable postEntity extra.
        AppHost.server().add("{\"draft_box\":[{\"postType\":\"0\",\"postTitle\":\"文章草稿 mainpub58b\",\"postContent\":\"<p>正文</p>\"}]}");
        AppHost.agree();
        AppHost.login("13800000123");
        Activity box = AppHost.route("/publish/draftBox");
        AppHost.waitUntil(() -> AppHost.texts(box).contains("文章草稿 mainpub58b"));

        row(box, "文章草稿 mainpub58b").performClick();
        // A one-slot array lets the lambda store the intent it finds, since a lambda may only
        // capture effectively final locals. The wait repeats until nextStarted returns one.
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(box)) != null);
        assertEquals(PublishArticleActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("文章草稿 mainpub58b", ((PostDetailBean) next[0].getSerializableExtra("postEntity")).getPostTitle());
    }

    @Test
    public void d57ChoosesOneOfMyGroupsToSyncTo() throws Exception {
        // The seeded follow's target id is 778, which the chooser must hand back as groupId.
        AppHost.server().add("{\"follow\":[{\"followTargetType\":\"9\",\"followTargetId\":\"778\",\"followTargetName\":\"布偶猫小组 mainpub57\"}]}");
        AppHost.agree();
        AppHost.login("13800000124");
        Activity groups = AppHost.route("/publish/syncGroup");
        AppHost.waitUntil(() -> AppHost.texts(groups).contains("布偶猫小组 mainpub57"));

        row(groups, "布偶猫小组 mainpub57").performClick();
        AppHost.idle();
        // Picking a group closes the chooser at once with RESULT_OK.
        assertTrue(groups.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(groups).getResultCode());
        assertEquals("778", org.robolectric.Shadows.shadowOf(groups).getResultIntent().getStringExtra("groupId"));
    }

    /** The tag chooser (/common/tagChoose) answers the composer with the picked tags. */
    private static void pickTag(Activity composer, String tagId, String tagName) {
        // Builds the TagBean from JSON through Gson. It is then delivered straight to
        // onActivityResult under request code 102, so no chooser screen ever runs.
        TagBean tag = new Gson().fromJson("{\"tagId\":\"" + tagId + "\",\"tagName\":\"" + tagName + "\"}", TagBean.class);
        // The list is an ArrayList because List is not a Serializable type, and putExtra(String,
        // Serializable) needs one.
        Intent data = new Intent().putExtra("tagList", new ArrayList<>(Collections.singletonList(tag)));
        Shadows.shadowOf(composer).callOnActivityResult(102, Activity.RESULT_OK, data);
        AppHost.idle();
    }

    private static void findInSearch(String keyword, String shown) {
        Activity search = AppHost.route("/home/search");
        EditText edit = search.findViewById(com.zalreren.home.R.id.searchEdit);
        edit.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key. The wait
        // ends when one of the screen's texts equals the expected title.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> AppHost.texts(search).contains(shown));
    }

    @Test
    public void d53PublishesANoteWithTextImagesAndATagAndFindsIt() throws Exception {
        AppHost.agree();
        AppHost.login("13800000125");
        StringBuilder content = new StringBuilder();
        // Each phrase is 15 characters, so eight of them give exactly 120, above the 100
        // characters a note needs.
        while (content.length() < 120) {
            content.append("换毛季每天梳毛，记得用宽齿梳。");
        }
        // The draft's postImage holds two image URLs on the server, separated by a comma.
        PostDetailBean draft = new Gson().fromJson("{\"postType\":\"1\",\"postTitle\":\"梳毛笔记 mainpubnote\",\"postContent\":\""
                + content + "\",\"postImage\":\"" + AppHost.server().baseUrl() + "oss/pet/a.jpg," + AppHost.server().baseUrl()
                + "oss/pet/b.jpg\",\"postContentType\":0}", PostDetailBean.class);
        ARouter.getInstance().build("/publish/note").withSerializable("postEntity", draft).navigation();
        // ARouter started the note composer from the application, so the intent is taken from the
        // application's shadow and launched by hand.
        Activity note = AppHost.launch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        pickTag(note, "9001", "换毛");
        note.findViewById(R.id.publishGo).performClick();
        // A composer opened with a post (here a draft) reports 更新成功 after v1/post/add.
        AppHost.waitUntil(() -> ShadowToast.showedToast("更新成功") || ShadowToast.showedToast("发布成功"));

        findInSearch("mainpubnote", "梳毛笔记 mainpubnote");
    }

    /** A recommend note's 更多 offers 商品; a user without the goods-recommender certification is sent to apply for it. */
    @Test
    public void d53SendsAnUncertifiedUserFromANotesGoodsToTheCertification() throws Exception {
        AppHost.agree();
        AppHost.login("13800000129");
        // With noteTagFilter "1", the composer's 更多 dialog must hold the goods entry tapped next.
        ARouter.getInstance().build("/publish/note").withString("noteTagFilter", "1").navigation();
        Activity note = AppHost.launch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        note.findViewById(R.id.publishMore).performClick();
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(com.zalreren.base.R.id.publishMoreGoodsRoot) != null);
        AppHost.dialog().findViewById(com.zalreren.base.R.id.publishMoreGoodsRoot).performClick();
        Intent[] next = new Intent[1];
        // The wait keeps reading started intents until one targets SaleCertActivity, so screens
        // started before it do not end the test.
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(note)) != null
                && next[0].getComponent().getClassName().endsWith(".SaleCertActivity"));
        assertEquals("甜宠好物推荐官", next[0].getStringExtra("title"));
    }

    @Test
    public void d53RefusesANoteWithoutTitleOrTooShort() throws Exception {
        AppHost.agree();
        AppHost.login("13800000126");
        Activity note = AppHost.route("/publish/note");
        // With nothing typed, the title is what the composer asks for first.
        note.findViewById(R.id.publishGo).performClick();
        AppHost.idle();
        assertTrue(ShadowToast.showedToast("需要输入标题才能发布"));

        ((EditText) note.findViewById(R.id.publishNoteTitleEdit)).setText("短笔记");
        ((EditText) note.findViewById(R.id.publishNoteContentEdit)).setText("太短了");
        Thread.sleep(600);
        note.findViewById(R.id.publishGo).performClick();
        AppHost.idle();
        // A title with a three-character body passes the title check and is refused for its
        // length.
        assertTrue(ShadowToast.showedToast("发布笔记需要100字以上哦~"));
    }

    @Test
    public void d55AsksAQuestionWithATagAndFindsIt() throws Exception {
        AppHost.agree();
        AppHost.login("13800000127");
        Activity question = AppHost.route("/publish/question");
        ((EditText) question.findViewById(R.id.publishQuestionEdit)).setText("猫咪掉毛严重怎么办 mainpubques");
        question.findViewById(R.id.publishGo).performClick();
        AppHost.idle();
        // The question text alone is refused until a tag is picked.
        assertTrue(ShadowToast.showedToast("需要选择问题标签才能发布"));

        pickTag(question, "9002", "健康");
        Thread.sleep(600);
        question.findViewById(R.id.publishGo).performClick();
        AppHost.waitUntil(() -> ShadowToast.showedToast("发布成功"));

        findInSearch("mainpubques", "猫咪掉毛严重怎么办 mainpubques");
    }

    /** Saving a question without a tag as a draft is refused; once tagged, 发布 publishes it rather than saving a draft. */
    @Test
    public void d55PublishesAQuestionAfterItsDraftWasRefused() throws Exception {
        AppHost.agree();
        AppHost.login("13800000130");
        Activity question = AppHost.route("/publish/question");
        ((EditText) question.findViewById(R.id.publishQuestionEdit)).setText("狗狗不爱喝水怎么办 mainpubq2");
        // Back's save-draft prompt, confirmed with 是, is refused for the same missing tag.
        question.findViewById(R.id.publishBack).performClick();
        AppHost.idle();
        AppHost.click(question, "是");
        assertTrue(ShadowToast.showedToast("需要选择问题标签才能发布"));

        pickTag(question, "9003", "饮水");
        Thread.sleep(600);
        question.findViewById(R.id.publishGo).performClick();
        AppHost.waitUntil(() -> ShadowToast.showedToast("发布成功"));
    }

    /** Back's save after a refused draft-box save saves the draft and closes the question instead of opening the draft box. */
    @Test
    public void d55ClosesTheQuestionWhenBackSavesItAfterARefusedDraft() throws Exception {
        AppHost.agree();
        AppHost.login("13800000119");
        Activity question = AppHost.route("/publish/question");
        ((EditText) question.findViewById(R.id.publishQuestionEdit)).setText("猫咪不爱吃粮怎么办 mainpubq3");
        question.findViewById(R.id.publishDraft).performClick();
        AppHost.idle();
        AppHost.click(question, "是");
        assertTrue(ShadowToast.showedToast("需要选择问题标签才能发布"));

        pickTag(question, "9004", "饮食");
        Thread.sleep(600);
        // Once the tag is picked, back's save succeeds and also closes the composer.
        question.findViewById(R.id.publishBack).performClick();
        AppHost.idle();
        AppHost.click(question, "是");
        AppHost.waitUntil(() -> ShadowToast.showedToast("草稿保存成功"));
        assertTrue(question.isFinishing());
    }

    @Test
    public void d56WritesAnArticleTagsItAndPublishesIt() throws Exception {
        // The seeded tag is what the send screen, opened after the editor, must list.
        AppHost.server().add("{\"tag\":[{\"tagName\":\"新手养猫 mp56\",\"tagClassificationId\":\"0\"}]}");
        AppHost.agree();
        AppHost.login("13800000120");
        Activity editor = AppHost.route("/publish/article");
        ((RichEditor) editor.findViewById(R.id.richEdit)).setHtml("养猫第一年 mp56", "<p>小橘的第一年 mainpubart</p>");
        // The rich editor now holds the title and the body HTML, and the closing search looks for
        // that title; 发布 here opens the send screen.
        editor.findViewById(R.id.publishGo).performClick();
        AppHost.idle();

        Activity send = AppHost.follow(editor);
        // Once the tag row is listed, the title bar's right view serves as the send button;
        // without a tag it only shows a toast.
        AppHost.waitUntil(() -> row(send, "新手养猫 mp56") != null);
        ((TitleBar) send.findViewById(R.id.articleSendToolBar)).getRightView().performClick();
        AppHost.idle();
        assertTrue(ShadowToast.showedToast("需要选择文章标签才能发布"));

        row(send, "新手养猫 mp56").performClick();
        AppHost.idle();
        Thread.sleep(600);
        ((TitleBar) send.findViewById(R.id.articleSendToolBar)).getRightView().performClick();
        AppHost.waitUntil(() -> ShadowToast.showedToast("发布成功"));

        findInSearch("mp56", "养猫第一年 mp56");
    }

    /** Taps a composer's row that opens a chooser, lets the chooser run, and hands its answer back. */
    private static Intent chooserRequest;

    /**
     * Taps the row and reads the intent the composer started for a result. It stores that intent
     * in chooserRequest for answer, then launches it and returns the chooser.
     */
    private static Activity openChooser(Activity composer, int rowId) {
        composer.findViewById(rowId).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(composer).getNextStartedActivityForResult();
        chooserRequest = request.intent;
        return AppHost.launch(request.intent);
    }

    private static void answer(Activity composer, Activity chooser) {
        // The chooser must have finished itself; its result code and intent then go back to the
        // composer under the stored request intent.
        assertTrue("the chooser answered", chooser.isFinishing());
        Shadows.shadowOf(composer).receiveResult(chooserRequest, Shadows.shadowOf(chooser).getResultCode(),
                Shadows.shadowOf(chooser).getResultIntent());
        AppHost.idle();
    }

    @Test
    public void c38PicksATopicForATweetAndPublishesItThere() throws Exception {
        // Seeds one topic type and one recommended topic, whose id 9502 the post list is later
        // filtered by.
        AppHost.server().add("{\"topic_type\":[{\"topicTypeId\":\"9501\",\"topicTypeName\":\"萌宠日常 pk1\"}],"
                + "\"topic\":[{\"topicId\":\"9502\",\"topicTitle\":\"晒猫大赛 pk1\",\"topicIsRecommended\":\"1\"}]}");
        AppHost.agree();
        AppHost.login("13800009501");
        // the profile the app keeps after a login (its userId marks the user signed in)
        com.zalreren.common.vm.CommonViewModel profile = new com.zalreren.common.vm.CommonViewModel();
        // loadMineInfo fills the view model from the server; the wait ends once the profile has
        // arrived.
        com.zalreren.common.vm.AccountRequestsKt.loadMineInfo(profile);
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null);
        com.zalreren.pethelper.util.SPHelper.INSTANCE.setShowCul(true);
        // The main screen is opened before the composer, so it exists to receive the intent 发布
        // starts afterwards.
        Activity main = AppHost.route("/app/main");
        Activity tweet = AppHost.route("/publish/tweet");
        Activity topics = openChooser(tweet, R.id.publishTopic);
        // Topic rows show the title wrapped in # signs, while the composer afterwards shows the
        // bare title.
        AppHost.waitUntil(() -> row(topics, "#晒猫大赛 pk1#") != null);
        assertTrue(AppHost.texts(topics).contains("萌宠日常 pk1"));
        row(topics, "#晒猫大赛 pk1#").performClick();
        AppHost.idle();
        answer(tweet, topics);
        assertTrue(AppHost.texts(tweet).contains("晒猫大赛 pk1"));

        ((EditText) tweet.findViewById(R.id.publishTweetEdit)).setText("我家猫参赛啦 pk1");
        tweet.findViewById(R.id.publishGo).performClick();
        AppHost.waitUntil(() -> ShadowToast.showedToast("发布成功"));
        // Filtering the post list by topic id 9502 shows that the tweet was filed under the picked
        // topic.
        assertTrue(AppHost.post("v1/post/page/list", "{\"postTopicId\":\"9502\"}").contains("我家猫参赛啦 pk1"));

        // D06: 发布 takes the open main screen to 宠友圈 › 关注, where the tweet shows on its topic, as it does on 全部 and in its detail
        Intent back = AppHost.nextStarted(tweet);
        assertTrue(back.getBooleanExtra("GoToAttention", false));
        // onNewIntent is protected, so it is called by reflection on the main screen, as the
        // system would deliver the intent to an instance already running.
        java.lang.reflect.Method newIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        newIntent.setAccessible(true);
        newIntent.invoke(main, back);
        androidx.viewpager2.widget.ViewPager2 pages = main.findViewById(R.id.mainTweetVp);
        for (int at : new int[]{0, 1}) {
            // Pages 0 and 1 are shown in turn without animation, and each must list the tweet with
            // its topic. A failure reports the page and every text of the main screen.
            pages.setCurrentItem(at, false);
            try {
                AppHost.waitUntil(() -> pages.getCurrentItem() == at && onTopic(feedRow(pages, at, "我家猫参赛啦 pk1"), "晒猫大赛 pk1"));
            } catch (AssertionError e) {
                throw new AssertionError("page " + at + ": " + AppHost.texts(main), e);
            }
        }
        // Page 1's row opens the post's detail, which must show the topic too.
        feedRow(pages, 1, "我家猫参赛啦 pk1").performClick();
        Activity detail = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(detail).stream().anyMatch(t -> t.contains("晒猫大赛 pk1")));
    }

    /** The row of the circle tab's page at that position whose text holds the given one. */
    private static View feedRow(androidx.viewpager2.widget.ViewPager2 pages, int at, String text) {
        // ViewPager2's first child is its internal RecyclerView; a page not yet bound has no view
        // holder and yields null.
        androidx.recyclerview.widget.RecyclerView.ViewHolder page = ((androidx.recyclerview.widget.RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(at);
        View view = page == null ? null : holding(page.itemView, text);
        // When the page is bound but the text is not in it, the page's lists are scrolled past
        // their header and null is returned, so the caller's wait tries again.
        if (page != null && view == null) {
            scrollFeed(page.itemView);
        }
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The feed's posts start below its header (关注: people to follow): the reader swipes up to them. */
    private static void scrollFeed(View view) {
        // Only RecyclerViews with one of the two feed ids and more than one item move to position
        // 1; the walk goes on into every child either way.
        if (view instanceof androidx.recyclerview.widget.RecyclerView && (view.getId() == R.id.commonRv || view.getId() == R.id.commonPostRv)) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 1) {
                list.scrollToPosition(1);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollFeed(((ViewGroup) view).getChildAt(i));
        }
    }

    private static View holding(View view, String text) {
        // Unlike withText, a shown TextView matches when its text contains the given one, so a
        // topic inside a longer line is found.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = holding(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static boolean onTopic(View row, String topic) {
        return row != null && holding(row, topic) != null;
    }

    @Test
    public void c38PicksTwoTagsForATweet() throws Exception {
        AppHost.server().add("{\"tag\":[{\"tagCategoryId\":\"9511\",\"tagCategoryName\":\"日常 pk2\",\"tagCategoryType\":\"2\","
                + "\"tags\":[{\"tagId\":\"9512\",\"tagName\":\"遛狗 pk2\"},{\"tagId\":\"9513\",\"tagName\":\"晒猫 pk2\"}]}]}");
        AppHost.agree();
        AppHost.login("13800009511");
        Activity tweet = AppHost.route("/publish/tweet");
        Activity tags = openChooser(tweet, R.id.publishTag);
        // Both tags are tapped 600 ms apart, then the title bar's right view confirms the choice
        // and the composer must list both names.
        AppHost.waitUntil(() -> row(tags, "遛狗 pk2") != null);
        row(tags, "遛狗 pk2").performClick();
        Thread.sleep(600);
        row(tags, "晒猫 pk2").performClick();
        AppHost.idle();
        ((TitleBar) tags.findViewById(R.id.tagChooseBar)).getRightView().performClick();
        answer(tweet, tags);
        assertTrue(AppHost.texts(tweet).toString(), AppHost.texts(tweet).containsAll(java.util.Arrays.asList("遛狗 pk2", "晒猫 pk2")));
    }

    /** The composer syncs to my first pet until I choose: in the chooser that pet comes ticked, and I swap it for my other pet. */
    @Test
    public void c38SyncsATweetToOneOfMyPets() throws Exception {
        // Seeds a user with two pets whose petUserId is that user's id, and logs in with the
        // user's phone number.
        AppHost.server().add("{\"user\":[{\"userId\":\"951301\",\"username\":\"13800009513\",\"userPhoneNumber\":\"13800009513\",\"userNickname\":\"小白主人\"}],"
                + "\"pet\":[{\"petId\":\"9514\",\"petNickname\":\"小白 pk3\",\"breedName\":\"柯基\",\"petUserId\":\"951301\"},"
                + "{\"petId\":\"9515\",\"petNickname\":\"小黑 pk3\",\"breedName\":\"柴犬\",\"petUserId\":\"951301\"}]}");
        AppHost.agree();
        AppHost.login("13800009513");
        Activity tweet = AppHost.route("/publish/tweet");
        // The composer picks a pet to sync to before any choice; which one is read from the screen
        // rather than assumed.
        AppHost.waitUntil(() -> AppHost.texts(tweet).contains("小白 pk3") || AppHost.texts(tweet).contains("小黑 pk3"));
        String first = AppHost.texts(tweet).contains("小白 pk3") ? "小白 pk3" : "小黑 pk3";
        String other = first.equals("小白 pk3") ? "小黑 pk3" : "小白 pk3";
        Activity pets = openChooser(tweet, R.id.publishPetSync);
        AppHost.waitUntil(() -> row(pets, other) != null);
        // choosePetSel is the tick, shown on the preselected pet and hidden on the other.
        assertTrue(row(pets, first).findViewById(R.id.choosePetSel).isShown());
        assertFalse(row(pets, other).findViewById(R.id.choosePetSel).isShown());
        // Tapping the ticked pet unticks it and tapping the other ticks it, leaving exactly one
        // pet in petList.
        row(pets, first).performClick();
        row(pets, other).performClick();
        AppHost.idle();
        ((TitleBar) pets.findViewById(R.id.chooseMinePetsBar)).getRightView().performClick();
        java.util.List<?> chosen = (java.util.List<?>) Shadows.shadowOf(pets).getResultIntent().getSerializableExtra("petList");
        assertEquals(1, chosen.size());
        assertEquals(other, ((com.zalreren.common.entity.PetBean) chosen.get(0)).getPetNickname());
        answer(tweet, pets);

        ((EditText) tweet.findViewById(R.id.publishTweetEdit)).setText("小白今天学会握手 pk3");
        tweet.findViewById(R.id.publishGo).performClick();
        AppHost.waitUntil(() -> ShadowToast.showedToast("发布成功"));
        // Maps the nicknames to their seeded ids: 小白 pk3 is 9514 and 小黑 pk3 is 9515.
        String otherId = other.equals("小白 pk3") ? "9514" : "9515";
        String firstId = otherId.equals("9514") ? "9515" : "9514";
        // Filtering by pet id shows the tweet went to the chosen pet and not to the one swapped
        // out.
        assertTrue(AppHost.post("v1/post/page/list", "{\"postPetId\":\"" + otherId + "\"}").contains("小白今天学会握手 pk3"));
        assertFalse(AppHost.post("v1/post/page/list", "{\"postPetId\":\"" + firstId + "\"}").contains("小白今天学会握手 pk3"));
    }
}
