/*
 * Shows a list of sample product rows under a header. initData builds ten rows of string maps and
 * binds them to a OneExpandAdapter.
 */
package com.ralmetia.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ralmetia.client.R;
import com.ralmetia.client.adapter.OneExpandAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 管理我的彩铃
 */
public class ManageMineCrbtActivity extends BaseWithHeaderActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_mine_crbt);

        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        requestData();
    }


    private void requestData() {
        //测试用
        ArrayList<HashMap<String,String>> datas = new ArrayList<>();
        // Ten rows are built; for example, i = 3 gives a price of "2003" and a num of "297", with
        // a discount of "9" on every row.
        for(int i = 1;i<= 10;i++) {
            HashMap<String, String> item = new HashMap<>();
            item.put("phoneType", "HTC-M" + i);
            item.put("discount", "9");
            item.put("price", (2000 + i) + "");
            item.put("time", "2016020" + i);
            item.put("num", (300 - i) + "");
            datas.add(item);
        }
        ListView lvProduct = (ListView) findViewById(R.id.lv_products);

        View header = View.inflate(this,R.layout.layout_listview_header_manage_mine_crbt,null);
        // The header is added before setAdapter because older platform versions reject
        // addHeaderView once an adapter is set.
        lvProduct.addHeaderView(header);

        OneExpandAdapter adapter = new OneExpandAdapter(this, datas);
        lvProduct.setAdapter(adapter);
    }

}
