/*
 * Client side of the app's server API: each public method builds a request object, serializes it
 * to JSON with fastjson, posts it through HttpClientUtil.postJson to a URL taken from ApiUrl, and
 * parses the reply into a typed response. Failures never propagate: every method catches
 * exceptions, logs them through saveErrorLog, and returns a response marked unsuccessful carrying
 * the shared mErrorMsg text. Replies whose code is 404, 500 or 502 go through checkHttpStatus,
 * which rewrites the message and starts a server URL check. The list queries keep their first page
 * in the app's disk cache and send the cached timestamp so the server can answer with "nothing
 * new".
 */
package com.ralmetia.client.access.impls;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ralmetia.base.core.cache.AbsDiskCache;
import com.ralmetia.base.core.net.HttpClientUtil;
import com.ralmetia.base.model.CacheData;
import com.ralmetia.base.model.net.req.BaseReq;
import com.ralmetia.base.model.net.req.UserQueryReq;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.model.net.resp.CheckVersionResp;
import com.ralmetia.base.util.Base64Util;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.MyCrashHandler;
import com.ralmetia.client.R;
import com.ralmetia.client.access.ApiUrl;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.access.model.req.CollectReq;
import com.ralmetia.client.access.model.req.DeleteWorkReq;
import com.ralmetia.client.access.model.req.EditAvatarReq;
import com.ralmetia.client.access.model.req.EditNickNameReq;
import com.ralmetia.client.access.model.req.LoginReq;
import com.ralmetia.client.access.model.req.LogoutReq;
import com.ralmetia.client.access.model.req.OpenAccountReq;
import com.ralmetia.client.access.model.req.QueryCollectListReq;
import com.ralmetia.client.access.model.req.QueryConfigReq;
import com.ralmetia.client.access.model.req.QueryHomeDataReq;
import com.ralmetia.client.access.model.req.QueryHotWordListReq;
import com.ralmetia.client.access.model.req.QueryIndexListReq;
import com.ralmetia.client.access.model.req.QueryIndexRingListReq;
import com.ralmetia.client.access.model.req.QueryInfoByMobileReq;
import com.ralmetia.client.access.model.req.QueryRandomRingListReq;
import com.ralmetia.client.access.model.req.QueryRecommendListReq;
import com.ralmetia.client.access.model.req.QueryRingChannelCategoryListReq;
import com.ralmetia.client.access.model.req.QueryRingChannelContentReq;
import com.ralmetia.client.access.model.req.QueryRingChannelIndexListReq;
import com.ralmetia.client.access.model.req.QueryRingChannelListReq;
import com.ralmetia.client.access.model.req.QueryRingInfoReq;
import com.ralmetia.client.access.model.req.QuerySearchListReq;
import com.ralmetia.client.access.model.req.QuerySuggestListReq;
import com.ralmetia.client.access.model.req.QueryUserInfoReq;
import com.ralmetia.client.access.model.req.QueryVideoListReq;
import com.ralmetia.client.access.model.req.QueryVideoTagListReq;
import com.ralmetia.client.access.model.req.QueryWorkListReq;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.req.SaveVcodeStatusReq;
import com.ralmetia.client.access.model.req.SaveWorkReq;
import com.ralmetia.client.access.model.req.SendLoginCodeReq;
import com.ralmetia.client.access.model.req.SendSmsForAccountReq;
import com.ralmetia.client.access.model.req.SendSmsReq;
import com.ralmetia.client.access.model.req.SetCrbtReq;
import com.ralmetia.client.access.model.req.ShareReq;
import com.ralmetia.client.access.model.req.SubUnicomProductConfirmReq;
import com.ralmetia.client.access.model.req.SubmitAdviceReq;
import com.ralmetia.client.access.model.req.SyncUploadMp3Req;
import com.ralmetia.client.access.model.req.SyncUploadReq;
import com.ralmetia.client.access.model.req.ValidateReq;
import com.ralmetia.client.access.model.resp.CollectResp;
import com.ralmetia.client.access.model.resp.FindMobileByImsiResp;
import com.ralmetia.client.access.model.resp.LoginResp;
import com.ralmetia.client.access.model.resp.OpenAccountResp;
import com.ralmetia.client.access.model.resp.QueryApiUrlResp;
import com.ralmetia.client.access.model.resp.QueryCollectListResp;
import com.ralmetia.client.access.model.resp.QueryConfigInfoResp;
import com.ralmetia.client.access.model.resp.QueryHomeDataResp;
import com.ralmetia.client.access.model.resp.QueryHotWordListResp;
import com.ralmetia.client.access.model.resp.QueryIndexListResp;
import com.ralmetia.client.access.model.resp.QueryIndexRingListResp;
import com.ralmetia.client.access.model.resp.QueryInfoByMobileResp;
import com.ralmetia.client.access.model.resp.QueryRandomRingListResp;
import com.ralmetia.client.access.model.resp.QueryRecommendListResp;
import com.ralmetia.client.access.model.resp.QueryRingChannelCategoryListResp;
import com.ralmetia.client.access.model.resp.QueryRingChannelContentResp;
import com.ralmetia.client.access.model.resp.QueryRingChannelIndexListResp;
import com.ralmetia.client.access.model.resp.QueryRingChannelListResp;
import com.ralmetia.client.access.model.resp.QueryRingInfoResp;
import com.ralmetia.client.access.model.resp.QuerySearchListResp;
import com.ralmetia.client.access.model.resp.QuerySuggestListResp;
import com.ralmetia.client.access.model.resp.QueryUserInfoResp;
import com.ralmetia.client.access.model.resp.QueryVideoListResp;
import com.ralmetia.client.access.model.resp.QueryVideoTagListResp;
import com.ralmetia.client.access.model.resp.QueryWorkListResp;
import com.ralmetia.client.access.model.resp.SendSmsResp;
import com.ralmetia.client.access.model.resp.SetCrbtResp;
import com.ralmetia.client.access.model.resp.SubUnicomProductConfirmResp;
import com.ralmetia.client.access.model.resp.UpdateUserResp;
import com.ralmetia.client.domain.biz.CheckApiUrl;
import com.ralmetia.client.domain.enums.EnumCollectType;
import com.ralmetia.client.domain.enums.EnumErrorLogType;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Used as a process-wide singleton obtained through getInstance; all instance state (mErrorMsg,
 * mDataDiskCache) is therefore shared by every caller and every thread that uses it.
 */
public class BizInterfaceImpl implements IBizInterface
{

