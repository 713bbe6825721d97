package com.syvero.toon.common.protocols.forumcontent;

/**
 * Which topics a topic list shows: those of a group, optionally only of one classify, of one
 * author or the refined ones; and who looks at them.
 */
public interface IContentGroupInfo {
    String getForumId();

    String getVisitFeedId();

    String getClassifyId();

    String getAuthorFeedId();

    boolean isRefine();
}
