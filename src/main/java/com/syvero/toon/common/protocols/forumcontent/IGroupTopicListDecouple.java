package com.syvero.toon.common.protocols.forumcontent;

/**
 * What a topic list tells the page that hosts it.
 */
public interface IGroupTopicListDecouple {

    interface IGroupTopicListListenerDecouple {
        /**
         * The user pulled the list down: the host reloads what it shows above the list.
         */
        void onRefresh();
    }
}
