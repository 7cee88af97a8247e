/*
 * Hub screen for five message categories (system, follow, like, comment, examine), each with an
 * unread badge and a one-line preview. Every time the screen resumes, getCount fetches all counts
 * in one request and redraws the five rows, so the badges update after returning from a category
 * screen. Tapping a category first posts a set-read request with that category's type number. The
 * matching list activity opens only after that request succeeds. The numbers 1 to 5 link the click
 * handlers to the switch in updateRead.
 */
package com.hello.music.ui.mine.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.hello.music.R;
import com.hello.music.databinding.ActivityMessageNotificationListBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.MessageCount;
import com.hello.music.utils.GsonUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MessageNotificationListActivity extends BaseActivity<ActivityMessageNotificationListBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message_notification_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // Each button maps to a fixed type number, and updateRead's switch uses the same number to
        // choose the destination, so the two must change together.
        binding.btnSystem.setOnClickListener((view) -> {
            updateRead(1);
        });
        binding.btnFollow.setOnClickListener((view) -> {
            updateRead(2);
        });
        binding.btnLike.setOnClickListener((view) -> {
            updateRead(3);
        });
        binding.btnComment.setOnClickListener((view) -> {
            updateRead(4);
        });
        binding.btnExamine.setOnClickListener((view) -> {
            updateRead(5);
        });
    }

    /**
     * The anonymous callback captures type so that onOk knows which screen to open; the onError
     * parameter also named type shadows it only inside that method.
     */
    private void updateRead(int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        NetworkManager.INSTANCE.post(Apis.message_set_read, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // Navigation happens only after a successful response, and a type outside 1 to 5
                // is still posted but opens nothing.
                switch (type) {
                    case 1:
                        //  系统 ;
                        startActivity(SysMsgActivity.class);
                        break;
                    case 2:
                        // 关注 ;
                        startActivity(FollowMsgActivity.class);
                        break;
                    case 3:
                        // 赞 ;
                        startActivity(LikeMsgActivity.class);
                        break;
                    case 4:
                        // 评论 ;
                        startActivity(CommentMsgActivity.class);
                        break;
                    case 5:
                        // 审核 ;
                        startActivity(ExamineMsgActivity.class);
                        break;
                }
            }

            @Override
            public void onError(int type, String message) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume, including the first display, keeps the badges current after
        // a category screen has marked its messages read.
        getCount();
    }

    public void getCount() {
        // The empty parameter map still goes through the same get call; one response carries the
        // counts and latest items for all five categories.
        HashMap<String, String> params = new HashMap<>();
        NetworkManager.INSTANCE.get(Apis.message_count, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                dismissDialog();
                // The whole response body, not a "data" field, is parsed into MessageCount, and a
                // null result leaves every row as it was.
                MessageCount messageCount = GsonUtils.jsonToBean(result, MessageCount.class);
                if (messageCount != null) {
                    // Each badge is visible only when its count is above zero: a count of 0 hides
                    // it, and 3 shows it with the text "3". The text is set in both cases.
                    binding.tvSystemNum.setVisibility((messageCount.getSystemNum() > 0) ? View.VISIBLE : View.GONE);
                    binding.tvSystemNum.setText(String.valueOf(messageCount.getSystemNum()));
                    // When a category has no latest item, its preview falls back to a fixed string
                    // resource; system titles are rendered from HTML.
                    binding.tvSystemContent.setText(messageCount.getSystemNews() == null ? getResources().getString(R.string.message_string_7) : Html.fromHtml(messageCount.getSystemNews().getTitle()));
                    binding.tvFollowNum.setVisibility((messageCount.getFollowNum() > 0) ? View.VISIBLE : View.GONE);
                    binding.tvFollowNum.setText(String.valueOf(messageCount.getFollowNum()));
                    // The follow preview is the follower's nick name followed by a suffix string
                    // resource.
                    binding.tvFollowContent.setText(messageCount.getFollowNews() == null ? getResources().getString(R.string.message_string_8) : messageCount.getFollowNews().getUser_follow_info().getNick_name() + getResources().getString(R.string.message_string_13));
                    binding.tvLikeNum.setVisibility((messageCount.getLikeNum() > 0) ? View.VISIBLE : View.GONE);
                    binding.tvLikeNum.setText(String.valueOf(messageCount.getLikeNum()));
                    // The like and comment previews put a prefix resource before the user's nick
                    // name and the message content, separated by a space, through the two %s
                    // placeholders appended to the prefix.
                    binding.tvLikeContent.setText(messageCount.getLikeNews() == null ? getResources().getString(R.string.message_string_9) : String.format(getResources().getString(R.string.message_string_12) + "%s %s", messageCount.getLikeNews().getUser_like_info().getNick_name(), messageCount.getLikeNews().getContent()));
                    binding.tvCommentNum.setVisibility((messageCount.getCommentNum() > 0) ? View.VISIBLE : View.GONE);
                    binding.tvCommentNum.setText(String.valueOf(messageCount.getCommentNum()));
                    binding.tvCommentContent.setText(messageCount.getCommentNews() == null ? getResources().getString(R.string.message_string_10) : String.format(getResources().getString(R.string.message_string_12) + "%s %s", messageCount.getCommentNews().getUser_comment_info().getNick_name(), messageCount.getCommentNews().getContent()));
                    binding.tvExamineNum.setVisibility((messageCount.getExamineNum() > 0) ? View.VISIBLE : View.GONE);
                    binding.tvExamineNum.setText(String.valueOf(messageCount.getExamineNum()));
                    // The examine preview shows only the message content.
                    binding.tvExamineContent.setText(messageCount.getExamineNews() == null ? getResources().getString(R.string.message_string_11) : messageCount.getExamineNews().getContent());
                }
            }

            @Override
            public void onError(int type, String message) {
                dismissDialog();
            }
        });
    }

}
