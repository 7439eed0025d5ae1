/*
 * Shows a one-step subscription screen for a mobile number and submits it through
 * IBizInterface.openSet. The mobile, resource, fee and display flags come from the launching
 * Intent in initData. When show_verify_code is set, a verification-code section is shown, and its
 * button requests an SMS code through sendSms. When show_confirm is set, the sure button first
 * opens RingTwoConfirmDialog, whose callback re-enters through onCallBack to run openSet. The
 * TipDialog shown after a successful order also reports back through onCallBack, where types 0 and
 * 1 close the activity.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.BaseActivity;
import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.SendSmsResp;
import com.ralmetia.client.access.model.resp.SetCrbtResp;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;
import com.ralmetia.client.ui.view.RingTwoConfirmDialog;
import com.ralmetia.client.ui.view.TipDialog;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * VIP用户一键开通
 */
public class VipUserActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, OnEditTextChangedListener, OnCallBackListener<Integer, Integer> {
	private LinearLayout ll_header_left;

	private TextView tv_header_title;

	private LinearLayout ll_verify_code;

	private TextView tv_mobile;
	private EditText et_verify_code; //验证码
	private LinearLayout ll_clear_verify_code; //清除验证码
	private Button btn_get_verify_code; //获取验证码

	private TextView tv_fee;//资费

	private Button btn_sure = null;
	
	private IBizInterface mBizInterface; //业务接口
	
