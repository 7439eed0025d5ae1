/*
 * Lists local ringtones grouped under a first-character header row, with a divider drawn only
 * between rows of the same group. getView works out the grouping by comparing each row's first
 * character with the rows before and after it. This only works if rows with the same first
 * character sit next to each other in the list.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.R;

import java.util.List;

public class MusicAdapter extends BaseAdapter {

    private String TAG = MusicAdapter.class.getSimpleName();

    private LayoutInflater mInflater;
    private Activity mActivity;
    private List<LocalRingInfo> mLocalRingInfos;

    public MusicAdapter(Activity act, List<LocalRingInfo> localRingInfos) {
        mActivity = act;
        mLocalRingInfos = localRingInfos;
        mInflater = LayoutInflater.from(act);
    }

    @Override
    public int getCount() {
        return mLocalRingInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives null for every row; getView reads the list directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LogUtil.info(TAG, "pisition:" + position);

        // A new row is inflated on every call instead of reusing convertView. The header and
        // divider therefore start visible, and the code below only needs to hide them, never to
        // show them again.
        convertView = mInflater.inflate(R.layout.sound_item_a, null);


        RelativeLayout rl_key = (RelativeLayout) convertView.findViewById(R.id.rl_key);
        TextView tv_key = (TextView) convertView.findViewById(R.id.tv_key);
        TextView sound_item_name = (TextView) convertView.findViewById(R.id.sound_item_name);
        View view_line = convertView.findViewById(R.id.view_line);

        // The header shows only for the first row of a run. For example, with first characters A,
        // A, B, the header shows at positions 0 and 2 and is hidden at position 1.
        if (position > 0 && mLocalRingInfos.get(position - 1).getmFirstChar().equals(mLocalRingInfos.get(position).getmFirstChar())) {
            rl_key.setVisibility(View.GONE);
        }

        // The divider is hidden on the last row of each run and on the final row. With A, A, B it
        // shows only at position 0: position 1 is followed by B, and position 2 is the last row.
        if ((position < mLocalRingInfos.size() - 1 && !mLocalRingInfos.get(position).getmFirstChar().equals(mLocalRingInfos.get(position + 1).getmFirstChar())) || position == mLocalRingInfos.size() - 1){
            view_line.setVisibility(View.GONE);
        }

        tv_key.setText(mLocalRingInfos.get(position).getmFirstChar());
        sound_item_name.setText(mLocalRingInfos.get(position).getName());

        return convertView;
    }

}
