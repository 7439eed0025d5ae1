/*
 * Lists search keyword hints and hands the tapped keyword to a listener supplied by the caller.
 */
package com.ralmetia.client.adapter;

import android.content.Context;
import android.view.View;

import com.ralmetia.base.core.adapter.MyBaseAdapter;
import com.ralmetia.base.core.adapter.ViewHolder;
import com.ralmetia.client.R;

import java.util.List;

public class SearchKeywordsHintAdapter extends MyBaseAdapter<String> {

    /**
     * May be null, in which case taps are ignored.
     */
    private OnSerachHintItemClickListener mListener;

    public SearchKeywordsHintAdapter(Context context, List<String> mList, int itemLayoutId, OnSerachHintItemClickListener listener) {
        super(context, mList, itemLayoutId);
        mListener = listener;

    }

    @Override
    public void convert(ViewHolder holder, final String item) {
        holder.setText(R.id.tv_search_hint_name, item);

        // The listener is rebound on each bind, so a recycled row reports the string it currently
        // shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Receives the hint string exactly as it was shown in the row.
     */
    public interface OnSerachHintItemClickListener {
        void onItemClick(String value);
    }
}
