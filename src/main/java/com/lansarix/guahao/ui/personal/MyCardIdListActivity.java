/*
 * Lists the user's cards and lets one be cancelled. The card list from UserService.getUserCardId
 * becomes adapter rows holding a position label and the "cardId". In parallel, each "cardIdv" is
 * stored at the same index in cardIds. A row's button opens a confirmation dialog, and confirming
 * sends the cardIdv at that position to cancelCardId. On the success text the activity restarts
 * itself, which reloads the list.
 */
package com.lansarix.guahao.ui.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的卡号列表
 *
 */
public class MyCardIdListActivity extends BaseFragmentActvity{
	private ListView card_list;
	/**
	 * Parallel to list_cardId by index. It holds the cardIdv values used for cancelling, while the
	 * rows display cardId.
	 */
	private List<String> cardIds = new ArrayList<String>();
	private ArrayList<HashMap<String, Object>> list_cardId;
	OExRequest<JSONObject> userCardId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycardid_list_layout);
		setCustomTitle("我的卡号");
		setCustomerBack();
		initData();
	}

	private void initData() {
		card_list = (ListView) findViewById(R.id.card_list);
		cardAdapter();
	}
	
	/**
	 * The adapter reports the row position, which selects both the dialog's label and the cardIds
	 * entry.
	 */
	private MyCardIdAdapter.CardClickListener buttonlistener = new MyCardIdAdapter.CardClickListener() {

		@Override
		public void cardOnClick(int position, View v) {
			dialog(position);
		}
	};

	private void cardAdapter(){
		if (!Common.isConnect(this)) {// 判断网络是否连接
			Common.Dialog(this);
		} else {
			HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
				@Override
				public void onResponse(JSONObject response) {
						    try{
							    // fastjson's getJSONArray returns null for a missing key, and the
							    // size call then throws into the catch below. An empty array
							    // leaves the list with no adapter.
							    JSONArray jsonArray = response.getJSONArray("data");
							if(jsonArray.size() != 0){
							    JSONObject all = null;
							    list_cardId = new ArrayList<HashMap<String, Object>>();
							    // Row i takes label number[i], so the first card gets the first
							    // label.
							    String[] number = { "诊卡1:", "诊卡2:", "诊卡3:", "诊卡4:", "诊卡5:" };
							    for (int i = 0; i < jsonArray.size(); i++) {
								HashMap<String, Object> map = new HashMap<String, Object>();
							   all = jsonArray.getJSONObject(i);
							   String cardId = all.getString("cardId");
							   String cardIdv = all.getString("cardIdv");
							   map.put("tv_number", number[i]);
							   map.put("cardId", cardId);
							   cardIds.add(cardIdv);
							   list_cardId.add(map);
							    }
							    // The keys "tv_number" and "cardId" map in order onto the two
							    // TextViews of the item layout.
							    MyCardIdAdapter adapter = new MyCardIdAdapter(MyCardIdListActivity.this,list_cardId,
								    R.layout.item_list_mycard, new String[] { "tv_number", "cardId"}, new int[] {
								    R.id.tv_number, R.id.tv_cardId},buttonlistener);
							    card_list.setAdapter(adapter);
							}
						    }catch(Exception e){
							e.printStackTrace();
						    }
				}

				@Override
				public void onErrorResponse(VolleyError error) {
					super.onErrorResponse(error);
				}
			};
			userCardId = UserService.getUserCardId(CodeCookieHttp.COOKIE, listener);
		}

	}
	
	protected void dialog(final int position) {  
	   	 // Positions are zero-based, so row 0 is called card 1 in the message.
	   	 int nu = position + 1;
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);  
	        builder.setMessage("确定要取消诊卡"+nu+"吗？");  
	  
	        builder.setTitle("提示");  
	        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {  
	            public void onClick(DialogInterface dialog, int which) {  
	            	// The cancel endpoint is fixed here, not taken from a server response.
	            	String url = "http://www.hospital.example/app/cancelSetmainCard.jspx";
	    			// Read when the button is pressed, so cardIds must already hold the entry that
	    			// the list response added for this row.
	    			String cardId = cardIds.get(position);
	    			HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class){
	    			    @Override
	    			    public void onResponse(JSONObject response) {
	    				if(response.size() != 0){
	    				    String str = response.get("data").toString();
	    				    // Success restarts this activity and finishes the old one, which
	    				    // fetches the list again. An empty response shows nothing.
	    				    if(str.equals("取消成功")){
	    				    	Intent intent = new Intent(MyCardIdListActivity.this, MyCardIdListActivity.class);
								startActivity(intent);
								finish();
	    				    }else if(str.equals("取消失败")){
	    				    	handleError("取消失败！！");
	    				    }else{
	    				    	handleError("网络异常！！");
	    				    }
	    				}
	    			    }
	    			    
	    			    @Override
	    			    public void onErrorResponse(VolleyError error) {
	    				super.onErrorResponse(error);
	    			    }
	    			};
	    			if (!Common.isConnect(MyCardIdListActivity.this)) {// 判断网络是否连接
	    			    Common.Dialog(MyCardIdListActivity.this);
	    			} else {
	    			    // The cancel request reuses the userCardId field.
	    			    userCardId = UserService.cancelCardId(cardId, CodeCookieHttp.COOKIE, url, listener);
	    			}
	                // The dialog closes whether or not the request was sent.
	                dialog.dismiss();  
	            }  
	        });  
	        builder.setNegativeButton("取消",  
	                new android.content.DialogInterface.OnClickListener() {  
	                    public void onClick(DialogInterface dialog, int which) {  
	                        dialog.dismiss();  
	                    }  
	                });  
	        builder.create().show();  
	}  
}
