/*
 * Adds a ring item to the signed-in user's collection or removes it. operate() picks the action
 * from the item's collected state, shows a toast at once and calls the Umeng helpers, while
 * confirm() asks in a dialog before cancelling. collect() and unCollect() send the change to the
 * backend and, on success, replace the user's collected id list in preferences and in GlobalApp
 * and pass the operation type to the refresh listener. logRecord() builds the operation log, in
 * search form when the caller's type is the search head type.
 */
package com.ralmetia.client.domain.biz;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.CollectResp;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumBizType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumRingOperateType;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import java.util.List;

public class CollectRing{
	private Context mContext;
	private IBizInterface mBizInterface;
	private User mUser;
	private RingItem mRingItem;
	/**
	 * Head type of the calling screen; it stays null with the two-argument constructor, which
	 * keeps logs in column form.
	 */
	private Integer mType = null;
	/**
	 * Search keyword, written into the log only when mType is the search type.
	 */
	private String mFocusName = null;
	private CustomAlertDialog mDialog;
	private OnRefreshListener<Integer, Integer, RingItem> mOnOperateSuccess;
	
	public CollectRing(Context context, RingItem ringItem){
		this.mContext = context;
		this.mRingItem = ringItem;
		init();
	}
	
	public CollectRing(Context context, RingItem ringItem, Integer type, String focusName){
		this.mContext = context;
		this.mRingItem = ringItem;
		this.mType = type;
		this.mFocusName = focusName;
		init();
	}
	
	private void init(){
		this.mBizInterface = BizInterfaceFactory.getBizInterface(mContext);
		this.mUser = GlobalApp.getInstance().getUser_2();
	}
	
	public void setOnRefreshListener(OnRefreshListener<Integer, Integer, RingItem> onRefreshListener){
		this.mOnOperateSuccess = onRefreshListener;
	}
	
	public void operate(){
		// With no user loaded, nothing happens and no toast is shown.
		if(mUser != null){
			// The toast appears before the server answers; if the request then fails, an error
			// toast follows.
			if(mRingItem.isCollected()){
				cancelCollect();
				MsgUtil.showCustomLayoutCollectToast(mContext, "已取消收藏");
				Umeng.UmengCollectRingCancelCollect(mContext, mType, mRingItem);
			}else{
				collect();
				MsgUtil.showCustomLayoutCollectToast(mContext, "已收藏");
				Umeng.UmengCollectRingCollect(mContext, mType, mRingItem);
			}
		}
	}
	