	/**
	 * Prefix for log tags; methods append their own name, so "login" logs under
	 * "BizInterfaceImpl.login".
	 */
	private static final String TAG = "BizInterfaceImpl.";
	/**
	 * Default failure text put into every error response built in a catch block. Offline branches
	 * overwrite it with the R.string.net_error text, and because the field is shared, any later
	 * catch block in any method then reports that text instead of this default.
	 */
	private String mErrorMsg = "服务端错误，请联系客服";
	/**
	 * Not set up once: getCache and setCache fetch it again from GlobalApp on every call, so it
	 * only ever holds the cache seen by the most recent lookup and may be null when GlobalApp has
	 * none.
	 */
	private AbsDiskCache<String> mDataDiskCache;
    /**
     * Initialization-on-demand holder: the JVM creates mInstance only when getInstance first
     * touches this class, and class initialization makes that creation happen once even with
     * concurrent callers.
     */
    private static class BizInterfaceImplHolder
    {
        private static BizInterfaceImpl mInstance = new BizInterfaceImpl();
    }
    /**
     * Static and written only once, so every method that needs resources or network state uses the
     * first Context passed to getInstance.
     */
    private static Context mContext;
    /**
     * Returns the single shared instance; the context argument only matters on the first call that
     * supplies a non-null one.
     */
    public static BizInterfaceImpl getInstance(Context context)
    {
    	// Later contexts are ignored, and a null argument never clears the stored one; if the
    	// first callers pass null, mContext stays null until someone passes a real context.
    	if(mContext==null&&context!=null)
    	{
    		mContext = context;
    	}
        return BizInterfaceImplHolder.mInstance;
    }
    /**
    * 判断是否有网络连接
    * @return
    */
    private boolean isNetworkAvailable() {
        // Delegates to NetUtil with the stored context; the methods that call it return a
        // net_error response instead of contacting the server when this is false.
        return NetUtil.isNetworkConnected(mContext);
    }
    /**
     * Post-processing shared by most calls: a null response or any code other than the three
     * listed passes through untouched.
     */
    private void checkHttpStatus(BaseResp resp){
    	if(resp!=null&&(AppConstant.HTTP_STATUS_404.equals(resp.getCode())||AppConstant.HTTP_STATUS_500.equals(resp.getCode())||AppConstant.HTTP_STATUS_502.equals(resp.getCode()))){
			// The server check below runs only while the device reports a connection, so an outage
			// of the device's own network does not trigger it.
			if(isNetworkAvailable())
	    	{
				// Replaces the server's message with a retry notice carrying the code, e.g. code
				// "502" gives a message ending in "(#502)"; the caller still returns this same
				// response object.
				resp.setMsg("服务器连接失败，请稍后重试(#"+resp.getCode()+")");
				// Looper.prepare attaches a message queue to the current thread and throws if the
				// thread already has one, which the caller's catch then turns into a failure
				// response. Looper.loop runs that queue and returns only when the looper is quit,
				// so the calling method waits here until then.
				Looper.prepare();
				CheckApiUrl checkApiUrl = new CheckApiUrl(mContext);
				checkApiUrl.checkValid(AppConstant.SERVER_URL);
				Looper.loop();
	    	}
		}
    }
    
