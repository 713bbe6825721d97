/*
 * Maps each route of this host to a method of one ForumContentProvider instance, built with the
 * mirror and reused for every call. The constructor fills a flat table in which each lower-cased
 * path keys three entries: the reflected Method, the comma-separated argument names in parameter
 * order, and the type names. invoke picks the key, adjusting one shared path, and hands the table
 * to ModuleDelegater, which reads each argument from the wrapper by name and stores the return
 * value as the result.
 */
package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

/**
 * Router mirror for ForumContentProvider (toon://forumContentProvider). Its two
 * /openTopicTypeManageActivity routes share the path: a call that names groupName reaches the
 * overload taking the group name, any other the older one.
 */
public final class Mirror_toon_forumcontentprovider implements IMirror {

    private final Object original;
    /**
     * Raw map that mixes Method and String values; ModuleDelegater casts each entry according to
     * its _METHOD or _AGRS suffix.
     */
    private final HashMap mapping;

    /**
     * getMethod throws NoSuchMethodException when the provider lacks an exact signature, so the
     * mirror cannot be built and AndroidRouter passes that failure to reject on every call to this
     * host.
     */
    public Mirror_toon_forumcontentprovider() throws Exception {
        original = com.syvero.forum.content.provider.ForumContentProvider.class.newInstance();
        mapping = new HashMap();
        // Both overloads share the method name; the #groupname suffix is what keeps their keys
        // apart, so the table can hold both.
        mapping.put("/opentopictypemanageactivity_METHOD", original.getClass().getMethod("openTopicTypeManageActivity", android.app.Activity.class, java.lang.String.class, java.lang.String.class));
        mapping.put("/opentopictypemanageactivity_AGRS", "activity,feedId,groupFeedId");
        mapping.put("/opentopictypemanageactivity_TYPES", "android.app.Activity,java.lang.String,java.lang.String");
        mapping.put("/opentopictypemanageactivity#groupname_METHOD", original.getClass().getMethod("openTopicTypeManageActivity", android.app.Activity.class, java.lang.String.class, java.lang.String.class, java.lang.String.class));
        mapping.put("/opentopictypemanageactivity#groupname_AGRS", "activity,feedId,groupFeedId,groupName");
        mapping.put("/opentopictypemanageactivity#groupname_TYPES", "android.app.Activity,java.lang.String,java.lang.String,java.lang.String");
        mapping.put("/openforumricheditactivity_METHOD", original.getClass().getMethod("openForumRichEditActivity", android.app.Activity.class, java.lang.String.class, java.lang.String.class, java.lang.String.class));
        mapping.put("/openforumricheditactivity_AGRS", "activity,feedId,groupFeedId,mClassifyId");
        mapping.put("/openforumricheditactivity_TYPES", "android.app.Activity,java.lang.String,java.lang.String,java.lang.String");
        // sourceChannel fills an int parameter, so the call must supply an Integer for it;
        // Method.invoke rejects a null for a primitive with IllegalArgumentException.
        mapping.put("/opengrouptopictypeactivity_METHOD", original.getClass().getMethod("openGroupTopicTypeActivity", android.app.Activity.class, int.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class));
        mapping.put("/opengrouptopictypeactivity_AGRS", "activity,sourceChannel,feedId,groupFeedId,groupIdentity,groupTypeName,groupTypeId");
        mapping.put("/opengrouptopictypeactivity_TYPES", "android.app.Activity,int,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String");
        mapping.put("/openforumricheditactivitybyagreement_METHOD", original.getClass().getMethod("openForumRichEditActivityByAgreement", android.app.Activity.class, java.lang.String.class, java.lang.String.class, java.lang.String.class));
        mapping.put("/openforumricheditactivitybyagreement_AGRS", "activity,feedId,groupFeedId,classifyId");
        mapping.put("/openforumricheditactivitybyagreement_TYPES", "android.app.Activity,java.lang.String,java.lang.String,java.lang.String");
        // A second path to an openGroupTopicTypeActivity overload, with the String arguments first
        // and the int source last; which overload runs depends on the path, not on the arguments
        // given.
        mapping.put("/grouptopictypeactivity_METHOD", original.getClass().getMethod("openGroupTopicTypeActivity", android.app.Activity.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class));
        mapping.put("/grouptopictypeactivity_AGRS", "activity,ownerFeedId,groupFeedId,classifyId,classifyName,source");
        mapping.put("/grouptopictypeactivity_TYPES", "android.app.Activity,java.lang.String,java.lang.String,java.lang.String,java.lang.String,int");
        mapping.put("/openmycommentactivity_METHOD", original.getClass().getMethod("openMyCommentActivity", android.app.Activity.class, int.class));
        mapping.put("/openmycommentactivity_AGRS", "activity,source");
        mapping.put("/openmycommentactivity_TYPES", "android.app.Activity,int");
        mapping.put("/openmytopicactivity_METHOD", original.getClass().getMethod("openMyTopicActivity", android.app.Activity.class, int.class));
        mapping.put("/openmytopicactivity_AGRS", "activity,source");
        mapping.put("/openmytopicactivity_TYPES", "android.app.Activity,int");
        mapping.put("/openrefinelistactivity_METHOD", original.getClass().getMethod("openRefineListActivity", android.app.Activity.class, java.lang.String.class, java.lang.String.class, int.class));
        mapping.put("/openrefinelistactivity_AGRS", "activity,feedId,groupFeedId,source");
        mapping.put("/openrefinelistactivity_TYPES", "android.app.Activity,java.lang.String,java.lang.String,int");
        mapping.put("/getgrouptopiclistview_METHOD", original.getClass().getMethod("getGroupTopicListView", android.app.Activity.class));
        mapping.put("/getgrouptopiclistview_AGRS", "activity");
        mapping.put("/getgrouptopiclistview_TYPES", "android.app.Activity");
        // source and requestCode are both int parameters, so both must be present as numbers.
        mapping.put("/openforumcontentdetailactivity_METHOD", original.getClass().getMethod("openForumContentDetailActivity", android.app.Activity.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class, int.class));
        mapping.put("/openforumcontentdetailactivity_AGRS", "activity,contentId,forumId,feedId,source,requestCode");
        mapping.put("/openforumcontentdetailactivity_TYPES", "android.app.Activity,java.lang.String,java.lang.String,java.lang.String,int,int");
        // Argument names match parameters by position only: extern fills the String, and
        // localCardType and requestCode fill the two ints.
        mapping.put("/opendecodeforumcontentdetailactivity_METHOD", original.getClass().getMethod("openDecodeForumContentDetailActivity", android.app.Activity.class, java.lang.String.class, int.class, int.class));
        mapping.put("/opendecodeforumcontentdetailactivity_AGRS", "activity,extern,localCardType,requestCode");
        mapping.put("/opendecodeforumcontentdetailactivity_TYPES", "android.app.Activity,java.lang.String,int,int");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        // The path test ignores case, and groupName counts as named only when the wrapper returns
        // non-null for it, so a key mapped to null still picks the older overload. Example: params
        // activity, feedId f1, groupFeedId g1 and groupName Team give the key
        // "/opentopictypemanageactivity#groupname" once ModuleDelegater lower-cases it, which
        // reaches the four-argument method.
        if ("/opentopictypemanageactivity".equalsIgnoreCase(path) && wrapper.get("groupName") != null) {
            path = path + "#groupName";
        }
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }
}