	/**
	 * Nothing changes until the confirm button is pressed; the cancel button only closes the
	 * dialog.
	 */
	public void confirm(){
		mDialog = new CustomAlertDialog(mContext, R.layout.pop_user_cancel, Gravity.CENTER);
		mDialog.show();
		TextView text_view_name = (TextView) mDialog.getView(R.id.tv_music_name);
		Button button_cancel = (Button) mDialog.getView(R.id.bt_user_quit_cancel);
		Button button_confirm = (Button) mDialog.getView(R.id.bt_user_quit_confirm);
		text_view_name.setText("确认取消收藏" + mRingItem.getName() + "吗？");
		button_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				mDialog.dismiss();
			}
		});
		button_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				// The cancel is counted and logged before the request is sent, whatever its
				// outcome.
				BizUtil.statistics(mContext, null, "visit_mine_collected_uncollect");
				logRecord(mRingItem, EnumRingOperateType.取消收藏.getValue());
				unCollect();
				mDialog.dismiss();
			}
		});
	}
	
	/**
	 * Same steps as the dialog's confirm button, without asking first.
	 */
	public void cancelCollect(){
		BizUtil.statistics(mContext, null, "cancel_collected_ring");
		logRecord(mRingItem, EnumRingOperateType.取消收藏.getValue());
		unCollect();
	}
	
	public void collect(){
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
    		CollectResp resp = null;
    		@Override  
    		public void work() throws Exception{
    			resp = mBizInterface.collect(mUser.getId(), mRingItem.getType(), mRingItem.getId());
    		}  
    		
    		@Override  
    		public void onTaskComplete(){
    			if(resp.isFlag()){
    				// A one-element list means this is the user's only collected item, so an extra
    				// toast is shown.
    				if(resp.getCollected_id_list().size() == 1){
    					MsgUtil.toastShort(mContext, "已保存到我收藏的铃声");
    				}
    				BizUtil.statistics(mContext, null, "collect_ring");
    				// Takes the server's full list instead of adding the id locally, so the local
    				// state follows the server.
    				updateUser(resp.getCollected_id_list());
    				// Unlike a cancel, a collect is logged only after the server reports success.
    				logRecord(mRingItem, EnumRingOperateType.收藏.getValue());
    				if(mOnOperateSuccess != null){
    					// The middle argument is always 0 for both operations.
    					mOnOperateSuccess.onRefresh(EnumBizType.收藏.getValue(), 0, mRingItem);
    				}
    			}else{
    				MsgUtil.toastShort(mContext, R.string.operate_error);
    			}
    		}

    		@Override  
    		public void onError(Exception ex){  
    			MsgUtil.toastShort(mContext, R.string.operate_error);
    		} 
    	});
	}
	
	public void unCollect(){
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
    		CollectResp resp = null;
    		@Override  
    		public void work() throws Exception{
    			resp = mBizInterface.unCollect(mUser.getId(), mRingItem.getType(), mRingItem.getId());
    		}  
    		
    		@Override  
    		public void onTaskComplete(){
    			if(resp.isFlag()){
    				// No statistics or log here; cancelCollect() and the dialog record those
    				// before calling.
    				updateUser(resp.getCollected_id_list());
    				if(mOnOperateSuccess != null){
    					mOnOperateSuccess.onRefresh(EnumBizType.取消收藏.getValue(), 0, mRingItem);
    				}
    			}else{
    				MsgUtil.toastShort(mContext, R.string.operate_error);
    			}
    		}

    		@Override  
    		public void onError(Exception ex){  
    			MsgUtil.toastShort(mContext, R.string.operate_error);
    		} 
    	});
	}
	
	/**
	 * 收藏/取消收藏，需要更新用户信息
	 * @param collected_id_list
	 */
	private void updateUser(List<String> collected_id_list){
		// The same list is written to the user object, preferences and global app state so that
		// all three agree.
		mUser.setCollected_id_list(collected_id_list);
		SharePreferenceUtil.getInstance(mContext).setUser(mUser);
		GlobalApp.getInstance().setUser(mUser);
	}
	
	 /**
     * 记录操作日志信息
     * @param ringItem
     * @param ringOperateType
     */
    public void logRecord(RingItem ringItem, Integer ringOperateType){
    	if(ringItem != null){
    		SaveLogReq slr = new SaveLogReq();
        	// Default form: a column operation with the item's column id and position.
        	slr.setType(EnumLogType.栏目操作.getValue());
        	slr.setColumns_id(ringItem.getColumns_id());
        	slr.setPosition(ringItem.getIndex());
        	// From search, the log type switches, the column id is cleared and the keyword is
        	// added when present.
        	if(mType != null && mType.equals(EnumHeadType.搜索操作.getValue())){
        		slr.setType(EnumLogType.搜索操作.getValue());
        		slr.setColumns_id(null);
        		slr.setPosition(ringItem.getIndex());
        		if(mFocusName != null){
    				slr.setSearch_keyword(mFocusName);
    			}
        	}
        	// Only the two known operation values are copied; any other value leaves
        	// ring_operate_type unset.
        	if(ringOperateType.equals(EnumRingOperateType.取消收藏.getValue())){
        		slr.setRing_operate_type(EnumRingOperateType.取消收藏.getValue());
        	}
        	if(ringOperateType.equals(EnumRingOperateType.收藏.getValue())){
        		slr.setRing_operate_type(EnumRingOperateType.收藏.getValue());
        	}
    		slr.setRing_type(ringItem.getType());
    		slr.setResource_id(ringItem.getId());
    		SaveLog.save(mContext, slr);
    	}
    }
}
