/*
 * Covers Mine's post screens and the follows screen. MyCommunityActivity is opened from a row of
 * MineFragment, and its MyCommunityFragment pages are told apart by their "type" argument: 0 for
 * own posts, 1 for liked posts and 2 for commented posts. The tests log in as different seeded
 * accounts and compare each list with server rows read through Social.rows. The liked-posts and
 * load-more tests restore the server state they change in finally blocks.
 */
package com.hello.music.community;

import static com.hello.music.Screens.texts;
import static com.hello.music.Screens.waitFor;
import static com.hello.music.community.Social.data;
import static com.hello.music.community.Social.n;
import static com.hello.music.community.Social.row;
import static com.hello.music.community.Social.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.net.Apis;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.ui.community.entity.CommunityEntity;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.mine.MineFragment;
import com.hello.music.ui.mine.activity.MyCommunityActivity;
import com.hello.music.ui.mine.activity.MyFocusActivity;
import com.hello.music.ui.mine.fragment.MyCommunityFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import musicserver.MusicServer;

/** Mine → my posts (own, liked, commented) and my follows. */
public class MyPostsTest extends AppTest {

    private static MyCommunityActivity open(int row) {
        MainActivity main = Social.main();
        // The row id passed in selects which of Mine's entries opens MyCommunityActivity.
        Social.tab(main, MineFragment.class).getView().findViewById(row).performClick();
        return Social.next(main, MyCommunityActivity.class);
    }

