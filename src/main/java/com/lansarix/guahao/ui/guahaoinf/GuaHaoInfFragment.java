/*
 * Shows the current user's GuaHao records in a pull-to-refresh list and lets the user open one or
 * cancel one. The loader calls UserService.getUserSubscribe off the main thread, refills the
 * shared items list and drops records whose state is "已作废". If nothing is left, showNoData puts
 * the empty text on the main thread. Tapping a row opens GuaHaoDetailActivity with that record. A
 * row's button goes through buttonlistener and a confirm dialog to UserService.cancelGuaHao. When
 * the server reports success, loader 1 is restarted, which runs onCreateLoader again and reloads
 * the list. Both click paths read from mAdapter, which exists only after createAdapter has run.
 */
package com.lansarix.guahao.ui.guahaoinf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.kevinsawicki.wishlist.SingleTypeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.PullRefreshItemListFragment;
import com.lansarix.common.ThrowableLoader;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.HttpConstant;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.GuaHao;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

import java.util.List;

/**
 * 挂号信息
 *
 */
public class GuaHaoInfFragment extends PullRefreshItemListFragment<GuaHao> {


    private OExRequest<JSONObject> cancelRequest;
    /**
     * Built in createAdapter and used by both click paths to turn a list position into a GuaHao.
     */
    GuaHaoInfAdapter mAdapter;
    private TextView tv;

    @Override
    public void configView(View view, Bundle savedInstanceState){
        super.configView(view, savedInstanceState);
        // Registers the inner list view, not the pull-to-refresh wrapper, for context menus.
        registerForContextMenu(mRefreshListView.getRefreshableView());
        // Empty-state TextView that showNoData fills in and attaches to the list.
        tv = finder.find(R.id.empty);
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Passes straight to the superclass; this fragment adds no context-menu handling of its
        // own.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu optionsMenu, MenuInflater inflater) {
        super.onCreateOptionsMenu(optionsMenu, inflater);
        ((BaseFragmentActvity)getActivity()).setCustomTitle("挂号信息");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position counts one row ahead of the adapter, so position 1 maps to adapter
        // item 0; buttonlistener gets its position without this shift.
        GuaHao guahao=mAdapter.getItem(position-1); //点击列表
        listItemClick(guahao);
    }

    @Override
    public String getErrorMessage(Exception exception) {
        return getResources().getString(R.string.quesiton_error_load);
    }

    /**
     * Sends the whole record to the detail screen under the key "guahao"; putSerializable only
     * accepts it because GuaHao is Serializable.
     */
    protected void listItemClick(GuaHao guahao) {
        Intent intent=new Intent(getActivity(),GuaHaoDetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("guahao",guahao);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Row button callback: when offline it shows the connection dialog, otherwise it asks for
     * confirmation before cancelling.
     */
    private GuaHaoInfAdapter.ButtonClickListener buttonlistener = new GuaHaoInfAdapter.ButtonClickListener() {
        @Override
        public void buttonOnClick(int position, View v) {
            GuaHao guaHao = mAdapter.getItem(position);
            if(!Common.isConnect(getActivity())){
                Common.Dialog(getActivity());
            }else{
                dialog(guaHao);
            }


        }
    };

    @Override
    protected SingleTypeAdapter<GuaHao> createAdapter(List<GuaHao> items) {
        // The items argument is not used; the adapter is built from the row layout and the button
        // listener, and it is also kept in mAdapter.
        mAdapter = new GuaHaoInfAdapter(this.getActivity(), R.layout.item_guahao_list_inf_his_layout, buttonlistener);
        return mAdapter;
    }

    @Override
    public PullToRefreshBase.Mode getMode() {
        // Only pulling down from the top triggers a refresh.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public Loader<List<GuaHao>> onCreateLoader(int loaderId, Bundle args) {

        // The loader works on the fragment's own items list, so whatever loadData returns is that
        // same list object.
        return new ThrowableLoader<List<GuaHao>>(getActivity(), items) {
            @Override
            public List<GuaHao> loadData() throws Exception {
                if(!Common.isConnect(getActivity())) {
                    Common.Dialog(getActivity());
                    // When offline the list is returned unchanged, so the previous rows stay on
                    // screen.
                    return items;
                } else {
                    Response<JSONObject> response = UserService.getUserSubscribe(HttpConstant.getNumber(), CodeCookieHttp.COOKIE);
                    // Cleared before checking success, so a failed request ends with an empty list
                    // and the "暂无数据" message.
                    items.clear();
                    if(response.isSuccess()){
                        JSONArray json = response.result.getJSONArray("data");
                        if(json.size() != 0) {
                            List<GuaHao> itemList = JSON.parseArray(json.toJSONString(), GuaHao.class);
                            for (GuaHao g : itemList) {
                                // Keeps only records not in the "已作废" state; for example, three
                                // records with one voided give two rows.
                                if (!g.getState().equals("已作废")) {
                                    items.add(g);
                                }
                            }
                            // If every record was voided, the method falls through to showNoData.
                            if (items.size() != 0) {
                                return items;
                            }
                        }
                    }
                    // Reached when the request fails, the data array is empty, or all records were
                    // filtered out.
                    showNoData();
                    return items;
                }
            }
        };
    }

    /**
     * Shows "暂无数据". The loader runs in the background, so the views change on the main thread.
     */
    private void showNoData() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv.setText("暂无数据");
                mRefreshListView.setEmptyView(tv);
            }
        });
    }

    /**
     * Confirmation dialog for one record. The positive button queues the cancel request using the
     * record's stateurl and the session cookie, then closes the dialog without waiting for the
     * reply.
     */
    protected void dialog(final GuaHao guaHao) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认取消吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getActivity(), "请求服务器超时！！请稍候再试！！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        // An empty JSON reply counts as a server fault. Any "data" value other
                        // than the two handled strings shows no message.
                        if(response.size()!=0){
                            String str=response.get("data").toString();
                            if("取消成功".equals(str)){
                                // Restarting loader 1 with this fragment as its callbacks reloads
                                // the list, so it shows the record's new state.
                                getLoaderManager().restartLoader(1,null,GuaHaoInfFragment.this);
                                Toast.makeText(getActivity(),"取消成功！！",Toast.LENGTH_SHORT).show();
                            }else if("取消失败".equals(str)){
                                Toast.makeText(getActivity(),"取消失败！！",Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(getActivity(),"服务端异常！！",Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                cancelRequest = UserService.cancelGuaHao(guaHao.getStateurl(), CodeCookieHttp.COOKIE, listener);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
