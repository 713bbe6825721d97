/*
 * Collects string keys, each spelled the same as its field name, that tag home header data, screen
 * jumps, carousel start and stop, group info, group members and neighbor content positions.
 */
package com.syvero.configs;

public class RB {
	//topHeadAdapter的top顶部数据
	public static final String VTOHOMETOP = "VTOHOMETOP";
	//topHeadAdapter的bottom中间数据
	public static final String VTOHOMEBOTTOM = "VTOHOMEBOTTOM";
	/**
	 * Plain string constants that carry no data themselves; code matching on them must compare the
	 * full string.
	 */
	public static final String JUMPMOREAPP = "JUMPMOREAPP";
	public static final String JUMPMOREGROUP = "JUMPMOREGROUP";
	public static final String JUMPHOMEAC = "JUMPHOMEAC";
	public static final String JUMPHOMEWEB = "JUMPHOMEWEB";
	public static final String JUMPVILLAGE = "JUMPVILLAGE";
	//开始自动轮播
	public static final String STARTAUTOPLAY = "STARTAUTOPLAY";
	//停止自动轮播
	public static final String STOPAUTOPLAY = "STOPAUTOPLAY";

	public static final String GROUPLISTINFO = "GROUPLISTINFO";
	public static final String GROUPINFO = "GROUPINFO";

	public static final String GETGROUPPERSON = "GETGROUPPERSON";

	//找邻居 规则：内容区域位置
	public static final String CONTENTPOSITION = "CONTENTPOSITION";

	public static final String BREAKUSERINFOS = "BREAKUSERINFOS";

	public static final String JUMPACTIVITIES = "JUMPACTIVITIES";
}
