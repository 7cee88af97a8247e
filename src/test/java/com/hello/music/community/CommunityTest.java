/*
 * Drives the community tab of MainActivity against the test music server and compares what the
 * screens show with the server's state, read through Social.rows and Social.n. Tests log in where
 * needed and open screens by clicking views as a user would. They then poll with Screens.waitFor
 * until the asynchronous requests have answered before asserting. The helpers find the page
 * fragment for a post type inside CommunityFragment, that page's grid, and a post's detail screen,
 * which is reached by tapping the first cell of the type-1 grid. Screens.write is called only
 * after the screen's data has arrived.
 */
package com.hello.music.community;

import static com.hello.music.community.Social.data;
import static com.hello.music.community.Social.n;
import static com.hello.music.community.Social.row;
import static com.hello.music.community.Social.rows;
import static com.hello.music.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.community.CommunityFragment;
import com.hello.music.ui.community.CommunityItemFragment;
import com.hello.music.ui.community.activity.PublishActivity;
import com.hello.music.ui.community.activity.VideoActivity;
import com.hello.music.ui.community.entity.CommunityEntity;
import com.hello.music.ui.main.ShareDialog;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.activity.SearchActivity;
import com.hello.music.ui.main.entity.CommentEntity;
import com.hello.music.net.Apis;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnUpLoadCallBack;
import com.hello.music.utils.GsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The community tab: type tabs and their posts, post detail, comments, publishing and search. */
public class CommunityTest extends AppTest {

    private CommunityFragment community(MainActivity main) {
        return Social.tab(main, CommunityFragment.class);
    }

    private static RecyclerView grid(CommunityItemFragment page) {
        return page.getView().findViewById(R.id.dataRly);
    }

