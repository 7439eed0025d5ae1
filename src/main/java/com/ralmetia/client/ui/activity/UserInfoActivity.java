/*
 * Shows the signed-in user's profile and lets the user change the avatar, edit the nickname or log
 * out. Profile fields come from the user held by GlobalApp. A new avatar comes from the camera
 * (request 0) or the gallery (request 6) and then goes to a crop screen (request 3). The cropped
 * bitmap is written to a timestamped JPEG and uploaded, the returned URL is stored on the user,
 * and the URL is then reported to the server. The request codes given to startActivityForResult
 * route each step back to its branch in onActivityResult.
 */
package com.ralmetia.client.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.AsyncUtil.SyncTask;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.FileUtil;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.SyncUploadResp;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 功能：个人信息界面
 */
@SuppressLint("SimpleDateFormat")
public class UserInfoActivity extends BaseWithHeaderActivity implements OnClickListener{
	
	private String TAG = UserInfoActivity.class.getSimpleName();
	private String user_id = null;
	/**
	 * Fourteen-digit timestamp set by joinUserPortraitName; combined with user_id it names the
	 * avatar file.
	 */
	private String update_time = null;
	private String img_name = null;
	private Button btn_quit = null;
	private LinearLayout ll_tengxun = null;
	private ImageView lv_vip = null;
	private SimpleDraweeView lv_singer_mage = null;
	private TextView tv_phone = null;
	private TextView tv_qq = null;
	private TextView tv_xinl = null;
	private TextView tv_user_nickname = null;
	private LinearLayout ll_user_nickname = null;
	private LinearLayout ll_qq = null;
	private LinearLayout ll_phone_hint = null;
	private RelativeLayout rl_phone_button = null;
	private User mUser = null;
	private LinearLayout ll_my_more_particulars = null;
	private CustomAlertDialog mDialog = null;
	private Button bt_cancel = null;
	private Button bt_user_quit_cancel =null;
	private Button bt_user_quit_confirm = null;
	private Button bt_photo_uploading = null;
	private Button bt_this_uploading = null;
	/**
	 * Output file given to the camera; kept so the request 0 result can find the photo.
	 */
	private Uri photoUri = null;
	/**
	 * Full path of the avatar JPEG that saveMyBitmap writes to and uploading sends.
	 */
	private String this_img_url = null;
	private String mImageDir;
	private IBizInterface mBizInterface = null;
	/**
	 * Cropped bitmap read when the crop screen returns (request 3); when it is null, nothing is
	 * saved or uploaded.
	 */
	public static Bitmap BITMAP_MAX = null;
	private String showUserPortrait = null;
	private LinearLayout ll_pop_main = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_info);
		this.init(savedInstanceState);
	}
	
	/**
	 * 初始化控件
	 */
	@Override
	public void initView(Bundle savedInstanceState) {
		// The title arrives as the "header_name" extra and is assigned before the base initView
		// runs.
		String header_name = getIntent().getStringExtra("header_name");
		mTitle = header_name;
		mShowRight = false;
		super.initView(savedInstanceState);
		mLoadingProgressDialog = new LoadingProgressDialog(this, false);
		mBizInterface = BizInterfaceFactory.getBizInterface(this);
		lv_vip = (ImageView) findViewById(R.id.lv_vip);
		btn_quit = (Button) findViewById(R.id.btn_quit);
		lv_singer_mage = (SimpleDraweeView) findViewById(R.id.lv_singer_mage);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_qq = (TextView) findViewById(R.id.tv_qq);
		ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
		tv_xinl = (TextView) findViewById(R.id.tv_xinl);
		ll_phone_hint = (LinearLayout) findViewById(R.id.ll_phone_hint);
		ll_tengxun = (LinearLayout) findViewById(R.id.ll_tengxun);
		tv_user_nickname = (TextView) findViewById(R.id.tv_user_nickname);
		ll_user_nickname = (LinearLayout) findViewById(R.id.ll_user_nickname);
		ll_my_more_particulars = (LinearLayout) findViewById(R.id.ll_my_more_particulars);
		rl_phone_button = (RelativeLayout) findViewById(R.id.rl_phone_button);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void  initData(Bundle savedInstanceState) {
		// Optional rows are hidden, and the default picture is shown until userData loads the real
		// avatar.
		lv_vip.setVisibility(View.GONE);
		ll_tengxun.setVisibility(View.GONE);
		ll_qq.setVisibility(View.GONE);
		ll_phone_hint.setVisibility(View.GONE);
		tv_xinl.setVisibility(View.GONE);
		rl_phone_button.setVisibility(View.GONE);
		btn_quit.setOnClickListener(this);
		ll_user_nickname.setOnClickListener(this);
		ll_my_more_particulars.setOnClickListener(this);
		FrescoUtil.loadResImage(lv_singer_mage, R.drawable.default_picture);
		mImageDir = BizUtil.getImageDir();
		userData();
	}
	
	/**
	 * 获取用户本地数据，设置组件参数
	 */
	private void userData(){
		// When getUser_2 returns null, every field keeps its layout default and user_id stays
		// null.
		mUser = GlobalApp.getInstance().getUser_2();
		if(mUser != null){
			user_id = mUser.getId();
			String nickName = mUser.getNick_name();
			String qq = mUser.getQq();
			String weibo = mUser.getWeibo_sina();
			tv_phone.setText(mUser.getMobile());
			// A blank nickname falls back to the mobile number, and a blank QQ or Weibo shows
			// "(无)".
			if(StringUtil.isBlank(nickName)){
				nickName = mUser.getMobile();
			}
			if(StringUtil.isBlank(qq)){
				qq = "(无)";
			}
			if(StringUtil.isBlank(weibo)){
				weibo = "(无)";
			}
			tv_user_nickname.setText(nickName);
			tv_qq.setText(qq);
			tv_xinl.setText(weibo);
			if (StringUtil.isBlank(mUser.getAvatar())) {
				FrescoUtil.loadResImage(lv_singer_mage, R.drawable.default_picture);
			} else {
				FrescoUtil.loadImage(lv_singer_mage, mUser.getAvatar());
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 2 is the nickname editor; the profile is reloaded from GlobalApp whatever the
		// result code.
		if(requestCode == 2){
			userData();
		}else if(requestCode == 0){//拍摄照片
			// -1 is RESULT_OK, so a cancelled capture leaves the pending photoUri unused.
			if ((photoUri != null && !StringUtil.isBlank(photoUri.getPath())) && resultCode == -1) {
				this.tailorImage(photoUri.getPath());//图片裁剪
			}
		}else if(requestCode == 6){//从相册中获取图片
			photoAlbum(data);
		}else if(requestCode == 3){//裁剪后的照片
			joinUserPortraitName();
			if(BITMAP_MAX != null){
				compressImg(BITMAP_MAX);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.ll_header_left://返回键
				this.finish();
				break;
			case R.id.btn_quit://退出当前账号
				userQuit();
				break;
			// The avatar dialog is shown first and its buttons are bound after, since updateHead
			// looks them up in mDialog.
			case R.id.ll_my_more_particulars://修改头像
				BizUtil.statistics(this, null, "edit_avatar");
				BizUtil.umeng_mine(mContext,AppConstant.EVENTID_MINE,"sub_type","修改头像");
				mDialog = new CustomAlertDialog(this, R.layout.pop_update_head);
				mDialog.show();
				updateHead();
				break;
			case R.id.ll_user_nickname://修改用户昵称
				BizUtil.statistics(this, null, "edit_nickname");
				BizUtil.umeng_mine(mContext,AppConstant.EVENTID_MINE,"sub_type","修改昵称");
				Intent intent = new Intent(this, UpdateUserNicknameActivity.class);
				intent.putExtra("header_name", getString(R.string.head_user_update_nickname));
				// Request code 2 makes onActivityResult reload the nickname on return.
				this.startActivityForResult(intent, 2);
				break;
		}
	}
	
	/**
	 * 退出登录事件
	 */
	public void userQuit(){
		// mDialog is replaced by the confirm dialog, so the later dismiss in destroyUserData
		// closes this one.
		mDialog = new CustomAlertDialog(this, R.layout.pop_user_cancel, Gravity.CENTER);
		mDialog.show();
		bt_user_quit_cancel=(Button) mDialog.getView(R.id.bt_user_quit_cancel);
		bt_user_quit_confirm=(Button) mDialog.getView(R.id.bt_user_quit_confirm);
		bt_user_quit_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//隐藏退出确认框
				mDialog.dismiss();
			}
		});
		bt_user_quit_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BizUtil.statistics(mContext, null, "logout");
				destroyUserData();
			}
		});
	}
	
	/**
	 * 销毁数据
	 */
	private void destroyUserData(){
		// Order matters: logout still reads user_id from the field before the stored user and
		// token are cleared, and finish comes last.
		this.clearWebViewCache();
		this.logout();
		SharePreferenceUtil.getInstance(this).saveToken("");
		SharePreferenceUtil.getInstance(this).clearUser();
		GlobalApp.getInstance().setUser(null);
		BizUtil.statistics(mContext, null, "logout");
		mDialog.dismiss();
		this.finish();
	}
	
	/**
	 * 请求服务器退出当前登录账号
	 */
	private void logout() {
		// The server request runs without waiting; destroyUserData goes on clearing local state
		// straight away, and errors are ignored.
		AsyncUtil.invoke(new SyncTask() {

			BaseResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.logout(user_id);
			}

			@Override
			public void onTaskComplete() {
				LogUtil.info(TAG, resp.isFlag() + "");
			}

			@Override
			public void onError(Exception ex) {
			}
		});
	}
	
	 /**
	  * 调用相机或者系统相册
	 */
	public void updateHead(){
		// Needs mDialog to be inflated from pop_update_head; the three buttons and the outer area
		// all dismiss the dialog first.
		ll_pop_main = (LinearLayout) mDialog.getView(R.id.ll_pop_main);
		bt_photo_uploading = (Button) mDialog.getView(R.id.bt_photo_uploading);
		bt_this_uploading = (Button) mDialog.getView(R.id.bt_this_uploading);
		bt_cancel = (Button) mDialog.getView(R.id.bt_cancel);
		ImageView iv_user_portrait = (ImageView) mDialog.getView(R.id.iv_user_portrait);
		// A local preview is shown only when showUserPortrait names a file that exists.
		if(StringUtil.isNotBlank(showUserPortrait)){
			File file = new File(showUserPortrait);
			if(file.exists()){
				iv_user_portrait.setImageURI(Uri.fromFile(file));
			}
		}
		bt_photo_uploading.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDialog.dismiss();
				photo();
			}
		});
		
		// Gallery pick comes back as request 6 and goes to photoAlbum.
		bt_this_uploading.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDialog.dismiss();
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, 6);
			}
		});
		
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		
		ll_pop_main.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
	}
	
	/**
	 * 相机方式拍摄照片并上传
	 */
	public void photo(){
		try{
			Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			String sdcardState = Environment.getExternalStorageState();
			File file = null;
			// The photo goes to tempImage under external storage, named by the current
			// milliseconds with a .JPEG suffix. If storage is not mounted, file stays null and the
			// camera is not opened.
			String sdcardPathDir = Environment.getExternalStorageDirectory().getPath() + "/tempImage/";
			if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
				File fileDir = new File(sdcardPathDir);
				if (!fileDir.exists()) {
					fileDir.mkdirs();
				}
				file = new File(sdcardPathDir + System.currentTimeMillis() + ".JPEG");
			}
			if(file != null){
				photoUri = Uri.fromFile(file);
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(openCameraIntent, 0);
			}
		}catch(Exception e){
			MsgUtil.toastShort(this, R.string.portrait_update_error);//头像更新失败
			e.printStackTrace();
		}
	}
	
	/**
	 * 相册获取照片
	 * @param data
	 */
	private void photoAlbum(Intent data){
		if(data != null){
			Uri uri = data.getData();
			if(uri != null){
				String url = uri.toString();
				String path = null;
				if(cutOutHead(url).equals("file://") && url.indexOf(".jpg")>0){
					path = url.substring(7);
				}else{
					try{
						String[] proj = {MediaStore.Images.Media.DATA};  
						Cursor cursor = managedQuery(uri, proj, null, null, null);  
						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
						// An empty cursor or a null path is raised as an error; the catch then
						// toasts and closes the whole screen.
						if (!cursor.moveToFirst()) {
							throw new FileNotFoundException(url);
						}
						// 最后根据索引值获取图片路径
						path =  cursor.getString(column_index);
						if (path == null) {
							throw new FileNotFoundException(url);
						}
					}catch(Exception e){
						MsgUtil.toastShort(this,R.string.portrait_error);
						this.finish();
						return ;
					}
				}
				this.tailorImage(path);
			}
		}
	}
	
	/**
	  * 公共方法，截取String，主要针对file://
	 *
	 * @param imageurl
	 * @return
	 */
	public String cutOutHead(String imageurl) {
		return imageurl.substring(0, 7);
	}
	
	/**
	  * 压缩图片
	 */
	public void compressImg(Bitmap bitmap_max) {
		if (bitmap_max != null) {
			// Rebuilds the same path as joinUserPortraitName from user_id and update_time, so it
			// relies on that call having run.
			this_img_url = mImageDir + File.separator + user_id + update_time + ".jpg";
			if (saveMyBitmap(mImageDir, bitmap_max)) {
				uploading(this_img_url);
			}else{
				MsgUtil.toastShort(this, R.string.portrait_update_error);//头像更新失败
			}
		}
	}
	
	/**
	  * 保存bitmap到本地
	 */
	public boolean saveMyBitmap(String image_dir, Bitmap mBitmap) {
		// image_dir only decides which directory is created; the file itself is the this_img_url
		// field, so that field must point inside image_dir.
		File fileDir = new File(image_dir);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		File f = new File(this_img_url);
		// flag goes false on any create, flush or close failure. If the stream cannot be opened,
		// the method returns false before compressing.
		boolean flag = true;
		try {
			f.createNewFile();
		} catch (IOException e) {
			flag = false;
			System.out.println("在保存图片时出错：" + e.toString());
		}
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			flag = false;
			e.printStackTrace();
		}
		if (fOut == null) {
			return false;
		}
		
		// Quality 100 keeps the full JPEG quality; the file is named by the caller, not by this
		// method.
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			flag = false;
			e.printStackTrace();
		} finally {
			try {
				fOut.close();
			} catch (IOException e) {
				flag = false;
			}
		}
		
		return flag;
	}
	
	/**
	  * 执行上传
	 * @param this_img_url
	 */
	public void uploading(String this_img_url){
		// The progress dialog stays up on success and is dismissed by savePortrait once the server
		// call finishes.
		mLoadingProgressDialog.show();
		boolean b = NetUtil.isNetworkConnected(mContext);
		if (!b) {
			mLoadingProgressDialog.hide();
			MsgUtil.toastShort(mContext, "网络未连接，请检查网络");
		} else {
			mBizInterface.upload(this_img_url, new AjaxCallBack<String>() {
				@Override
				public void onLoading(long count, long current) {
				}
				@Override
				public void onSuccess(String text) {
					if (text != null) {
						// The avatar is updated only when the response has a non-blank file_url.
						// It is saved to preferences and GlobalApp before savePortrait, which
						// later reads it back from both mUser and GlobalApp.
						SyncUploadResp result = JSON.parseObject(text,SyncUploadResp.class);
						if (StringUtil.isNotBlank(result.getFile_url())) {
							mUser.setAvatar(result.getFile_url());
							SharePreferenceUtil.getInstance(UserInfoActivity.this).setUser(mUser);
							GlobalApp.getInstance().setUser(mUser);
							savePortrait();
						} else {
							MsgUtil.toastShort(UserInfoActivity.this, R.string.portrait_update_error);
							mLoadingProgressDialog.dismiss();
						}
					} else {
						MsgUtil.toastShort(UserInfoActivity.this, R.string.portrait_update_error);
						mLoadingProgressDialog.dismiss();
					}
				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					mLoadingProgressDialog.dismiss();
					MsgUtil.toastShort(UserInfoActivity.this, R.string.portrait_update_error);
				}
			});
		}
	}
	
	/**
	  * 更新头像
	 */
	public void savePortrait() {
		AsyncUtil.invoke(new SyncTask() {
			BaseResp resp = null;

			@Override
			public void work() throws Exception {
				// Sends the uploaded URL already stored on mUser to the server under the user's
				// id.
				resp = mBizInterface.editAvatar(mUser.getAvatar(), mUser.getId());
			}

			@Override
			public void onTaskComplete() {
				mLoadingProgressDialog.dismiss();
				if (resp.isFlag()) {
					// mUser is reread from GlobalApp, which uploading set to the updated user, and
					// the avatar view shows the new URL.
					mUser = GlobalApp.getInstance().getUser_2();
					BizUtil.statistics(UserInfoActivity.this, null, "update_user_portrait");
					if (StringUtil.isBlank(mUser.getAvatar())) {
						FrescoUtil.loadResImage(lv_singer_mage, R.drawable.default_picture);
					} else {
						FrescoUtil.loadImage(lv_singer_mage, mUser.getAvatar());
					}
				} else {
					MsgUtil.toastShort(UserInfoActivity.this, R.string.portrait_update_error);//头像更新失败
				}
			}

			public void onError(Exception ex) {
				MsgUtil.toastShort(UserInfoActivity.this, R.string.portrait_update_error);//头像更新失败
				mLoadingProgressDialog.dismiss();
			}
		});
		
	}
	
	/**
	 * 裁剪图片
	 */
	private void tailorImage(String imgUser){
		Intent intent = new Intent(this, CropImageActivity.class);
		intent.putExtra("image_url", imgUser);
		intent.putExtra("header_name", "图片裁剪");
		startActivityForResult(intent, 3);
	}
	
	/**
	 * 拼接头像文件名
	 */
	private void joinUserPortraitName(){
		// The timestamp has fourteen digits (yyyyMMddHHmmss), so user "42" gives "<image dir>/42"
		// + 14 digits + ".jpg". java.sql.Date extends java.util.Date, so the formatter accepts it.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		update_time = formatter.format(curDate);
		this_img_url = mImageDir + File.separator + user_id + update_time + ".jpg";
		Uri imageUri = Uri.parse("file:///" + this_img_url);
		Intent intentca = new Intent("com.android.camera.action.CROP");// Android自带的图片剪切intent，未启动
		intentca.putExtra("output", imageUri);
	}
	
	/**
	  * 清除webview的缓存
	 */
	public void clearWebViewCache() {
		// 删除webview数据库
		try {
			// Removes the two WebView database files by name; an exception here does not stop the
			// cache directory cleanup.
			this.deleteDatabase("webview.db");
			this.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 删除webview缓存目录
		File webViewCacheDir = new File(BizUtil.getWebViewCacheDir());
		if (webViewCacheDir.exists()) {
			FileUtil.delete(webViewCacheDir);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each onResume is paired with an onPause below so the analytics agent can time the page
		// session.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