	private String mobile;
	/**
	 * Starts as the Intent's value and is passed unchanged to the confirm dialog; openSet
	 * overwrites it with the typed code only when the code section is shown.
	 */
	private String verify_code;
	/**
	 * Defaults to 0 when the Intent carries no resource_type.
	 */
	private Integer resource_type;
	private String resource_id;
	private String fee;
	private boolean show_verify_code;
	private boolean show_confirm;
	/**
	 * Expected to hold three '|'-separated parts, which the sure button splits apart to fill the
	 * confirm dialog.
	 */
	private String confirm_msg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_vip_user);
		
		// initData uses views looked up in initView, so initView must run before initData.
		init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		mLoadingProgressDialog = new LoadingProgressDialog(this,true);
		
		mBizInterface = BizInterfaceFactory.getBizInterface(this);

		ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
		tv_header_title = (TextView) findViewById(R.id.tv_header_title);

		ll_verify_code = (LinearLayout) findViewById(R.id.ll_verify_code);
		tv_mobile = (TextView) findViewById(R.id.tv_mobile);
		et_verify_code = (EditText) findViewById(R.id.et_verify_code);
		ll_clear_verify_code = (LinearLayout) findViewById(R.id.ll_clear_verify_code);
		btn_get_verify_code = (Button) findViewById(R.id.btn_get_verify_code);

		tv_fee = (TextView) findViewById(R.id.tv_fee);

		btn_sure = (Button) findViewById(R.id.btn_sure);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		//获取传入的值
		Intent intent = getIntent();
		mobile = intent.getStringExtra("mobile");
		verify_code = intent.getStringExtra("verify_code");
		resource_type = intent.getIntExtra("resource_type", 0);
		resource_id = intent.getStringExtra("resource_id");
		fee = intent.getStringExtra("fee");
		show_verify_code = intent.getBooleanExtra("show_verify_code", false);
		show_confirm = intent.getBooleanExtra("show_confirm",false);
		confirm_msg = intent.getStringExtra("confirm_msg");
		
		tv_header_title.setText(R.string.vip_user_title);
		ll_header_left.setOnClickListener(this);

		// Listeners for the code section are registered only when it is visible, so a hidden
		// section never reacts to input.
		if(show_verify_code){
			ll_verify_code.setVisibility(View.VISIBLE);
			
			tv_mobile.setText(getString(R.string.txt_mobile) + mobile);
			
			et_verify_code.setOnEditorActionListener(this);
			// The watcher reports text changes back to afterTextChanged, which toggles the clear
			// button.
			et_verify_code.addTextChangedListener(new EditTextWatcher(this));
			ll_clear_verify_code.setOnClickListener(this);
			btn_get_verify_code.setOnClickListener(this);
		}
		else{
			ll_verify_code.setVisibility(View.GONE);			
		}
		
		String fee_info = mContext.getString(R.string.txt_fee) + fee;
		tv_fee.setText(fee_info);

		btn_sure.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_header_left:
				finish();
				break;
			case R.id.ll_clear_verify_code:
				// Clearing the field also fires the watcher, so the clear button follows the
				// now-empty text.
				et_verify_code.setText(null);
				ViewUtil.requestFocus(et_verify_code);
				break;
			case R.id.btn_get_verify_code:
				ViewUtil.disableButton(view,btn_get_verify_code);
				sendSms();

				BizUtil.monitorNumber(this,et_verify_code);
				
				break;
			case R.id.btn_sure:
				if(show_confirm){
					// split takes a regex, and the character class makes '|' literal, so "A|B|C"
					// yields ["A","B","C"].
					String[] confirm_msgs = confirm_msg.split("[|]");
					// The third part has literal backslash-r-backslash-n sequences turned into
					// real newlines and hyphens turned into spaces, so "x\r\ny-z" becomes "x", a
					// line break, then "y z"; the dialog calls back into onCallBack.
					RingTwoConfirmDialog ringTwoConfirmDialog = new RingTwoConfirmDialog(this, confirm_msgs[0], mobile, verify_code, "        " + confirm_msgs[1], "温馨提示：\n" + confirm_msgs[2].replace("\\r\\n", "\n").replace("-", " "), this);
					ringTwoConfirmDialog.show();
				}
				else{
					openSet();
				}
				break;
		}
	}
	
	/**
	 * 发送验证码
	 */
	public void sendSms(){
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			// Filled in work() and read in onTaskComplete, which runs after work() has finished.
			SendSmsResp resp = null;
			@Override
			public void work() throws Exception {
				resp = mBizInterface.sendSms(mobile, resource_type, resource_id, EnumOrderFromType.一次订购.getValue());
			}

			@Override
			public void onTaskComplete() {
				// isFlag reports whether the request itself succeeded; when it fails, the server's
				// message is shown instead of the fixed success text.
				if(resp.isFlag()){
					MsgUtil.toastShort(VipUserActivity.this,R.string.send_succeed);
				}
				else{
					MsgUtil.toastShort(VipUserActivity.this,resp.getMsg());
				}
			}

			@Override
			public void onError(Exception ex) {
				MsgUtil.toastShort(VipUserActivity.this,R.string.send_error);
			}
		});
	}

	/**
	 * 一键开通
	 */
	public void openSet(){
		if(show_verify_code){
			// Validation failure shakes the field and returns before the loading dialog is shown,
			// so no request is made.
			verify_code = et_verify_code.getText().toString();
			if (!BizUtil.checkVerifyCode(this,verify_code,et_verify_code)) {
				ViewUtil.selectFrameShake(this, et_verify_code); //输入框抖动
                return;
			}
		}

		// The dialog is dismissed in both onTaskComplete and onError, so it does not stay on
		// screen after either outcome.
		mLoadingProgressDialog.show();
		
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			SetCrbtResp resp = null;
			@Override
			public void work() throws Exception {
				resp = mBizInterface.openSet(mobile, verify_code, resource_type, resource_id, EnumOrderFromType.一次订购.getValue());
			}

			@Override
			public void onTaskComplete() {
				mLoadingProgressDialog.dismiss();
				// isFlag covers the request, and isSucceed covers the order outcome; only a
				// successful order shows the TipDialog, whose callback may close this screen.
				if(resp.isFlag()){
					if(resp.isSucceed()){
						TipDialog dialog = new TipDialog(VipUserActivity.this, "        " + resp.getShow_msg(),
								null, VipUserActivity.this);
						dialog.show();
					}
					else{
						MsgUtil.toastLong(VipUserActivity.this, resp.getShow_msg());
					}
				}
				else{
					MsgUtil.toastLong(VipUserActivity.this, resp.getMsg());
				}
			}

			@Override
			public void onError(Exception ex) {
				// A failed call only hides the loading dialog and shows no message.
				mLoadingProgressDialog.dismiss();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking needs onResume and onPause paired on every visible period of the
		// activity.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Pressing the keyboard's Go action takes the same path as tapping the sure button,
		// including the confirm dialog.
		if(actionId == EditorInfo.IME_ACTION_GO){
			//立即订购
			btn_sure.performClick();
		}
		// Returning false leaves the event unconsumed, so the default editor handling still runs.
		return false;
	}

	@Override
	public void afterTextChanged(String value) {
		ViewUtil.toggleView(value,ll_clear_verify_code);
	}

	@Override
	public void onCallBack(Integer type, Integer[] param) {
		// The confirm dialog's second-step callback submits the order through the same validation
		// path as a direct tap.
		if(type == EnumSetCrbtCallBackType.设彩铃第二步.getValue()){
			openSet();
		}
		else if(type == 0 || type == 1){
			finish();
		}
	}
}