    private static MyCommunityFragment page(MyCommunityActivity screen, int type) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The page is chosen by its "type" argument, and an AssertionError is thrown when no
            // page has it.
            if (f instanceof MyCommunityFragment && f.getArguments().getInt("type") == type) return (MyCommunityFragment) f;
        }
        throw new AssertionError("no page " + type);
    }

    private static RecyclerView list(MyCommunityFragment page) {
        return page.getView().findViewById(R.id.musicRly);
    }

    @Test
    public void myPostsListsOwnPostsAndDeletesOne() {
        login("13700000000", "111111");
        RecyclerView list = list(page(open(R.id.my_post_publish), 0));
        // Posts with user_id 3 are taken to be this account's own.
        List<JsonObject> own = rows("posts", p -> n(p, "user_id") == 3);
        assertTrue(waitFor(() -> data(list).size() == own.size()));
        CommunityEntity first = (CommunityEntity) data(list).get(0);
        row(list, 0).findViewById(R.id.deleteTv).performClick();
        assertTrue(waitFor(() -> rows("posts", p -> n(p, "id") == first.getId()).isEmpty()));
        // Deleting the first post must remove its server row and leave the list one shorter.
        assertEquals(own.size() - 1, data(list).size());
    }

    private static void like(int post, int status) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(post));
        params.put("status", String.valueOf(status));
        boolean[] done = new boolean[1];
        // The like endpoint is called directly, with the post id and a status. The test pairs
        // status 1 to like with status 2 in its finally block to undo.
        NetworkManager.INSTANCE.post(Apis.community_post_like, params, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                done[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                done[0] = true;
            }
        });
        // done is set on success and on error alike, so the wait ends either way.
        assertTrue(waitFor(() -> done[0]));
    }

    @Test
    public void likedPostsListsThePostsTheUserLiked() {
        login("13700000000", "111111");
        like(1, 1);
        try {
            // Page type 1 lists liked posts, and after liking post 1 it must hold only that post.
            RecyclerView list = list(page(open(R.id.my_post_like), 1));
            assertTrue(waitFor(() -> data(list).size() == 1));
            assertEquals(1, (int) ((CommunityEntity) data(list).get(0)).getId());
        } finally {
            // Undoing the like in finally keeps post 1 unliked for other tests, even when an
            // assertion fails.
            like(1, 2);
        }
    }

    @Test
    public void myCommentsListsCommentedPostsAndDeletesAComment() {
        login("13700000000", "111111");
        MyCommunityActivity screen = open(R.id.ic_my_post_comment);
        RecyclerView list = list(page(screen, 2));
        assertTrue(waitFor(() -> !data(list).isEmpty()));
        View post = row(list, 0);
        List<String> shown = texts(post);
        assertTrue(shown.contains("弹得不错"));
        // The matching server comment is read before deleting, so its id can be checked
        // afterwards.
        JsonObject comment = rows("comments", c -> c.get("content").getAsString().equals("弹得不错")).get(0);
        android.widget.LinearLayout comments = post.findViewById(R.id.commentLly);
        View mine = null;
        // The comment row is found among commentLly's children by its text, and the last match
        // wins.
        for (int i = 0; i < comments.getChildCount(); i++) if (texts(comments.getChildAt(i)).contains("弹得不错")) mine = comments.getChildAt(i);
        mine.findViewById(R.id.deleteTv).performClick();
        assertTrue(waitFor(() -> rows("comments", c -> n(c, "id") == n(comment, "id")).isEmpty()));
        assertTrue(waitFor(() -> !texts(list).contains("弹得不错")));
    }

    @Test
    public void loadMoreWorksAgainAfterRefresh() {
        login(USER, PASSWORD);
        MyCommunityActivity screen = open(R.id.my_post_publish);
        MyCommunityFragment page = page(screen, 0);
        RecyclerView list = list(page);
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.refreshLayout);
        // Fewer than 10 own posts are needed so that the first load is a single short page.
        int before = rows("posts", p -> n(p, "user_id") == 1).size();
        assertTrue(before < 10);
        // The first load has answered once its short page has turned load-more off; until then an
        // empty list looks the same, and that late answer would end the refresh below.
        assertTrue(waitFor(() -> data(list).size() == before && refresh.getState() == RefreshState.None
                && !ReflectionHelpers.<Boolean>getField(refresh, "mEnableLoadMore")));
        int next = 1000;
        // The loop adds 11 - before copies of the first post, each owned by user 1, with ids from
        // 1000 up. For example, 3 posts already there get 8 more for 11 in all, which is one full
        // page of 10 plus 1.
        for (int i = 0; i < 11 - before; i++) {
            JsonObject p = rows("posts", x -> true).get(0).deepCopy();
            p.addProperty("id", next + i);
            p.addProperty("user_id", 1);
            MusicServer.state().getAsJsonArray("posts").add(p);
        }
        try {
            refresh.autoRefresh();
            // After the refresh, the list must show a full page of 10 with the refresh finished.
            assertTrue(waitFor(() -> data(list).size() == 10 && refresh.getState() == RefreshState.None));
            assertTrue(refresh.autoLoadMore());
            // The load more must start, which autoLoadMore's true return shows, and then bring the
            // 11th post.
            assertTrue(waitFor(() -> data(list).size() == 11));
        } finally {
            // Every post with an id from 1000 up is removed again, even when an assertion fails.
            rows("posts", p -> n(p, "id") >= next).forEach(MusicServer.state().getAsJsonArray("posts")::remove);
        }
    }

    @Test
    public void myFollowsListsFollowedUsersAndUnfollowRemovesOne() {
        // User 2 is taken to be this account in the follows checks below.
        login("13900000000", "654321");
        MainActivity main = Social.main();
        Social.tab(main, MineFragment.class).getView().findViewById(R.id.my_function_follow).performClick();
        MyFocusActivity focus = Social.next(main, MyFocusActivity.class);
        RecyclerView list = focus.findViewById(R.id.dataRly);
        List<JsonObject> follows = rows("follows", f -> n(f, "user_id") == 2);
        // The wait also requires a non-empty list, because the first row is tapped next.
        assertTrue(waitFor(() -> data(list).size() == follows.size() && !follows.isEmpty()));
        JsonObject followed = rows("users", u -> n(u, "id") == n(follows.get(0), "follow_user_id")).get(0);
        assertTrue(texts(row(list, 0)).contains(followed.get("user_name").getAsString()));
        row(list, 0).findViewById(R.id.unFollow).performClick();
        assertTrue(waitFor(() -> data(list).size() == follows.size() - 1));
        // Unfollowing must remove the row and the server's follow from user 2 to that user.
        assertTrue(rows("follows", f -> n(f, "user_id") == 2 && n(f, "follow_user_id") == n(followed, "id")).isEmpty());
    }
}
