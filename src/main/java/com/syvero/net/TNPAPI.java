/*
 * Wraps each backend endpoint as a static method that returns an RxJava Observable of a pair: the
 * MetaBean part of the reply and a typed body. Every method follows the same route. It configures
 * the static RequestUtils.THIS with a path (three endpoints also name a separate host), attaches
 * the input bean, calls build(), and maps the resulting Pair<MetaBean, Object> into a typed pair.
 * In most methods the mapping turns the untyped body back into text with toString() and parses it
 * with Gson, either into one class or, through a TypeToken, into a List of beans; addpost and
 * delpost return that text unparsed. The MetaBean element is forwarded unchanged in every method,
 * so callers can check it beside the body.
 */
package com.syvero.net;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvero.bean.LJContentListByIdsInput;
import com.syvero.bean.LJContentListByIdsOutput;
import com.syvero.bean.TNPActivitiesInput;
import com.syvero.bean.TNPActivitiesOutput;
import com.syvero.bean.TNPAddCardInput;
import com.syvero.bean.TNPAddClassifyInput;
import com.syvero.bean.TNPDelClassifyInput;
import com.syvero.bean.TNPDeleteInput;
import com.syvero.bean.TNPDeleteOutput;
import com.syvero.bean.TNPForumMainInfoOutPut;
import com.syvero.bean.TNPFriendInput;
import com.syvero.bean.TNPFriendOutput;
import com.syvero.bean.TNPGroupLeverInput;
import com.syvero.bean.TNPGroupLeverOutput;
import com.syvero.bean.TNPHomeInput;
import com.syvero.bean.TNPHomeOutput;
import com.syvero.bean.TNPHomePageInput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.bean.TNPMoreAppInput;
import com.syvero.bean.TNPMoreAppOutput;
import com.syvero.bean.TNPMoreGroupInput;
import com.syvero.bean.TNPMoreGroupOutput;
import com.syvero.bean.TNPTalentListInput;
import com.syvero.bean.TNPTalentListOutput;
import com.syvero.bean.TNPTokenInput;
import com.syvero.bean.TNPTokenOutput;
import com.syvero.bean.TNPUserTypeInput;
import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.bean.TNPVersionOutput;
import com.syvero.bean.TNPVillagesInput;
import com.syvero.bean.TNPVillagesOutput;
import com.syvero.forum.bean.TNPGetListGroupInput;
import com.syvero.toon.common.toontnp.common.MetaBean;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds only static path and host constants and static request methods. Most methods hand a path
 * constant to setNoHostPath, while the three host constants are used only in a setHost call
 * followed by setPath.
 */
public class TNPAPI {

    //换 token API路径
    public static final String path_token = "/Token/getToken";

    // 获取城中村名单
    public static final String path_villages_url = "/Group/groupMap";

    //获取首页数据
    public static final String path_homepage_url = "/Main/index"; //包含城中村，牛人 广告活动 热门圈子 和应用

    //获取分类id列表
    public static final String path_cardListId_url = "/Card/cardListIds";

    //cardtype
    public static final String path_cardtype_url = "/Card/cardCategory";

    //一个码通路由
    public static final String path_friend_url = "/main/loginMain";

    //添加信息
    public static final String path_addPost_url = "/Card/addPost";

    //删除信息
    public static final String path_delPost_url = "/Card/delPost";

    //添加分类
    public static final String path_addClassify_url = "/CardClassify/addClassify";

    //删除分类
    public static final String path_delClassify_url = "/CardClassify/delClassify";

    //获取群等级的主机
    public static final String path_hostgrouplever_url = "integral.example";
    //获取群等级
    public static final String path_grouplever_url = "/user/forumIntegral/getMultipleForumLevel";
    //获取群列表的主机
    public static final String path_hostgroupinfo_url = "new.group.example";
    //获取群列表
    public static final String path_groupinfo_url = "/user/getListGroup";
    //获取圈子详细信息的主机
    public static final String path_hostgetContentListByIds_url = "api.groupcontent.example";
    //获取圈子详细信息
    public static final String path_getContentListByIds_url = "/user/getContentListByIds";

