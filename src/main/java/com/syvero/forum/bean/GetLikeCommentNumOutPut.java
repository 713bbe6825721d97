package com.syvero.forum.bean;

/**
 * The like and comment counts of one content; likeStatus 1 when the asking card likes it.
 */
public class GetLikeCommentNumOutPut {
    public String contentId;
    public int likeCount;
    public int commentCount;
    public int likeStatus;
}
