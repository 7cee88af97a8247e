/*
 * Mutable holder that pairs five int counters with five object fields of matching prefix (system,
 * follow, like, comment, examine), each read and written through plain getters and setters.
 */
package com.hello.music.ui.mine.entity;

public class MessageCount {
    /**
     * Primitive counters default to 0 when never set, so a missing value reads as zero rather than
     * null.
     */
    private int systemNum;
    private int followNum;
    private int likeNum;
    private int commentNum;
    private int examineNum;
    /**
     * Object fields stay null until a setter runs, so check them before use; a count above zero
     * does not guarantee the paired object is set, since the class never links the two.
     */
    private MessageSystem systemNews;
    private MessageFollow followNews;
    private MessageLike likeNews;
    private MessageComment commentNews;
    private MessageExamine examineNews;

    public int getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getExamineNum() {
        return examineNum;
    }

    public void setExamineNum(int examineNum) {
        this.examineNum = examineNum;
    }

    public MessageSystem getSystemNews() {
        return systemNews;
    }

    public void setSystemNews(MessageSystem systemNews) {
        this.systemNews = systemNews;
    }

    public MessageFollow getFollowNews() {
        return followNews;
    }

    public void setFollowNews(MessageFollow followNews) {
        this.followNews = followNews;
    }

    public MessageLike getLikeNews() {
        return likeNews;
    }

    public void setLikeNews(MessageLike likeNews) {
        this.likeNews = likeNews;
    }

    public MessageComment getCommentNews() {
        return commentNews;
    }

    public void setCommentNews(MessageComment commentNews) {
        this.commentNews = commentNews;
    }

    public MessageExamine getExamineNews() {
        return examineNews;
    }

    public void setExamineNews(MessageExamine examineNews) {
        this.examineNews = examineNews;
    }
}