    //广告活动
    public static final String path_Advertise_url = "/Advertise/getList";

    //牛人
    public static final String path_Talent_url = "/Talent/getList";

    //更多圈子
    public static final String path_HotGroup_url = "/HotGroup/getList";

    //更多应用
    public static final String path_Applist_url = "/Applist/getList";

    // check version
    public static final String path_checkversion_url = "/softwareupgrade/checkversion";



    /**
     * 一个码 返回当前页面的数据
     */
    public static Observable<Pair<MetaBean, TNPFriendOutput>> getFriend(TNPFriendInput input) {
        // The configuration calls run in a fixed order on the shared RequestUtils.THIS: path
        // first, then input, then build(). build() yields the untyped Pair that map converts into
        // the typed result.
        return RequestUtils.THIS.setNoHostPath(path_friend_url)
                .setInput(input)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, TNPFriendOutput>>() {
                    @Override
                    public Pair<MetaBean, TNPFriendOutput> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        // A TypeToken of a plain, non-generic class resolves to the same type as
                        // TNPFriendOutput.class, so this parse behaves like the .class form used
                        // elsewhere. If the body is null, toString() throws, and RxJava's map
                        // delivers that exception to onError instead of emitting a pair.
                        TNPFriendOutput tnpFriendOutput = new Gson().fromJson(metaBeanObjectPair.second.toString(),
                                new TypeToken<TNPFriendOutput>() {
                                }.getType());
                        // The MetaBean from the reply is passed through untouched, so the caller
                        // still sees the server's status alongside the parsed output.
                        return new Pair<>(metaBeanObjectPair.first, tnpFriendOutput);
                    }
                });
    }


    /**
     * 获取后台系统得token
     */
    public static Observable<Pair<MetaBean, TNPTokenOutput>> getToken(final TNPTokenInput tokenInput, final Map<String, String> map) {
        // The only method here that adds request headers. The caller's map goes to setHeader after
        // the path and before the input, and all three calls precede build().
        return RequestUtils.THIS.setNoHostPath(path_token)
                .setHeader(map)
                .setInput(tokenInput)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, TNPTokenOutput>>() {
                    @Override
                    public Pair<MetaBean, TNPTokenOutput> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        // A malformed token body makes Gson throw a JsonSyntaxException. Because
                        // it is thrown inside map, it reaches the subscriber through onError
                        // rather than appearing as a null token.
                        TNPTokenOutput token = new Gson().fromJson(metaBeanObjectPair.second.toString(), TNPTokenOutput.class);
                        return new Pair<>(metaBeanObjectPair.first, token);
                    }
                });
    }

    public static Observable<Pair<MetaBean, List<TNPVillagesOutput>>> getVillages(TNPVillagesInput villagesInput) {

        return RequestUtils.THIS.setNoHostPath(path_villages_url)
                .setInput(villagesInput)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, List<TNPVillagesOutput>>>() {
                    @Override
                    public Pair<MetaBean, List<TNPVillagesOutput>> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        // The list type needs a TypeToken because List<TNPVillagesOutput>.class
                        // cannot be written under type erasure. Without it Gson would fill the
                        // list with generic maps, and reading an element as TNPVillagesOutput
                        // would then fail with a ClassCastException.
                        List<TNPVillagesOutput> tnpVillagesOutput = new Gson().fromJson(metaBeanObjectPair.second.toString(),
                                new TypeToken<List<TNPVillagesOutput>>() {
                                }.getType());
                        return new Pair<>(metaBeanObjectPair.first, tnpVillagesOutput);
                    }
                });
    }

    /**
     * 获取首页数据
     */
    public static Observable<Pair<MetaBean, TNPHomePageOutput>> getHomeData(TNPHomePageInput tnpHomePageInput) {
        // Overloaded with the next method, and both send to path_homepage_url. Java picks the
        // overload from the argument's static type: passing a TNPHomePageInput yields a
        // TNPHomePageOutput, and passing a TNPHomeInput yields a TNPHomeOutput.
        return RequestUtils.THIS.setNoHostPath(path_homepage_url)
                .setInput(tnpHomePageInput)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, TNPHomePageOutput>>() {
                    @Override
                    public Pair<MetaBean, TNPHomePageOutput> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        TNPHomePageOutput tnpHomePageOutput = new Gson().fromJson(metaBeanObjectPair.second.toString(),
                                TNPHomePageOutput.class);
                        return new Pair<>(metaBeanObjectPair.first, tnpHomePageOutput);
                    }
                });
    }

    /**
     * 获取首页数据(旧版首页, 分页)
     */
    public static Observable<Pair<MetaBean, TNPHomeOutput>> getHomeData(TNPHomeInput tnpHomeInput) {
        // Uses the same endpoint as the overload above; only the input bean and the class the body
        // is parsed into differ. Changing path_homepage_url therefore changes both requests.
        return RequestUtils.THIS.setNoHostPath(path_homepage_url)
                .setInput(tnpHomeInput)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, TNPHomeOutput>>() {
                    @Override
                    public Pair<MetaBean, TNPHomeOutput> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        TNPHomeOutput tnpHomeOutput = new Gson().fromJson(metaBeanObjectPair.second.toString(),
                                TNPHomeOutput.class);
                        return new Pair<>(metaBeanObjectPair.first, tnpHomeOutput);
                    }
                });
    }

    /**
     * 获取分类信息
     */
    public static Observable<Pair<MetaBean, List<TNPUserTypeOutput>>> getUserTypeList(TNPUserTypeInput userTypeInput) {
        // Sends to path_cardListId_url and reads the body as a JSON array. The TypeToken makes
        // each element a TNPUserTypeOutput rather than a generic map.
        return RequestUtils.THIS.setNoHostPath(path_cardListId_url)
                .setInput(userTypeInput)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, List<TNPUserTypeOutput>>>() {
                    @Override
                    public Pair<MetaBean, List<TNPUserTypeOutput>> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        List<TNPUserTypeOutput> tnpUserTypeOutputList = new Gson().fromJson(metaBeanObjectPair.second.toString(),
                                new TypeToken<List<TNPUserTypeOutput>>() {
                                }.getType());
                        return new Pair<>(metaBeanObjectPair.first, tnpUserTypeOutputList);
                    }
                });
    }

    /**
     * 发布信息
     */
    public static Observable<Pair<MetaBean, String>> addpost(TNPAddCardInput addCardInput) {
        // The body is not parsed. Its toString() text is returned as the String element, so the
        // caller receives the text in whatever form the body object produces.
        return RequestUtils.THIS.setNoHostPath(path_addPost_url)
                .setInput(addCardInput)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, String>>() {
                    @Override
                    public Pair<MetaBean, String> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        //返回的是 Error. 卡片ID
                        return new Pair<>(metaBeanObjectPair.first, metaBeanObjectPair.second.toString());
                    }
                });
    }

    /**
     * 删除信息
     */
    public static Observable<Pair<MetaBean, String>> delpost(TNPDeleteInput deleteInput) {
        // Mirrors addpost against path_delPost_url and returns the body's toString() text
        // unparsed, with the MetaBean passed through.
        return RequestUtils.THIS.setNoHostPath(path_delPost_url)
                .setInput(deleteInput)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, String>>() {
                    @Override
                    public Pair<MetaBean, String> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        //返回的是 Error.卡片ID
                        return new Pair<>(metaBeanObjectPair.first, metaBeanObjectPair.second.toString());
                    }
                });
    }

    /**
     * 添加任务分类
     */
    public static Observable<Pair<MetaBean, TNPDeleteOutput>> addClassify(TNPAddClassifyInput addClassifyInput) {
        // The reply to adding a category is parsed into TNPDeleteOutput, the same class
        // delClassify uses, so both calls hand the caller one result shape.
        return RequestUtils.THIS.setNoHostPath(path_addClassify_url)
                .setInput(addClassifyInput)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, TNPDeleteOutput>>() {
                    @Override
                    public Pair<MetaBean, TNPDeleteOutput> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        TNPDeleteOutput tnpDeleteOutput = new Gson().fromJson(metaBeanObjectPair.second.toString(), TNPDeleteOutput.class);
                        return new Pair<>(metaBeanObjectPair.first, tnpDeleteOutput);
                    }
                });
    }

    /**
     * 删除任务分类
     */
    public static Observable<Pair<MetaBean, TNPDeleteOutput>> delClassify(TNPDelClassifyInput delClassifyInput) {
        // Follows the same flow as addClassify; only the path constant and the input bean class
        // differ.
        return RequestUtils.THIS.setNoHostPath(path_delClassify_url)
                .setInput(delClassifyInput)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, TNPDeleteOutput>>() {
                    @Override
                    public Pair<MetaBean, TNPDeleteOutput> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        TNPDeleteOutput tnpDeleteOutput = new Gson().fromJson(metaBeanObjectPair.second.toString(), TNPDeleteOutput.class);
                        return new Pair<>(metaBeanObjectPair.first, tnpDeleteOutput);
                    }
                });
    }

    /**
     * 获取圈子等级
     */
    public static Observable<Pair<MetaBean, TNPGroupLeverOutput>> getGroupLever(TNPGroupLeverInput input) {
        // One of three methods that name a host. setHost takes path_hostgrouplever_url and setPath
        // takes the path, in place of the single setNoHostPath call the other methods make.
        return RequestUtils.THIS.setHost(path_hostgrouplever_url).setPath(path_grouplever_url)
                .setInput(input)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, TNPGroupLeverOutput>>() {
                    @Override
                    public Pair<MetaBean, TNPGroupLeverOutput> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        TNPGroupLeverOutput output = new Gson().fromJson(metaBeanObjectPair.second.toString(), TNPGroupLeverOutput.class);
                        return new Pair<>(metaBeanObjectPair.first, output);
                    }
                });
    }

    /**
     * 获取群列表
     */
    public static Observable<Pair<MetaBean, TNPForumMainInfoOutPut>> getGroupInfos(TNPGetListGroupInput input) {
        // Uses the group-list host with path_groupinfo_url and parses the body into a single
        // TNPForumMainInfoOutPut object rather than a list.
        return RequestUtils.THIS.setHost(path_hostgroupinfo_url).setPath(path_groupinfo_url)
                .setInput(input)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, TNPForumMainInfoOutPut>>() {
                    @Override
                    public Pair<MetaBean, TNPForumMainInfoOutPut> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        TNPForumMainInfoOutPut output = new Gson().fromJson(metaBeanObjectPair.second.toString(), TNPForumMainInfoOutPut.class);
                        return new Pair<>(metaBeanObjectPair.first, output);
                    }
                });
    }

    /**
     * 获取圈子详细信息
     */
    public static Observable<Pair<MetaBean, LJContentListByIdsOutput>> getContentInfos(LJContentListByIdsInput input) {
        // The third explicit-host request, pairing path_hostgetContentListByIds_url with its path.
        // The body is parsed as a single LJContentListByIdsOutput.
        return RequestUtils.THIS.setHost(path_hostgetContentListByIds_url).setPath(path_getContentListByIds_url)
                .setInput(input)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, LJContentListByIdsOutput>>() {
                    @Override
                    public Pair<MetaBean, LJContentListByIdsOutput> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        LJContentListByIdsOutput output = new Gson().fromJson(metaBeanObjectPair.second.toString(), LJContentListByIdsOutput.class);
                        return new Pair<>(metaBeanObjectPair.first, output);
                    }
                });
    }

    /**
     * 获取广告信息
     */
    public static Observable<Pair<MetaBean, List<TNPActivitiesOutput>>> getAllActivities(TNPActivitiesInput input) {
        // Sends to path_Advertise_url. This and the next three methods share the same TypeToken
        // list parse and differ only in path, input bean and element type.
        return RequestUtils.THIS.setNoHostPath(path_Advertise_url)
                .setInput(input)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, List<TNPActivitiesOutput>>>() {
                    @Override
                    public Pair<MetaBean, List<TNPActivitiesOutput>> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        // As with the other list endpoints, an empty JSON array in the body gives
                        // an empty list, and the MetaBean is still emitted with it.
                        List<TNPActivitiesOutput> output = new Gson().fromJson(metaBeanObjectPair.second.toString(),
                                new TypeToken<List<TNPActivitiesOutput>>() {
                                }.getType());
                        return new Pair<>(metaBeanObjectPair.first, output);
                    }
                });
    }



    /**
     * 获取牛人信息
     */
    public static Observable<Pair<MetaBean, List<TNPTalentListOutput>>> getAllTalent(TNPTalentListInput input) {
        // Follows the same list flow as getAllActivities, aimed at path_Talent_url with
        // TNPTalentListOutput elements.
        return RequestUtils.THIS.setNoHostPath(path_Talent_url)
                .setInput(input)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, List<TNPTalentListOutput>>>() {
                    @Override
                    public Pair<MetaBean, List<TNPTalentListOutput>> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        List<TNPTalentListOutput> output = new Gson().fromJson(metaBeanObjectPair.second.toString(),
                                new TypeToken<List<TNPTalentListOutput>>() {
                                }.getType());
                        return new Pair<>(metaBeanObjectPair.first, output);
                    }
                });
    }

    /**
     * 获取更多圈子信息：热门圈子
     */
    public static Observable<Pair<MetaBean, List<TNPMoreGroupOutput>>> getMoreGroup(TNPMoreGroupInput input) {
        // Follows the same list flow against path_HotGroup_url and produces TNPMoreGroupOutput
        // elements.
        return RequestUtils.THIS.setNoHostPath(path_HotGroup_url)
                .setInput(input)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, List<TNPMoreGroupOutput>>>() {
                    @Override
                    public Pair<MetaBean, List<TNPMoreGroupOutput>> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        List<TNPMoreGroupOutput> output = new Gson().fromJson(metaBeanObjectPair.second.toString(),
                                new TypeToken<List<TNPMoreGroupOutput>>() {
                                }.getType());
                        return new Pair<>(metaBeanObjectPair.first, output);
                    }
                });
    }

    /**
     * 获取更多应用信息
     */
    public static Observable<Pair<MetaBean, List<TNPMoreAppOutput>>> getMoreApp(TNPMoreAppInput input) {
        // The last of the list endpoints, against path_Applist_url with TNPMoreAppOutput elements.
        return RequestUtils.THIS.setNoHostPath(path_Applist_url)
                .setInput(input)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, List<TNPMoreAppOutput>>>() {
                    @Override
                    public Pair<MetaBean, List<TNPMoreAppOutput>> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        List<TNPMoreAppOutput> output = new Gson().fromJson(metaBeanObjectPair.second.toString(),
                                new TypeToken<List<TNPMoreAppOutput>>() {
                                }.getType());
                        return new Pair<>(metaBeanObjectPair.first, output);
                    }
                });
    }

    /**
     * 获取最新版本
     */
    public static Observable<Pair<MetaBean, TNPVersionOutput>> checkVersion() {
        // Takes no arguments, so setInput receives null and the request carries no input bean.
        // What is actually sent then depends on how RequestUtils handles a null input.
        return RequestUtils.THIS.setNoHostPath(path_checkversion_url)
                .setInput(null)
                .build().map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, TNPVersionOutput>>() {
                    @Override
                    public Pair<MetaBean, TNPVersionOutput> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        // The body is parsed as a single TNPVersionOutput. A missing body fails in
                        // toString(), which ends the stream with an error instead of emitting a
                        // pair.
                        TNPVersionOutput output = new Gson().fromJson(metaBeanObjectPair.second.toString(), TNPVersionOutput.class);
                        return new Pair<>(metaBeanObjectPair.first, output);
                    }
                });
    }

}