	@Override
	public BaseResp saveErrorLog(String user_id, Integer type, String tag,
			String info, Throwable throwable) {
		// Only writes a local log line through LogUtil; nothing is posted to the server and the
		// user_id, type and tag arguments do not reach the output.
		try
		{
			String content = "";
			// With a non-blank info the text becomes "【info】" followed by the exception and OS
			// details from MyCrashHandler; otherwise only those details are logged.
			if(StringUtil.isNotBlank(info))
			{
				content = "【"+info+"】"+MyCrashHandler.getInstance().getExceptionInfoWithOSInfo(throwable);
			}else
			{
				content = MyCrashHandler.getInstance().getExceptionInfoWithOSInfo(throwable);
			}
			LogUtil.error(TAG, "保存错误日志:"+content);
		}catch (Exception ex)
		{
			LogUtil.error(TAG + "saveErrorLog", ex.getMessage(), ex);
		}
		// The result is a success response in every case, so callers cannot use it to learn
		// whether logging worked.
		return new BaseResp(true, "成功");
	}
	/**
	 * Posts an empty BaseReq to the version-check URL and returns the parsed CheckVersionResp. The
	 * steps inside the try are the template used by most methods below: build URL, serialize
	 * request, post, parse, then checkHttpStatus.
	 */
	@Override
	public CheckVersionResp checkVersion()
	{
		CheckVersionResp resp;
		try
		{
	        String reqUrl = ApiUrl.getCheckVersionUrl();
			BaseReq req = new BaseReq();
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, CheckVersionResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "checkVersion", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "checkVersion", ex.getMessage(), ex);
			resp = new CheckVersionResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Sends the user id and the caller's api_url_version to the config URL; the only method here
	 * that logs the raw JSON reply before parsing it.
	 */
	@Override
	public QueryConfigInfoResp queryConfigInfo(String userId, String api_url_version)
	{
		QueryConfigInfoResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryConfigInfoUrl();

	        QueryConfigReq req = new QueryConfigReq(userId,api_url_version);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        LogUtil.info(TAG, "queryConfigInfo:"+resJson);
	        resp = JSON.parseObject(resJson, QueryConfigInfoResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryConfigInfo", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryConfigInfo", ex.getMessage(), ex);
			resp = new QueryConfigInfoResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Requests a verification SMS for a resource; this overload sends order_from and no image
	 * code, while the overload below sends an image code and no order_from. Both post to the same
	 * getSendSmsUrl address.
	 */
	@Override
	public SendSmsResp sendSms(String mobile, Integer resource_type, String resource_id,Integer order_from) {
		SendSmsResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSendSmsUrl();

			SendSmsReq req = new SendSmsReq(mobile,resource_type,resource_id,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, SendSmsResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "sendSms", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "sendSms", ex.getMessage(), ex);
			resp = new SendSmsResp(false,mErrorMsg);
		}
		return resp;
	}
	
	/**
	 * Image-code variant of sendSms; the SendSmsReq constructor chosen by these argument types
	 * decides which fields go into the JSON.
	 */
	@Override
	public SendSmsResp sendSms(String mobile, String vimage_code, Integer resource_type, String resource_id) {
		SendSmsResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSendSmsUrl();

			SendSmsReq req = new SendSmsReq(mobile,vimage_code,resource_type,resource_id);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, SendSmsResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "sendSms", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "sendSms", ex.getMessage(), ex);
			resp = new SendSmsResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Sends a mobile number and order source to the account-SMS URL and returns the reply as a
	 * plain BaseResp; its error log entries use the "sendSms" tag.
	 */
	@Override
	public BaseResp send_Account_Sms(String mobile,Integer order_from) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSendAccountSmsUrl();

			SendSmsForAccountReq req = new SendSmsForAccountReq(mobile,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "sendSms", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "sendSms", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return  resp;
	}
	/**
	 * Submits the SMS verification code, mobile and order source to the open-account URL; failures
	 * are logged under the "sendSms" tag as well.
	 */
	@Override
	public OpenAccountResp open_Account(String verify_code, String mobile,Integer order_from) {
		OpenAccountResp resp;
		try
		{
	        String reqUrl = ApiUrl.getOpen_AccountUrl();

			OpenAccountReq req = new OpenAccountReq(verify_code,mobile,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, OpenAccountResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "sendSms", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "sendSms", ex.getMessage(), ex);
			resp = new OpenAccountResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Posts the same five-field SetCrbtReq as openSet, recommend_open_set and activity_open_set;
	 * only the target URL differs, so the server decides what each one does with it.
	 */
	@Override
	public SetCrbtResp verifySet(String mobile, String verify_code, Integer resource_type, String resource_id,
			Integer order_from) 
	{
		SetCrbtResp resp;
		try
		{
	        String reqUrl = ApiUrl.getVerifySetUrl();

			SetCrbtReq req = new SetCrbtReq(mobile,verify_code,resource_type,resource_id,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, SetCrbtResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "verifySet", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "verifySet", ex.getMessage(), ex);
			resp = new SetCrbtResp(false, mErrorMsg);
		}
		return resp;
	}

	/**
	 * Same request shape as verifySet but sent to getOpenSetUrl; the response is parsed into
	 * SetCrbtResp either way.
	 */
	@Override
	public SetCrbtResp openSet(String mobile, String verify_code, Integer resource_type, String resource_id,
			Integer order_from) {
		SetCrbtResp resp;
		try
		{
	        String reqUrl = ApiUrl.getOpenSetUrl();

			SetCrbtReq req = new SetCrbtReq(mobile,verify_code,resource_type,resource_id,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, SetCrbtResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "openSet", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "openSet", ex.getMessage(), ex);
			resp = new SetCrbtResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * collect and unCollect post to the same collect URL and differ only in the EnumCollectType
	 * value placed in the CollectReq, so the server tells the two actions apart by that field.
	 */
	@Override
	public CollectResp collect(String user_id, Integer resource_type, String resource_id) {
		CollectResp resp;
		try
		{
	        String reqUrl = ApiUrl.getCollectUrl();

			CollectReq req = new CollectReq(user_id, EnumCollectType.收藏.getValue(),resource_type,resource_id);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, CollectResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "collect", ex.getMessage(), ex);
			saveErrorLog(resource_id, EnumErrorLogType.接口异常.getValue(), TAG + "collect", ex.getMessage(), ex);
			resp = new CollectResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Counterpart of collect that sends EnumCollectType.取消收藏 in the request instead.
	 */
	@Override
	public CollectResp unCollect(String user_id, Integer resource_type, String resource_id) {
		CollectResp resp;
		try
		{
	        String reqUrl = ApiUrl.getCollectUrl();

			CollectReq req = new CollectReq(user_id, EnumCollectType.取消收藏.getValue(),resource_type,resource_id);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, CollectResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "unCollect", ex.getMessage(), ex);
			saveErrorLog(resource_id, EnumErrorLogType.接口异常.getValue(), TAG + "unCollect", ex.getMessage(), ex);
			resp = new CollectResp(false,mErrorMsg);
		}
		return resp;
	}
	
	public BaseResp share(String user_id, Integer type, String related_id) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getShareUrl();

			ShareReq req = new ShareReq(user_id, type,related_id);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "share", ex.getMessage(), ex);
			saveErrorLog(related_id, EnumErrorLogType.接口异常.getValue(), TAG + "share", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Forwards the feedback text, contact, user id, type and the device's OS version and model as
	 * one SubmitAdviceReq.
	 */
	@Override
	public BaseResp submitAdvice(String content, String contact, String user_id, Integer type,
			String os_version,String model) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSubmitAdviceUrl();

			SubmitAdviceReq req = new SubmitAdviceReq(content,contact, user_id,type,os_version,model);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "submitAdvice", ex.getMessage(), ex);
			saveErrorLog(content, EnumErrorLogType.接口异常.getValue(), TAG + "submitAdvice", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Sends mobile and verification code to the login URL; the returned LoginResp is whatever the
	 * server put in the reply, with no local session state kept here.
	 */
	@Override
	public LoginResp login(String mobile, String verify_code)
	{
		LoginResp resp;
		try
		{
	        String reqUrl = ApiUrl.getLoginUrl();

			LoginReq req = new LoginReq(mobile, verify_code);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, LoginResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "login", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "login", ex.getMessage(), ex);
			resp = new LoginResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Registers a work with the server by its name, author, description and url; the url is passed
	 * through as given, presumably from an earlier upload result.
	 */
	@Override
	public BaseResp saveWork(String user_id,String name, String author, String description, String url) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQuerySaveWorkUrl();

			SaveWorkReq req = new SaveWorkReq(user_id,name, author, description, url);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "saveWork", ex.getMessage(), ex);
			saveErrorLog(user_id, EnumErrorLogType.接口异常.getValue(), TAG + "saveWork", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Note the argument order: nick_name comes first, matching the EditNickNameReq constructor.
	 */
	@Override
	public BaseResp editNickName(String nick_name, String user_id) {
		
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getEditNickNameUrl();
			EditNickNameReq req = new EditNickNameReq(nick_name, user_id);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "editNickName", ex.getMessage(), ex);
			saveErrorLog(nick_name, EnumErrorLogType.接口异常.getValue(), TAG + "editNickName", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Fire-and-forget file upload: the method returns at once and the outcome arrives only through
	 * callBack from FinalHttp.
	 */
	@Override
	public void upload(String filePath, AjaxCallBack<String> callBack) {
		try
		{
			// A blank or null path skips the request entirely, and in that case callBack is never
			// invoked, so callers must not wait on it.
			if(!StringUtil.isBlank(filePath))
			{
		        // SyncUploadReq supplies the full target URL itself through buildUrl instead of
		        // going through ApiUrl.
		        SyncUploadReq req = new SyncUploadReq();
		        String url = req.buildUrl();
		        AjaxParams params = new AjaxParams();
		        // The file is sent as multipart form field "file"; a missing file is not checked
		        // here and surfaces either in the catch below or through the callback.
		        params.put("file", new File(filePath));
		        // A new FinalHttp client is created per upload, so uploads share no connection or
		        // configuration state.
		        FinalHttp finalHttp = new FinalHttp();
		        finalHttp.post(url, params, callBack);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "upload", ex.getMessage(), ex);
			saveErrorLog(filePath, EnumErrorLogType.接口异常.getValue(), TAG + "upload", ex.getMessage(), ex);
		}
	
	}
	/**
	 * Same flow as upload but takes its URL from SyncUploadMp3Req and logs that URL; errors are
	 * still tagged "upload".
	 */
	@Override
	public void uploadRing(String filePath, AjaxCallBack<String> callBack) {
		try
		{
			if(!StringUtil.isBlank(filePath))
			{
		        SyncUploadMp3Req req = new SyncUploadMp3Req();
		        String url = req.buildUrl();
		        Log.i(TAG, url);
		        AjaxParams params = new AjaxParams();
		        params.put("file", new File(filePath));
		        FinalHttp finalHttp = new FinalHttp();
		        finalHttp.post(url, params, callBack);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "upload", ex.getMessage(), ex);
			saveErrorLog(filePath, EnumErrorLogType.接口异常.getValue(), TAG + "upload", ex.getMessage(), ex);
		}
	
	}
	
	/**
	 * Sends the avatar value with the user id; avatar comes first, matching EditAvatarReq.
	 */
	@Override
	public BaseResp editAvatar(String avatar, String user_id) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getEditAvatarUrl();
			EditAvatarReq req = new EditAvatarReq(avatar, user_id);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "editAvatar", ex.getMessage(), ex);
			saveErrorLog(avatar, EnumErrorLogType.接口异常.getValue(), TAG + "editAvatar", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Requests a login SMS, passing the image verification code along with the mobile number.
	 */
	@Override
	public SendSmsResp sendLoginCode(String mobile, String vimage_code)
	{
		SendSmsResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSendLoginCodeUrl();

			SendLoginCodeReq req = new SendLoginCodeReq(mobile, vimage_code);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, SendSmsResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "sendLoginCode", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "sendLoginCode", ex.getMessage(), ex);
			resp = new SendSmsResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Cached query. The stored first page supplies last_update_time, which the server uses to
	 * report whether anything changed; a changed reply is stored and returned, an unchanged one is
	 * answered from the stored copy.
	 */
	@Override
	public QueryHomeDataResp queryHomeData() {
		QueryHomeDataResp result;
		try
		{
	        String reqUrl = ApiUrl.getQueryHomeDataUrl();
	        String last_update_time = null;
			// Page index 1 is always used here, since getCache only ever returns data for the
			// first page.
			CacheData cacheData = this.getCache(reqUrl, 1);
			if(cacheData.has_cache()){
				// Without a cache entry last_update_time stays null, so the request carries no
				// timestamp.
				last_update_time = cacheData.getLast_update_time();
			}
			// The cache lookup happens before the network check so the offline branch can still
			// report whether cached data exists.
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryHomeDataReq req = new QueryHomeDataReq(last_update_time);
				
		        String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QueryHomeDataResp.class);
				checkHttpStatus(result);
				// When the server reports new data, the raw reply text is stored under the URL
				// together with the server's "now" value, which becomes the next call's
				// last_update_time.
				if(result.has_new()){
					setCache(reqUrl, resJson, 1, result.getNow());
				}else{
					// An unchanged reply is discarded and replaced by the parsed cached copy,
					// marked with has_cache so the caller knows it came from disk.
					result = JSON.parseObject(cacheData.getData(), QueryHomeDataResp.class);
					result.setHas_cache(true);
				}
			}else
			{
				// Offline: the message becomes R.string.net_error and is also stored in the shared
				// mErrorMsg field.
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QueryHomeDataResp(false, mErrorMsg);
				// Only the flag is set here; the cached payload itself is not parsed into the
				// result, so the caller sees whether a copy exists but receives no data.
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryHomeData", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryHomeData", ex.getMessage(), ex);
			result = new QueryHomeDataResp(false,mErrorMsg);
		}
		return result;
	}
	/**
	 * Uncached query: when offline it returns a net_error response without touching the server; no
	 * timestamp is sent because nothing is stored.
	 */
	@Override
	public QueryRandomRingListResp queryRandomRingList() {
		QueryRandomRingListResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryRandomRingListUrl();
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryRandomRingListReq req = new QueryRandomRingListReq();
				
		        String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, QueryRandomRingListResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new QueryRandomRingListResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryRandomRingList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryRandomRingList", ex.getMessage(), ex);
			resp = new QueryRandomRingListResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Same cache flow as queryHomeData, keyed by the bare channel-index URL.
	 */
	@Override
	public QueryRingChannelIndexListResp queryRingChannelIndexList() {
		QueryRingChannelIndexListResp result;
		try
		{
	        String reqUrl = ApiUrl.getQueryRingChannelIndexListUrl();
	        String last_update_time = null;
			CacheData cacheData = getCache(reqUrl, 1);
			if(cacheData.has_cache()){
				last_update_time = cacheData.getLast_update_time();
			}
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryRingChannelIndexListReq req = new QueryRingChannelIndexListReq(last_update_time);
				
		        String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QueryRingChannelIndexListResp.class);
				checkHttpStatus(result);
				if(result.has_new()){
					setCache(reqUrl, resJson, 1, result.getNow());
				}else{
					result = JSON.parseObject(cacheData.getData(), QueryRingChannelIndexListResp.class);
					result.setHas_cache(true);
				}
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QueryRingChannelIndexListResp(false, mErrorMsg);
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryRingChannelIndexList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryRingChannelIndexList", ex.getMessage(), ex);
			result = new QueryRingChannelIndexListResp(false,mErrorMsg);
		}
		return result;
	}
	/**
	 * Same cache flow as queryHomeData, keyed by the category-list URL.
	 */
	@Override
	public QueryRingChannelCategoryListResp queryCategoryList() {
		QueryRingChannelCategoryListResp result;
		try
		{
	        String reqUrl = ApiUrl.getQueryCategoryListUrl();
	        String last_update_time = null;
			CacheData cacheData = getCache(reqUrl, 1);
			if(cacheData.has_cache()){
				last_update_time = cacheData.getLast_update_time();
			}
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryRingChannelCategoryListReq req = new QueryRingChannelCategoryListReq(last_update_time);
				
		        String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QueryRingChannelCategoryListResp.class);
				checkHttpStatus(result);
				if(result.has_new()){
					setCache(reqUrl, resJson, 1, result.getNow());
				}else{
					result = JSON.parseObject(cacheData.getData(), QueryRingChannelCategoryListResp.class);
					result.setHas_cache(true);
				}
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QueryRingChannelCategoryListResp(false, mErrorMsg);
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryCategoryList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryCategoryList", ex.getMessage(), ex);
			result = new QueryRingChannelCategoryListResp(false,mErrorMsg);
		}
		return result;
	}
	/**
	 * Cached per type, so each type has its own entry and its own timestamp.
	 */
	@Override
	public QueryRingChannelListResp queryRingChannelList(Integer type) {
		QueryRingChannelListResp result;
		try
		{
	        String reqUrl = ApiUrl.getQueryRingChannelListUrl();
	        String last_update_time = null;
	        // The key appends the type to the URL, e.g. type 3 gives "<url>/3" and a null type
	        // gives "<url>/null".
	        String key = reqUrl+"/"+type;
			CacheData cacheData = getCache(key, 1);
			if(cacheData.has_cache()){
				last_update_time = cacheData.getLast_update_time();
			}
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryRingChannelListReq req = new QueryRingChannelListReq(type,last_update_time);
				
				String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QueryRingChannelListResp.class);
				checkHttpStatus(result);
				if(result.has_new()){
					setCache(key, resJson, 1, result.getNow());
				}else{
					result = JSON.parseObject(cacheData.getData(), QueryRingChannelListResp.class);
					result.setHas_cache(true);
				}
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QueryRingChannelListResp(false, mErrorMsg);
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryRingChannelList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryRingChannelList", ex.getMessage(), ex);
			result = new QueryRingChannelListResp(false,mErrorMsg);
		}
		return result;
	}
	/**
	 * Paged and cached per channel id and type id; only page 1 is read from or written to disk.
	 */
	@Override
	public QueryRingChannelContentResp queryRingChannelContent(String id, Integer type_id, int page_index,
			int page_size) {
		QueryRingChannelContentResp result;
		try
		{
	        String reqUrl = ApiUrl.getQueryRingChannelContentUrl();
	        String last_update_time = null;
	        // Key format is "<url>/<id>/<type_id>", e.g. id "a1" with type_id 2 gives
	        // "<url>/a1/2".
	        String key = reqUrl+"/"+id+"/"+type_id;
			// For any page other than 1 getCache reports no cache, so last_update_time stays null
			// and the request asks for the full page.
			CacheData cacheData = getCache(key, page_index);
			if(cacheData.has_cache()){
				last_update_time = cacheData.getLast_update_time();
			}
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryRingChannelContentReq req = new QueryRingChannelContentReq(id,type_id,page_index,page_size,last_update_time);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QueryRingChannelContentResp.class);
				checkHttpStatus(result);
				if(result.has_new()){
					// setCache ignores writes for pages other than 1, so later pages are always
					// taken from the live reply.
					setCache(key, resJson, page_index, result.getNow());
				}else{
					result = JSON.parseObject(cacheData.getData(), QueryRingChannelContentResp.class);
					result.setHas_cache(true);
				}
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QueryRingChannelContentResp(false, mErrorMsg);
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryRingChannelContent", ex.getMessage(), ex);
			saveErrorLog(id, EnumErrorLogType.接口异常.getValue(), TAG + "queryRingChannelContent", ex.getMessage(), ex);
			result = new QueryRingChannelContentResp(false,mErrorMsg);
		}
		return result;
	}
	/**
	 * Uncached single-item lookup that needs the network; offline it returns a net_error response
	 * without sending a request.
	 */
	@Override
	public QueryRingInfoResp queryRingInfo(String id) {
		QueryRingInfoResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryRingInfoUrl();
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryRingInfoReq req = new QueryRingInfoReq(id);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, QueryRingInfoResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new QueryRingInfoResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryRingInfo", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryRingInfo", ex.getMessage(), ex);
			resp = new QueryRingInfoResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Same cache flow as queryHomeData, keyed by the hot-word URL.
	 */
	@Override
	public QueryHotWordListResp queryHotWordList() {
		QueryHotWordListResp result;
		try
		{
	        String reqUrl = ApiUrl.getQueryHotWordListUrl();
	        String last_update_time = null;
			CacheData cacheData = getCache(reqUrl, 1);
			if(cacheData.has_cache()){
				last_update_time = cacheData.getLast_update_time();
			}
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryHotWordListReq req = new QueryHotWordListReq(last_update_time);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QueryHotWordListResp.class);
				checkHttpStatus(result);
				if(result.has_new()){
					setCache(reqUrl, resJson, 1, result.getNow());
				}else{
					result = JSON.parseObject(cacheData.getData(), QueryHotWordListResp.class);
					result.setHas_cache(true);
				}
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QueryHotWordListResp(false, mErrorMsg);
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryHotWordList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryHotWordList", ex.getMessage(), ex);
			result = new QueryHotWordListResp(false,mErrorMsg);
		}
		return result;
	}
	/**
	 * Search results are cached by key_id, not by the keyword text, so two keywords sharing a
	 * key_id share an entry.
	 */
	@Override
	public QuerySearchListResp querySearchList(String keyword, String key_id, int page_index, int page_size) {
		QuerySearchListResp result;
		try
		{
	        String reqUrl = ApiUrl.getQuerySearchListUrl();
	        String last_update_time = null;
	        // With a null key_id the key ends in "/null"; that entry is read here but never
	        // written, because the block below skips caching for blank key_id.
	        String key = reqUrl+"/"+key_id;
			CacheData cacheData = getCache(key, page_index);
			if(cacheData.has_cache()){
				last_update_time = cacheData.getLast_update_time();
			}
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QuerySearchListReq req = new QuerySearchListReq(keyword,key_id,page_index,page_size,last_update_time);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QuerySearchListResp.class);
				checkHttpStatus(result);
				
				// Free-text searches without a key_id return the live reply as is and never touch
				// the cache, whatever has_new says.
				if(StringUtil.isNotBlank(key_id))
				{
					if(result.has_new()){
						setCache(key, resJson, page_index, result.getNow());
					}else{
						result = JSON.parseObject(cacheData.getData(), QuerySearchListResp.class);
						result.setHas_cache(true);
					}
				}
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QuerySearchListResp(false, mErrorMsg);
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "querySearchList", ex.getMessage(), ex);
			saveErrorLog(keyword, EnumErrorLogType.接口异常.getValue(), TAG + "querySearchList", ex.getMessage(), ex);
			result = new QuerySearchListResp(false,mErrorMsg);
		}
		return result;
	}

	/**
	 * Collections are always fetched live; the final null means no last-update timestamp is ever
	 * sent.
	 */
	@Override
	public QueryCollectListResp queryCollectList(String user_id, int page_index, int page_size)
	{
		QueryCollectListResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryCollectListUrl();
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryCollectListReq req = new QueryCollectListReq(user_id,page_index,page_size,null);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, QueryCollectListResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new QueryCollectListResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryCollectList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryCollectList", ex.getMessage(), ex);
			resp = new QueryCollectListResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Cached per recommendation type, first page only, with the key "<url>/<type>".
	 */
	@Override
	public QueryRecommendListResp queryRecommendList(Integer type, int page_index, int page_size)
	{
		QueryRecommendListResp result;
		try
		{
	        String reqUrl = ApiUrl.getQueryRecommendListUrl();
	        String last_update_time = null;
	        String key = reqUrl+"/"+type;
			CacheData cacheData = getCache(key, page_index);
			if(cacheData.has_cache()){
				last_update_time = cacheData.getLast_update_time();
			}
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryRecommendListReq req = new QueryRecommendListReq(type,page_index,page_size,last_update_time);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QueryRecommendListResp.class);
				checkHttpStatus(result);
				if(result.has_new()){
					setCache(key, resJson, page_index, result.getNow());
				}else{
					result = JSON.parseObject(cacheData.getData(), QueryRecommendListResp.class);
					result.setHas_cache(true);
				}
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QueryRecommendListResp(false, mErrorMsg);
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryRecommendList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryRecommendList", ex.getMessage(), ex);
			result = new QueryRecommendListResp(false,mErrorMsg);
		}
		return result;
	}

	/**
	 * The server's reply is parsed only so checkHttpStatus can act on its code; the caller always
	 * gets a fresh success response when the post completes without an exception.
	 */
	@Override
	public BaseResp saveLog(SaveLogReq req)
	{
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSaveLogUrl();
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        BaseResp result = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(result);
			// Returned even when the server's own reply reported failure, since the parsed result
			// is not inspected beyond checkHttpStatus.
			resp = new BaseResp(true, "成功");
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "saveLog", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "saveLog", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Same pattern as saveLog, posting the CancelSetCrbtReq to the getCancel URL.
	 */
	@Override
	public BaseResp saveCancelLog(CancelSetCrbtReq req)
	{
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getCancel();
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        BaseResp result = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(result);
			resp = new BaseResp(true, "成功");
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "saveCancelLog", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "saveCancelLog", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Same pattern as saveCancelLog but posting to the getConfirm URL; errors are still tagged
	 * "saveCancelLog".
	 */
	@Override
	public BaseResp saveConfirmLog(CancelSetCrbtReq req) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getConfirm();
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        BaseResp result = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(result);
			resp = new BaseResp(true, "成功");
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "saveCancelLog", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "saveCancelLog", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Same pattern as saveLog for the verification-code status request.
	 */
	@Override
	public BaseResp saveVCodeLog(SaveVcodeStatusReq req) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSaveVCode();
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        BaseResp result = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(result);
			resp = new BaseResp(true, "成功");
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "saveVCodeLog", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "saveVCodeLog", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}
	
	/**
	 * Live profile lookup by user id; offline it returns a net_error response without a request.
	 */
	@Override
	public QueryUserInfoResp queryUserInfo(String user_id) {
		QueryUserInfoResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryUserInfoUrl();
			boolean flag = isNetworkAvailable();
			if(flag)
			{
		        UserQueryReq req = new UserQueryReq(user_id);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, QueryUserInfoResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new QueryUserInfoResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryUserInfo", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryUserInfo", ex.getMessage(), ex);
			resp = new QueryUserInfoResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Posts an empty BaseReq, so any identifying data must come from the base request's own fields
	 * or the HTTP layer; errors are tagged "queryUserInfo".
	 */
	@Override
	public FindMobileByImsiResp find_mobile() {
		FindMobileByImsiResp resp;
		try
		{
	        String reqUrl = ApiUrl.getfind_mobileUrl();
			boolean flag = isNetworkAvailable();
			if(flag)
			{
		        BaseReq req = new BaseReq();
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, FindMobileByImsiResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new FindMobileByImsiResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryUserInfo", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryUserInfo", ex.getMessage(), ex);
			resp = new FindMobileByImsiResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Live suggestion lookup for the typed keyword; nothing is cached, so every keystroke that
	 * calls this hits the server.
	 */
	@Override
	public QuerySuggestListResp querySuggestList(String keyword) {
		QuerySuggestListResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQuerySuggestListUrl();
			boolean flag = isNetworkAvailable();
			if(flag)
			{
		        QuerySuggestListReq req = new QuerySuggestListReq(keyword);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, QuerySuggestListResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new QuerySuggestListResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "querySuggestList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "querySuggestList", ex.getMessage(), ex);
			resp = new QuerySuggestListResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Page index is sent without a page size; the server chooses the page length.
	 */
	@Override
	public QueryWorkListResp queryWorkList(String userId, int page_index) {
		QueryWorkListResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryWorkListUrl();
			boolean flag = isNetworkAvailable();
			if(flag)
			{
		        QueryWorkListReq req = new QueryWorkListReq(userId, page_index);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, QueryWorkListResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new QueryWorkListResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryWorkListResp", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryWorkListResp", ex.getMessage(), ex);
			resp = new QueryWorkListResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * ids is passed through as a single string; any list format is up to the caller and server.
	 */
	@Override
	public BaseResp deleteWork(String userId, String ids) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getDeleteWorkUrl();
			boolean flag = isNetworkAvailable();
			if(flag){
		        DeleteWorkReq req = new DeleteWorkReq(userId,ids);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, BaseResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new BaseResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryWorkListResp", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "BaseResp", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * No network check before posting; when it fails the error response is built as a
	 * QueryConfigInfoResp and returned through the BaseResp type.
	 */
	@Override
	public BaseResp logout(String userId) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getLogoutUrl();
			LogoutReq req = new LogoutReq(userId);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "logout", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "logout", ex.getMessage(), ex);
			resp = new QueryConfigInfoResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Unlike most calls it skips checkHttpStatus, so a 404, 500 or 502 reply is returned unchanged
	 * and does not start a server check.
	 */
	@Override
	public QueryApiUrlResp check_url_version() {
		QueryApiUrlResp resp;
		try 
		{
			String reqUrl = ApiUrl.getCheckUrlVersion();
			BaseReq req = new BaseReq();
			
			String reqJson = JSON.toJSONString(req);
			String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
			resp = JSON.parseObject(resJson, QueryApiUrlResp.class);
		} catch (Exception ex) {
			LogUtil.error(TAG + "sendSms", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "sendSms", ex.getMessage(), ex);
			resp = new QueryApiUrlResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Posts an empty request to whatever URL the caller passes, again without checkHttpStatus; the
	 * caller judges the URL by the parsed BaseResp or by the failure response from the catch
	 * block.
	 */
	@Override
	public BaseResp check_api_url(String req_url) {
		String reqUrl = req_url;
		BaseResp resp;
		try 
		{
			BaseReq req = new BaseReq();
			
			String reqJson = JSON.toJSONString(req);
			String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
			resp = JSON.parseObject(resJson, BaseResp.class);
		} catch (Exception ex) {
			LogUtil.error(TAG + "sendSms", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "sendSms", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}
	
	// Cached entries are stored as "<base64 data>#<last update time>"; only the first page is cached.
	private CacheData getCache(String url,int page_index){
		// Every path below yields a CacheData; a miss is always new CacheData(false) rather than
		// null, so callers can call has_cache without a null check.
		CacheData data;
		if(page_index != 1){
			data = new CacheData(false);
		}else{
			// Re-read on each call, so a cache that GlobalApp creates later is picked up here.
			mDataDiskCache = GlobalApp.getInstance().getDataDiskCache();
			if(mDataDiskCache == null){
				data = new CacheData(false);
			}else{
				String encodeData = mDataDiskCache.find(url);
				if(StringUtil.isBlank(encodeData)){
					data = new CacheData(false);
				}else{
					// Base64 text never contains '#', so the first part is the encoded data and
					// the second the timestamp. String.split drops trailing empty parts, so "abc#"
					// gives one element and counts as a miss.
					String[] array = encodeData.split("#");
					if(array.length<2){
						data = new CacheData(false);
					}else{
						// The decoded JSON text is kept as a String; callers parse it into their
						// own response type.
						String decodedData = Base64Util.decode(array[0]);
						String last_update_time = array[1];
						data = new CacheData(true,decodedData,last_update_time);
					}
				}
			}
		}
		return data;
	}
	/**
	 * Writes only first pages with non-blank key and data; other writes return silently.
	 */
	private void setCache(String url,String data,int page_index,String now){
		if(StringUtil.isBlank(url) || StringUtil.isBlank(data)){
			return;
		}
		if(page_index != 1){
			return;
		}else{
			// E.g. data "{}" with now "T" is stored as Base64Util.encode("{}") + "#T".
			String s = Base64Util.encode(data) + "#" + now;
			mDataDiskCache = GlobalApp.getInstance().getDataDiskCache();
			if(mDataDiskCache != null){
				// The old entry is removed before saving so the key holds only the newest reply.
				mDataDiskCache.remove(url);
				mDataDiskCache.save(url, s);
			}
		}
	}
	/**
	 * Same cache flow as queryHomeData, keyed by the index-list URL.
	 */
	@Override
	public QueryIndexListResp query_index_list() {
		QueryIndexListResp result;
		try
		{
	        String reqUrl = ApiUrl.getQueryIndexList();
	        String last_update_time = null;
			CacheData cacheData = getCache(reqUrl, 1);
			if(cacheData.has_cache()){
				last_update_time = cacheData.getLast_update_time();
			}
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryIndexListReq req = new QueryIndexListReq(last_update_time);
				
		        String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QueryIndexListResp.class);
				checkHttpStatus(result);
				if(result.has_new()){
					setCache(reqUrl, resJson, 1, result.getNow());
				}else{
					result = JSON.parseObject(cacheData.getData(), QueryIndexListResp.class);
					result.setHas_cache(true);
				}
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QueryIndexListResp(false, mErrorMsg);
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryIndexList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryIndexList", ex.getMessage(), ex);
			result = new QueryIndexListResp(false,mErrorMsg);
		}
		return result;
	}
	/**
	 * Uncached paged query with no network check beforehand.
	 */
	@Override
	public QueryIndexRingListResp query_index_ring_list(String id, int currentPage) {
		QueryIndexRingListResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryIndexRingList();

			// The page size is fixed at 5 items per request regardless of the caller.
			QueryIndexRingListReq req = new QueryIndexRingListReq(id,currentPage, 5);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, QueryIndexRingListResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "QueryIndexRingListResp", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "QueryIndexRingListResp", ex.getMessage(), ex);
			resp = new QueryIndexRingListResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Reuses the four-argument SendSmsReq of sendSms but posts to the recommendation SMS URL and
	 * returns only a BaseResp.
	 */
	@Override
	public BaseResp recommend_send_sms(String mobile, int type, String id, Integer order_from) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getRecommendSendSms();

			SendSmsReq req = new SendSmsReq(mobile,type,id,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "recommend_send_sms", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "recommend_send_sms", ex.getMessage(), ex);
			resp = new BaseResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Same SetCrbtReq as openSet, sent to the recommendation URL; resource_type is a primitive int
	 * here and is boxed for the request.
	 */
	@Override
	public SetCrbtResp recommend_open_set(String mobile, String verify_code, int resource_type, String resource_id,
			Integer order_from) {
		SetCrbtResp resp;
		try
		{
	        String reqUrl = ApiUrl.getRecommendOpenSet();

			SetCrbtReq req = new SetCrbtReq(mobile,verify_code,resource_type,resource_id,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, SetCrbtResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "recommend_open_set\n", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "recommend_open_set\n", ex.getMessage(), ex);
			resp = new SetCrbtResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Same SetCrbtReq as openSet, sent to the activity URL.
	 */
	@Override
	public SetCrbtResp activity_open_set(String mobile, String verify_code, int resource_type, String resource_id,
			Integer order_from) {
		SetCrbtResp resp;
		try
		{
	        String reqUrl = ApiUrl.getActivityOpenSet();

			SetCrbtReq req = new SetCrbtReq(mobile,verify_code,resource_type,resource_id,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, SetCrbtResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "activity_open_set\n", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "activity_open_set\n", ex.getMessage(), ex);
			resp = new SetCrbtResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Looks up information for a mobile number with no network pre-check; the error tag is
	 * "QueryInfoByMobile".
	 */
	@Override
	public QueryInfoByMobileResp query_info_by_mobile(String mobile) {
		QueryInfoByMobileResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryInfoByMobile();

			QueryInfoByMobileReq req = new QueryInfoByMobileReq(mobile);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, QueryInfoByMobileResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "QueryInfoByMobile", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "QueryInfoByMobile", ex.getMessage(), ex);
			resp = new QueryInfoByMobileResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Verifies a code for the mobile and order source; the failure response is a
	 * QueryInfoByMobileResp returned as BaseResp.
	 */
	@Override
	public BaseResp validate(String verify_code, String mobile,Integer order_from) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getValidate();

			ValidateReq req = new ValidateReq(verify_code,mobile,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "validate", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "validate", ex.getMessage(), ex);
			resp = new QueryInfoByMobileResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Reuses the single-argument SendLoginCodeReq so the JSON carries just the mobile number.
	 */
	@Override
	public BaseResp sendSmsUnicom(String mobile) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSendSmsUnicomUrl();

			SendLoginCodeReq req = new SendLoginCodeReq(mobile);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "sendSmsUnicom", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "sendSmsUnicom", ex.getMessage(), ex);
			resp = new SendSmsResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Builds the five-field SetCrbtReq with argument order rearranged from this method's
	 * signature: mobile first, then verify_code, type and id.
	 */
	@Override
	public BaseResp checkVerifyCodeUnicom(String verify_code, String mobile, String resource_id,
			Integer resource_type) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getCheckVerifyCodeUnicomUrl();

			// order_from is fixed at 1 here; callers cannot choose it.
			SetCrbtReq req = new SetCrbtReq(mobile,verify_code,resource_type,resource_id,1);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "checkVerifyCode", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "checkVerifyCode", ex.getMessage(), ex);
			resp = new QueryInfoByMobileResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Builds ValidateReq with its no-argument constructor and sets only the mobile, so the other
	 * fields are serialized with whatever defaults the class gives them.
	 */
	@Override
	public BaseResp openAccountUnicom(String mobile) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getOpenAccountUnicomUrl();

			ValidateReq req = new ValidateReq();
			req.setMobile(mobile);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "openAccountUnicom", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "openAccountUnicom", ex.getMessage(), ex);
			resp = new QueryInfoByMobileResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Uses the four-argument SetCrbtReq constructor, which takes no verification code, and parses
	 * the reply as UpdateUserResp.
	 */
	@Override
	public UpdateUserResp subProductUnicom(String mobile, String resource_id, Integer resource_type,Integer order_from) {
		UpdateUserResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSubProductUnicomUrl();

			SetCrbtReq req = new SetCrbtReq(mobile,resource_id,resource_type,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, UpdateUserResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "subProductUnicom", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "subProductUnicom", ex.getMessage(), ex);
			resp = new UpdateUserResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Confirmation step after subscription, sending mobile, resource id and order source in a
	 * SubUnicomProductConfirmReq.
	 */
	@Override
	public SubUnicomProductConfirmResp subProductConfrimUnicom(String mobile, String resource_id,
			Integer order_from) {
		SubUnicomProductConfirmResp resp;
		try
		{
	        String reqUrl = ApiUrl.getSubProductConfrimUnicomUrl();

			SubUnicomProductConfirmReq req = new SubUnicomProductConfirmReq(mobile,resource_id,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, SubUnicomProductConfirmResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "subProductUnicom", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "subProductUnicom", ex.getMessage(), ex);
			resp = new SubUnicomProductConfirmResp(false,mErrorMsg);
		}
		return resp;
	}
	/**
	 * Same request shape as subProductUnicom posted to the buy-tone URL; failure is returned as a
	 * QueryInfoByMobileResp typed as BaseResp.
	 */
	@Override
	public BaseResp buyToneUnicom(String mobile, String resource_id, Integer resource_type,Integer order_from) {
		BaseResp resp;
		try
		{
	        String reqUrl = ApiUrl.getBuyToneUnicomUrl();

			SetCrbtReq req = new SetCrbtReq(mobile,resource_id,resource_type,order_from);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, BaseResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "buyTonetUnicom", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "buyTonetUnicom", ex.getMessage(), ex);
			resp = new QueryInfoByMobileResp(false,mErrorMsg);
		}
		return resp;
	}

	
	/**
	 * Sends only the mobile number through SendLoginCodeReq and parses the reply as
	 * UpdateUserResp.
	 */
	@Override
	public UpdateUserResp unSubProductUnicom(String mobile) {
		UpdateUserResp resp;
		try
		{
	        String reqUrl = ApiUrl.getUnsubProductUnicomUrl();

			SendLoginCodeReq req = new SendLoginCodeReq(mobile);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, UpdateUserResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "unSubProductUnicom", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "unSubProductUnicom", ex.getMessage(), ex);
			resp = new UpdateUserResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Live user lookup by mobile, order source and login type; offline it returns a net_error
	 * response without a request.
	 */
	@Override
	public QueryUserInfoResp queryUserInfoByMobileForMobile(String mobile,Integer order_from,Integer login_type) {
		QueryUserInfoResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryUserInfoByMobileForMobileUrl();
			boolean flag = isNetworkAvailable();
			if(flag)
			{
		        QueryUserInfoReq req = new QueryUserInfoReq(mobile,order_from,login_type);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, QueryUserInfoResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new QueryUserInfoResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryUserInfoByMobileForMobile", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryUserInfoByMobileForMobile", ex.getMessage(), ex);
			resp = new QueryUserInfoResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Uncached tag list; needs the network and posts an empty QueryVideoTagListReq.
	 */
	@Override
	public QueryVideoTagListResp queryVideoTagList() {
		QueryVideoTagListResp resp;
		try
		{
	        String reqUrl = ApiUrl.getQueryVideoTagListUrl();
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryVideoTagListReq req = new QueryVideoTagListReq();
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        resp = JSON.parseObject(resJson, QueryVideoTagListResp.class);
				checkHttpStatus(resp);
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				resp = new QueryVideoTagListResp(false, mErrorMsg);
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryVideoTagList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryVideoTagList", ex.getMessage(), ex);
			resp = new QueryVideoTagListResp(false,mErrorMsg);
		}
		return resp;
	}

	/**
	 * Cached per tag under "<url>/<tag_id>", first page only, like the other cached lists.
	 */
	@Override
	public QueryVideoListResp queryVideoList(String tag_id, int page_index, int page_size) {
		QueryVideoListResp result;
		try
		{
	        String reqUrl = ApiUrl.getQueryVideoListUrl();
	        String last_update_time = null;
			CacheData cacheData = getCache(reqUrl+"/"+tag_id, page_index);
			if(cacheData.has_cache()){
				last_update_time = cacheData.getLast_update_time();
			}
			boolean flag = isNetworkAvailable();
			if(flag)
			{
				QueryVideoListReq req = new QueryVideoListReq(tag_id,page_index,page_size,last_update_time);
				
	        	String reqJson = JSON.toJSONString(req);
		        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
		        result = JSON.parseObject(resJson, QueryVideoListResp.class);
				checkHttpStatus(result);
				if(result.has_new()){
					setCache(reqUrl+"/"+tag_id, resJson, page_index, result.getNow());
				}else if(StringUtil.isNotBlank(cacheData.getData())){
					result = JSON.parseObject(cacheData.getData(), QueryVideoListResp.class);
					result.setHas_cache(true);
				}
			}else
			{
				mErrorMsg = mContext.getString(R.string.net_error);
				result = new QueryVideoListResp(false, mErrorMsg);
				result.setHas_cache(cacheData.has_cache());
			}
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "queryVideoList", ex.getMessage(), ex);
			saveErrorLog(null, EnumErrorLogType.接口异常.getValue(), TAG + "queryVideoList", ex.getMessage(), ex);
			result = new QueryVideoListResp(false,mErrorMsg);
		}
		return result;
	}

	/**
	 * Same LoginReq as login posted to the video login URL; errors are logged under
	 * "loginForVideo" but saved with the "login" tag.
	 */
	@Override
	public LoginResp loginForVideo(String mobile, String verify_code) {
		LoginResp resp;
		try
		{
	        String reqUrl = ApiUrl.getLoginForVideoUrl();

			LoginReq req = new LoginReq(mobile, verify_code);
			
	        String reqJson = JSON.toJSONString(req);
	        String resJson = HttpClientUtil.postJson(reqUrl, reqJson);
	        resp = JSON.parseObject(resJson, LoginResp.class);
			checkHttpStatus(resp);
		} catch (Exception ex)
		{
			LogUtil.error(TAG + "loginForVideo", ex.getMessage(), ex);
			saveErrorLog(mobile, EnumErrorLogType.接口异常.getValue(), TAG + "login", ex.getMessage(), ex);
			resp = new LoginResp(false,mErrorMsg);
		}
		return resp;
	}
}
