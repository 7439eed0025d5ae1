/*
 * Collects a file name, an author field and a description for a saved ring, then hands them back
 * through an android.os.Message supplied by the caller. show() builds the dialog from
 * pop_ring_save, fills the author box from the stored user and the name box from originalName.
 * Save sends the three strings as a String[] in Message.obj and hides the dialog, while Cancel
 * only hides it. KindToName turns the FILE_KIND_ constants into fixed English labels.
 */
package com.ralmetia.client.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.util.SharePreferenceUtil;

import java.util.ArrayList;

public class RingSaveDialog extends CustomDialog {
    /**
     * Maps 0 to 3 to "Music", "Alarm", "Notification" and "Ringtone"; any other value, such as -1
     * or 4, gives "Unknown".
     */
    public static String KindToName(int kind) {
        String kindName;
        switch (kind) {
            case FILE_KIND_MUSIC: {
                kindName = "Music";
                break;
            }

            case FILE_KIND_ALARM: {
                kindName = "Alarm";
                break;
            }

            case FILE_KIND_NOTIFICATION: {
                kindName = "Notification";
                break;
            }

            case FILE_KIND_RINGTONE: {
                kindName = "Ringtone";
                break;
            }

            default: {
                kindName = "Unknown";
                break;
            }
        }
        return kindName;
    }

    public static final int FILE_KIND_MUSIC = 0;
    public static final int FILE_KIND_ALARM = 1;
    public static final int FILE_KIND_NOTIFICATION = 2;
    public static final int FILE_KIND_RINGTONE = 3;

    private EditText mFilename;
    private ArrayList<String> mTypeArray;
    private String mOriginalName;
    private Context mContext;
    private Resources mResources;
    /**
     * Kind whose proposed name the name box is compared against; show() sets it to
     * FILE_KIND_RINGTONE.
     */
    private int mPreviousSelection;
    private String originalName;
    /**
     * Sent to its target when Save succeeds; its obj is replaced with the entered strings.
     */
    private Message mResponse;
    private CustomAlertDialog mDialog;
    private EditText et_diy;
    private EditText et_describe;

    /**
     * Leaves every field null; show() depends on the values the four-argument constructor sets.
     */
    public RingSaveDialog() {
    }

    public RingSaveDialog(Context context, Resources resources, String originalName, Message response) {
        mContext = context;
        mResources = resources;
        this.originalName = originalName;
        mResponse = response;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mContext, R.layout.pop_ring_save, Gravity.CENTER, true, true);
        mFilename = (EditText) mDialog.getView(R.id.filename);
        et_diy = (EditText) mDialog.getView(R.id.et_diy);
        et_describe = (EditText) mDialog.getView(R.id.et_describe);
        mOriginalName = originalName;
        // With no stored user the author box stays empty; otherwise a blank nick name falls back
        // to the user's mobile.
        if (SharePreferenceUtil.getInstance(mContext).getUser() != null) {
            if (StringUtil.isBlank(SharePreferenceUtil.getInstance(mContext).getUser().getNick_name())) {
                et_diy.setText(SharePreferenceUtil.getInstance(mContext).getUser().getMobile());
            } else {
                et_diy.setText(SharePreferenceUtil.getInstance(mContext).getUser().getNick_name());
            }
        }

        mPreviousSelection = RingSaveDialog.FILE_KIND_RINGTONE;
        // Passing false makes the name box always take originalName, whatever it held before.
        setFilenameEditBoxFromName(false);

        Button save = (Button) mDialog.getView(R.id.save);
        save.setOnClickListener(saveListener);
        Button cancel = (Button) mDialog.getView(R.id.cancel);
        cancel.setOnClickListener(cancelListener);
        mDialog.show();
    }

    private View.OnClickListener saveListener = new View.OnClickListener() {
        public void onClick(View v) {
            // A blank name shows a toast and returns with the dialog still open and nothing sent.
            if (!StringUtil.isNotBlank(mFilename.getText().toString())) {
                MsgUtil.toastShort(mContext, "名称不能为空");
                return;
            }

            // The receiver gets a fixed order: index 0 is the file name, 1 the author and 2 the
            // description.
            String[] param = new String[]{"", "", ""};
            param[0] = mFilename.getText().toString();
            param[1] = et_diy.getText().toString();
            param[2] = et_describe.getText().toString();
            mResponse.obj = param;

            // The dialog is hidden and IS_CLIP_COMPLETED set only after the message has been sent.
            mResponse.sendToTarget();
            mDialog.hide();
            AppConstant.IS_CLIP_COMPLETED = true;
        }
    };

    private View.OnClickListener cancelListener = new View.OnClickListener() {
        public void onClick(View v) {
            mDialog.hide();
        }
    };

    // Puts the original name into the file name box and moves the cursor to its end.
    // If onlyIfNotEdited is true, the box is only changed while it still holds the
    // name proposed for the previous selection.
    private void setFilenameEditBoxFromName(boolean onlyIfNotEdited) {
        if (onlyIfNotEdited) {
            CharSequence current = mFilename.getText();
            String proposed = mOriginalName + " " + mTypeArray.get(mPreviousSelection);
            if (!proposed.contentEquals(current))
                return;
        }

        mFilename.setText(mOriginalName);
        // Puts the cursor after the last character, e.g. at index 4 for "song".
        ViewUtil.editTextFocusIndex(mFilename, mFilename.getText().length());
    }

    @Override
    public void hide() {
        mDialog.hide();
    }
}
