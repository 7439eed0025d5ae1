package com.ralmetia.client.domain.biz;

import android.app.Activity;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static analytics helpers with no state of their own. Each method maps the header type code mType
 * to a source label and sends one event through BizUtil.umeng_channel. The arguments after the
 * event id alternate key and value: itemId, source, then type. Each method differs only in the
 * event id and the type text.
 */
public class Umeng {

	/**
	 * 【开通铃音】- 刷新图片验证码
	 */
	public static void UmengMobileRingOrderGeneralDialogRefreshImageAuthenticationCode(
			Activity mActivity, Integer mType, String id) {
		// If mType is null or matches no branch, nothing is sent and no error is raised. The
		// branches are tested top to bottom and the first match wins, so if two EnumHeadType
		// constants share a value, the earlier branch decides the source. id is passed through
		// unchecked and may be null.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"订购界面-刷新图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			// The literal "banner" equals EnumHeadType.banner.name(), because Enum.name() returns
			// the declared identifier. If that constant is renamed, the other branches' source
			// text changes with it, but this one does not.
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"订购界面-刷新图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"订购界面-刷新图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"订购界面-刷新图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"订购界面-刷新图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"订购界面-刷新图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"订购界面-刷新图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"订购界面-刷新图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"订购界面-刷新图片验证码");
		}
	}

	/**
	 * 【开通铃音】- 会员二次营销 - 刷新图片验证码
	 */
	public static void UmengMobileRingOrderGeneralSecondOrderDialogRefreshImageAuthenticationCode(
			Activity mActivity, Integer mType, String id) {
		// This uses the same branch order as the order dialog but sends under
		// EVENTID_MOBILE_SECONDARY_MARKETING. There is no 插屏广告 branch here, so that type code
		// sends nothing from this method.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}
	}

	/**
	 * 【开通铃音】- 输入图片验证码
	 */
	public static void UmengMobileRingOrderGeneralDialogInputImageAuthenticationCode(
			Activity mActivity, Integer mType, String id) {
		// Of the methods in this class, only this one and the SMS code method have a 插屏广告 branch.
		// Every other type code logs the same pairs as the refresh method, except for the type
		// text.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"订购界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"订购界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"订购界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"订购界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.插屏广告.getValue())) {
			// The event id stays EVENTID_MOBILE_MONTHLY here. The source is the name of 更换铃声, so a
			// report grouped by source counts this together with the 更换铃声 branch above. Only the
			// type text separates the two.
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}
	}

	/**
	 * 【开通铃音】- 会员二次营销 - 输入图片验证码
	 */
	public static void UmengMobileRingOrderGeneralSecondOrderDialogInputImageAuthenticationCode(
			Activity mActivity, Integer mType, String id) {
		// Same mapping as the refresh method under EVENTID_MOBILE_SECONDARY_MARKETING. The type
		// text is identical in both, so this event and the refresh event for the same source and
		// itemId carry the same pairs.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}
	}

	/**
	 * 【开通铃音】- 输入手机验证码
	 */
	public static void UmengMobileRingOrderGeneralDialogInputVerifyCode(
			Activity mActivity, Integer mType, String id) {
		// This has the same branch list as the image code input method, including 插屏广告. The type
		// text names the SMS code step instead of the image code.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"订购界面-输入短信验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"订购界面-输入短信验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"订购界面-输入短信验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"订购界面-输入短信验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals( EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals(EnumHeadType.插屏广告.getValue())) {
			// Unlike every other branch in this method, this one sends under
			// EVENTID_MOBILE_VIP_REMOVE_ADS, so it is counted under a different event from the
			// rest of this method. The source is again the name of 更换铃声.
			BizUtil.umeng_channel(mActivity,
					AppConstant.EVENTID_MOBILE_VIP_REMOVE_ADS,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"会员去广告界面-输入短信验证码");
		}
	}

}