    /**
     * Child pages are matched by their arguments, so a page with is_recommend or my_like set is
     * never returned, even when its curriculum_type_id matches.
     */
    private static CommunityItemFragment typePage(CommunityFragment community, int typeId) {
        for (androidx.fragment.app.Fragment f : community.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("curriculum_type_id") == typeId && f.getArguments().getInt("is_recommend") == 0
                    && f.getArguments().getInt("my_like") == 0) return (CommunityItemFragment) f;
        }
        // When no page matches, the test fails with the type id in the message instead of a null
        // error later.
        throw new AssertionError("no page for type " + typeId);
    }

    /**
     * Sorting the contents makes the comparison with the grid independent of the order used by the
     * server or the adapter.
     */
    private static List<String> contents(List<JsonObject> posts) {
        return posts.stream().map(p -> p.get("content").getAsString()).sorted().collect(Collectors.toList());
    }

    /** Opens a post of type 1 from its tab, as a tap on the grid does. */
    private VideoActivity openPost(MainActivity main) {
        RecyclerView grid = grid(typePage(community(main), 1));
        // The first cell only exists after the list request answers, so the click waits for data.
        assertTrue(waitFor(() -> !data(grid).isEmpty()));
        row(grid, 0).performClick();
        return Social.next(main, VideoActivity.class);
    }

    @Test
    public void tabsAreLikesRecommendedAndServerTypesEachListingItsPosts() {
        login(USER, PASSWORD);
        MainActivity main = Social.main();
        CommunityFragment community = community(main);
        TabLayout tabs = community.getView().findViewById(R.id.tabLayout);
        // The tab count is 2 plus the number of post types. The two fixed tabs
        // (community_string_11 and community_string_12) come first, followed by one tab per server
        // type in server order. For example, 3 types give 5 tabs, with the first type's name at
        // index 2.
        int types = rows("post_types", x -> true).size();
        assertTrue(waitFor(() -> tabs.getTabCount() == 2 + types));
        List<String> names = Screens.texts(tabs);
        assertEquals(main.getString(R.string.community_string_11), names.get(0));
        assertEquals(main.getString(R.string.community_string_12), names.get(1));
        assertEquals(rows("post_types", x -> true).get(0).get("name").getAsString(), names.get(2));

        RecyclerView grid = grid(typePage(community, 2));
        List<JsonObject> expected = rows("posts", p -> n(p, "post_type_id") == 2);
        // The wait ends when the grid holds as many posts as the server has for type 2. After
        // that, contents are compared as sorted lists.
        assertTrue(waitFor(() -> data(grid).size() == expected.size()));
        List<CommunityEntity> shown = data(grid);
        assertEquals(contents(expected), shown.stream().map(CommunityEntity::getContent).sorted().collect(Collectors.toList()));
        Screens.write("community_tab", main);

        // a page left before its categories come back drops them
        CommunityFragment left = new CommunityFragment();
        // The number of post-type requests so far is counted first, so the wait below can tell
        // that the short-lived page sent a request of its own.
        long asked = musicserver.MusicServer.HITS.stream().filter(Apis.community_post_type_list::endsWith).count();
        synchronized (musicserver.MusicServer.class) {
            // commitNow on both transactions means the fragment is already removed before its
            // post-type request is answered.
            main.getSupportFragmentManager().beginTransaction().add(left, null).commitNow();
            main.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        }
        // Once the server has recorded the removed page's request, Social.settle lets the late
        // answer arrive while no page is attached to take it.
        assertTrue(waitFor(() -> musicserver.MusicServer.HITS.stream().filter(Apis.community_post_type_list::endsWith).count() > asked));
        Social.settle();
    }

    @Test
    public void postDetailShowsPostPlaysVideoAndLikesFollowsShares() {
        login(USER, PASSWORD);
        MainActivity main = Social.main();
        VideoActivity video = openPost(main);
        TextView like = video.findViewById(R.id.like);
        TextView name = video.findViewById(R.id.nameTv);
        Social.settle();
        // The like icon must start as the not-liked drawable, checked by the resource id it was
        // created from.
        assertEquals(R.mipmap.ic_social_like_nor, shadowOf(like.getCompoundDrawablesRelative()[1]).getCreatedFromResId());
        // The post is identified from the JSON that the grid passed in the "data" extra. Its id
        // then selects the server row that gives the author, content and counts.
        CommunityEntity shown = GsonUtils.jsonToBean(video.getIntent().getStringExtra("data"), CommunityEntity.class);
        JsonObject post = rows("posts", p -> n(p, "id") == shown.getId()).get(0);
        JsonObject author = rows("users", u -> n(u, "id") == n(post, "user_id")).get(0);
        assertEquals("@" + author.get("nick_name").getAsString(), name.getText().toString());
        assertEquals(post.get("content").getAsString(), ((TextView) video.findViewById(R.id.content)).getText().toString());
        // The detail's player must be the one GSYVideoManager holds as current, which shows that
        // the detail started its video.
        assertSame(video.findViewById(R.id.detailPlayer), GSYVideoManager.instance().current);
        int likes = n(post, "like_num");
        assertEquals(String.valueOf(likes), like.getText().toString());

        like.performClick();
        // One tap raises the count by one, both on screen and in the server row. The second tap
        // returns it to the starting value, leaving the post as other tests expect.
        assertTrue(waitFor(() -> like.getText().toString().equals(String.valueOf(likes + 1))));
        assertEquals(likes + 1, n(post, "like_num"));
        like.performClick();
        assertTrue(waitFor(() -> like.getText().toString().equals(String.valueOf(likes))));

        video.findViewById(R.id.focus).performClick();
        // User 1 is taken to be the logged-in USER here, as the publish test also expects.
        // Social.settle lets the follow answer land before the second tap unfollows.
        assertTrue(waitFor(() -> rows("follows", f -> n(f, "user_id") == 1 && n(f, "follow_user_id") == n(author, "id")).size() == 1));
        Social.settle();
        video.findViewById(R.id.focus).performClick();
        assertTrue(waitFor(() -> rows("follows", f -> n(f, "user_id") == 1 && n(f, "follow_user_id") == n(author, "id")).isEmpty()));

        video.findViewById(R.id.share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        Screens.write("community_post", video);
        int shares = n(post, "share_num");
        share.findViewById(R.id.share_wechat).performClick();
        // The share_wechat button ends in this failure toast. requestsDone then lets pending
        // requests finish, so an unchanged share_num shows that nothing was counted.
        assertTrue(waitFor(() -> "分享失败，请检查分享内容".equals(ShadowToast.getTextOfLatestToast())));
        requestsDone();
        assertEquals("a failed share is not counted", shares, n(post, "share_num"));
    }

    private static void send(String text) {
        // Works on the most recent dialog, so callers must have just opened the comment input.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void commentsArePublishedRepliedLikedAndDeleted() {
        login(USER, PASSWORD);
        VideoActivity video = openPost(Social.main());
        video.findViewById(R.id.comment).performClick();
        // The comment list is looked up from the window's decor view, and its parent is taken as
        // the sheet that holds the commentAction button.
        RecyclerView list = video.getWindow().getDecorView().findViewById(R.id.commentView);
        View sheet = (View) list.getParent();
        assertTrue(waitFor(() -> list.getAdapter() != null));

        sheet.findViewById(R.id.commentAction).performClick();
        send("弹得真好");
        // The new comment is expected at position 0 of the list.
        assertTrue(waitFor(() -> !data(list).isEmpty() && ((CommentEntity.CustomComment) data(list).get(0)).getContent().equals("弹得真好")));
        int count = data(list).size();

        // Tapping a comment's body opens a reply input, and the reply is counted in that comment's
        // replies.
        row(list, 0).findViewById(R.id.data).performClick();
        send("谢谢夸奖");
        assertTrue(waitFor(() -> ((CommentEntity.CustomComment) data(list).get(0)).getReplies().size() == 1));

        CommentEntity.CustomComment mine = (CommentEntity.CustomComment) data(list).get(0);
        row(list, 0).findViewById(R.id.socialLike).performClick();
        assertTrue(waitFor(() -> mine.getIs_like() == 1));
        // The server row of the comment must show exactly one like after the tap.
        assertEquals(1, n(rows("comments", c -> n(c, "id") == mine.getId()).get(0), "like_num"));

        View comment = row(list, 0).findViewById(R.id.data);
        // A long press is built by hand. ACTION_DOWN is sent, then the main looper advances past
        // the tap timeout plus the long-press timeout plus 100 ms so the long-press callback runs,
        // and finally ACTION_UP is sent at the later time.
        long down = SystemClock.uptimeMillis();
        comment.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        comment.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The menu must offer exactly delete and cancel, in that order, and menu1 is tapped to
        // delete.
        assertEquals(List.of(video.getString(R.string.comment_delete), video.getString(R.string.rationale_ask_cancel)), Screens.texts(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(R.id.menu1).performClick();
        assertTrue(waitFor(() -> data(list).size() == count - 1));
        // Deleting must remove the comment both from the list, which drops by one, and from the
        // server's comments.
        assertTrue(rows("comments", c -> n(c, "id") == mine.getId()).isEmpty());
        assertFalse(Screens.texts(list).contains("弹得真好"));
    }

    @Test
    public void publishUploadsPickedVideoAndClosesAfterServerAnswers() throws Exception {
        login(USER, PASSWORD);
        MainActivity main = Social.main();
        community(main).getView().findViewById(R.id.add).performClick();
        PublishActivity publish = Social.next(main, PublishActivity.class);
        TextView type = publish.findViewById(R.id.value);
        // The type field fills once the post types have loaded, so it is tapped only after it
        // shows text.
        assertTrue(waitFor(() -> type.getText().length() > 0));
        type.performClick();
        Social.pick(2);
        JsonObject chosen = rows("post_types", x -> true).get(2);
        // Choosing index 2 must show the name of the third server type.
        assertEquals(chosen.get("name").getAsString(), type.getText().toString());

        pickVideo(publish);
        ((EditText) publish.findViewById(R.id.content)).setText("新的练习");
        // The counter shows characters over a limit of 500, and "新的练习" has 4 characters, so it
        // reads 4/500.
        assertEquals("4/500", ((TextView) publish.findViewById(R.id.numTv)).getText().toString());
        Screens.write("community_publish", publish);
        publish.findViewById(R.id.publish).performClick();
        // The screen must not close on the tap itself, only once the server answers.
        assertFalse(publish.isFinishing());
        assertTrue(waitFor(publish::isFinishing));
        List<JsonObject> posts = rows("posts", p -> p.get("content").getAsString().equals("新的练习"));
        assertEquals(1, posts.size());
        // The single new post must carry the chosen type and user 1.
        assertEquals(n(chosen, "id"), n(posts.get(0), "post_type_id"));
        assertEquals(1, n(posts.get(0), "user_id"));
    }

    @Test
    public void uploadReportsProgressUpTo100AndTheStoredPath() throws Exception {
        login(USER, PASSWORD);
        File file = File.createTempFile("clip", ".mp4");
        // The upload needs a non-empty file, so 4096 zero bytes are written.
        Files.write(file.toPath(), new byte[4096]);
        List<Integer> progress = new ArrayList<>();
        // One-element arrays let the anonymous callback set values that the waitFor lambdas read.
        // onError stores an empty string, so the wait ends on failure too.
        String[] reply = new String[1];
        NetworkManager.INSTANCE.upLoadFile(Apis.uploadImage, "upload", file, new OnUpLoadCallBack() {
            @Override
            public void onOk(String json) {
                reply[0] = json;
            }

            @Override
            public void onError(int code, String msg) {
                reply[0] = "";
            }

            @Override
            public void upProgress(int p) {
                progress.add(p);
            }
        });
        assertTrue(waitFor(() -> reply[0] != null));
        assertTrue(GsonUtils.getStringFromJSON(reply[0], "url").startsWith("upload/"));
        // The last progress value reported must be 100.
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void removedVideoIsNotPublished() throws Exception {
        login(USER, PASSWORD);
        MainActivity main = Social.main();
        community(main).getView().findViewById(R.id.add).performClick();
        PublishActivity publish = Social.next(main, PublishActivity.class);
        pickVideo(publish);
        // The picked video is removed again before publishing.
        publish.findViewById(R.id.iv_delete).performClick();
        ((EditText) publish.findViewById(R.id.content)).setText("没有视频");
        publish.findViewById(R.id.publish).performClick();
        Social.settle();
        // Without a video, publishing neither closes the screen nor adds a post with that content.
        assertFalse(publish.isFinishing());
        assertTrue(rows("posts", p -> p.get("content").getAsString().equals("没有视频")).isEmpty());
    }

    private static void pickVideo(PublishActivity publish) throws Exception {
        publish.findViewById(R.id.add).performClick();
        // Social.pickFile supplies a .mp4 file with these bytes. The pick counts as taken once the
        // cover area becomes visible.
        Social.pickFile(publish, ".mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        assertTrue(waitFor(() -> publish.findViewById(R.id.cover_rly).getVisibility() == View.VISIBLE));
    }

    @Test
    public void searchListsMatchingPostsAndPagesOn() {
        MainActivity main = Social.main();
        community(main).getView().findViewById(R.id.search).performClick();
        SearchActivity search = Social.next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.search);
        box.setText("练习视频");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CommunityItemFragment page = Social.find(search, CommunityItemFragment.class);
        RecyclerView grid = grid(page);
        int all = rows("posts", p -> p.get("content").getAsString().contains("练习视频")).size();
        // More than 10 matches are needed so that the results span more than one page.
        assertTrue(all > 10);
        // The first answer shows 10 posts, and loading more brings in all the remaining matches.
        assertTrue(waitFor(() -> data(grid).size() == 10));
        ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(waitFor(() -> data(grid).size() == all));
    }
}
