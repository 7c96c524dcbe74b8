/*
 * Lists the school's dishes page by page and lets the user pick dishes for a recipe, delete
 * dishes, or open DishesAddActivity. initData reads the meal type, the date and an optional
 * existing recipe from the intent, and wires the adapter and refresh manager. It then subscribes
 * to RxBus code 209, so a newly added dish reloads page one, and loads page one. getData requests
 * a page of GET_MENUS_LIST, marks dishes already in the passed recipe with their counts, and
 * either replaces or appends the adapter data; curPage and maxPage carry the paging state between
 * calls. Submit sends the adapter's selection with ADD_OR_UPDATE_RECIPE, and a removal goes
 * through a confirm dialog before DELETE_MENUS.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.DishesInfo;
import com.example.feng.mylovelookbaby.mvp.model.RecipesInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.DishesListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.NetConstant;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DishesListActivity extends BaseActivity{
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    /**
     * curPage is the last page loaded. maxPage starts at 10 and is replaced by the server's total
     * page count whenever onPageResult runs.
     */
    private int curPage = 1, maxPage = 10;

    User user;
    PreferencesUtil preferenceUtil;

    DishesListAdapter adapter;

    /**
     * Recipe type read from the "type" extra, or 1 when it is absent; addDishes sends it
     * unchanged.
     */
    int type = 1;
    String date;
    /**
     * The recipe being edited, from the "recipes" extra. It is null when creating, in which case
     * no counts are preselected and no id is sent.
     */
    RecipesInfo selectedData;
    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_dishes_list;
    }

    @Override
    protected void initData() {
        type= getIntent().getIntExtra("type",1);
        date= getIntent().getStringExtra("date");
        selectedData=(RecipesInfo) getIntent().getSerializableExtra("recipes");
        preferenceUtil = new PreferencesUtil(this);
        user = preferenceUtil.getUser();
        // As in DishesAddActivity, a user without an id triggers loginOutTime, but setup
        // continues.
        if(MyCommonUtil.isEmpty(user.getId())){
            loginOutTime();
        }
        adapter= new  DishesListAdapter(this);
        adapter.setOnItemClickListener(new DishesListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(DishesInfo albumInfo, int position) {

            }

            @Override
            public void addClick(DishesInfo info, int position) {

            }

            @Override
            public void removeClick(DishesInfo info, int position) {
                // The numeric id is turned into a string because deteDishes sends it as the
                // menuIds value.
                deteDishes(info.getId()+"");
            }
        });
        new FRefreshManager(this, adapter, frefreshLayout)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Shows the loading footer before the request; getData may replace it at
                        // once with the no-more footer when the last page is already loaded.
                        adapter.showLoadMoreLoding();
                        getData(false);
                    }
                }).build();
        // Reloads page one whenever code 209 arrives, which DishesAddActivity posts after adding a
        // dish. The subscription is tied to this activity's lifecycle through RxLifecycleCompact.
        RxBus.getDefault().toObservableWithCode(209, String.class).compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String data) throws Exception {
                        getData(true);
                    }
                });
        getData(true);
    }

    @OnClick({R.id.back_btn, R.id.add_btn,R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(DishesAddActivity.class);
                break;
            case R.id.submit_btn:
                // The selection comes back as one string built by the adapter and is sent
                // unchanged as the "map" field; an empty selection stops here with a toast.
                String selectData = adapter.getSelectedList();
                if(MyCommonUtil.isEmpty(selectData)){
                    showShortToast("您没有选择任何菜品");
                    return;
                }
                addDishes(selectData);
                break;
        }
    }
    /**
     * Loads page one when isRefresh is true, otherwise the page after curPage. Example: with
     * curPage 3 and maxPage 4 it requests pageNo 4, success raises curPage to 4, and the next
     * load-more stops at the check below with the no-more footer. curPage only moves on success,
     * so a failed page is requested again on the next load-more.
     */
    public void getData(final boolean isRefresh) {
        if (!isRefresh && curPage >= maxPage ) {
            adapter.showLoadMoreNone();
            return;
        }
        JSONObject json = new JSONObject();
        final JSONObject jsonmap = new JSONObject();
        try {
            jsonmap.put("orderBy","createTime");
            jsonmap.put("order","desc");
            // pageSize is sent as the string "20", while pageNo is sent as a number.
            jsonmap.put("pageSize", "20");
            jsonmap.put("pageNo", isRefresh ? 1 : curPage + 1);
            json.put("requestCode", "GET_MENUS_LIST");
            json.put("page", jsonmap.toString());
            json.put("schoolId",user.getSchoolId());
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        OkGo.<List<DishesInfo>>post(NetConstant.SERVER_IP)
                .tag(getViewTag())
                .upJson(json)
                .execute(new MyCallback<List<DishesInfo>>(this) {
                    @Override
                    public void onSuccess(List<DishesInfo> albumInfos, Call call, Response response) {
                        try {
                            // Marks dishes already in the edited recipe with their saved counts.
                            // This matching runs on every page that arrives.
                            if(selectedData!=null){
                                // Nested scan: every relation id is compared with every dish on
                                // the page, and each match copies that relation's menu count into
                                // selectNumber. Dishes without a matching relation keep their
                                // existing selectNumber.
                                for(int i = 0 ;i<selectedData.getRelation().size();i++){
                                    int id =selectedData.getRelation().get(i).getMenu().getId();
                                    for(int j = 0 ;j<albumInfos.size();j++){
                                        if(id==albumInfos.get(j).getId()){
                                            albumInfos.get(j).setSelectNumber(selectedData.getRelation().get(i).getMenuCount());
                                            Log.e("111", "onSuccess: 相等的是"+albumInfos.get(j).getId()+"--"+albumInfos.get(j).getName()+"数量："+ albumInfos.get(j).getSelectNumber());
                                        }
                                    }
                                }
                            }
                            // A refresh replaces the adapter data and resets curPage to 1, however
                            // far the list was scrolled; a load-more appends the page and advances
                            // curPage.
                            if (isRefresh) {
                                curPage = 1;
                                adapter.setNewData(albumInfos);
                                frefreshLayout.refreshComplete();
                            } else {
                                curPage++;
                                adapter.addData(albumInfos);
                                adapter.showLoadMoreEnd();
                            }
                        } catch (Exception e) {
                            LogUtil.e("DishesListActivity.java", "onSuccess(行数：142)-->>[albumInfos, call, response]" + e);
                        }
                    }

                    @Override
                    public void onPageResult(ResultModle.PageResult result) {
                        super.onPageResult(result);
                        // Updates the bound that the next load-more call checks against curPage.
                        maxPage = result.getTotalPage();
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        try {
                           showShortToast("错误代码：" + code + "," + msg);
                            // An error closes whichever indicator the request opened, either the
                            // pull-to-refresh spinner or the load-more footer, and leaves curPage
                            // unchanged.
                            if (isRefresh) {
                                frefreshLayout.refreshComplete();
                            } else {
                                adapter.showLoadMoreEnd();
                            }
                        } catch (Exception e) {
                            LogUtil.e("DishesListActivity.java", "onMyError(行数：173)-->>[code, errorMsg]" + e);
                        }
                    }
                });

    }


    /**
     * Saves the recipe for the date and type from the intent, with foodmap as its dish selection.
     * The recipe fields go as a JSON string under "object", while foodmap sits beside them as
     * "map".
     */
    public void addDishes( String foodmap){
        JSONObject json = new JSONObject();
        final JSONObject jsonmap = new JSONObject();
        try {
            if(selectedData != null) {
                // id is sent only when a recipe was passed in through the "recipes" extra.
                jsonmap.put("id", selectedData.getId());
            }
            // Concatenating with "" turns the school id into a string before getTextString.
            jsonmap.put("schoolId",MyCommonUtil.getTextString(user.getSchoolId()+""));
            jsonmap.put("date", date);
            jsonmap.put("type", type);
            json.put("requestCode","ADD_OR_UPDATE_RECIPE");
            json.put("object",jsonmap.toString());
            json.put("map",foodmap);
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        OkGo.<String>post(NetConstant.SERVER_IP)
                .tag(getViewTag())
                .upJson(json)
                .execute(new MyCallback<String>(this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("添加成功");
                        // Posts code 210 for any subscriber and closes the screen straight away.
                        RxBus.getDefault().postWithCode(210, "添加成功");
                        finishActivity();
                    }
                });

    }
    /**
     * Asks for confirmation first; the request is sent only from the dialog's submit callback,
     * with foodid as menuIds.
     */
    private void deteDishes(final String  foodid) {
        new ShowDialogUtil(this).showDialog("您确定要删除吗？", null, new OnDialogSelectListener.OnSubmitListener() {
            @Override
            public void onSubmitListener() {
                JSONObject json = new JSONObject();
                try {
                    json.put("requestCode", "DELETE_MENUS");
                    json.put("menuIds", foodid);
                } catch (Exception e) {
                    LogUtil.e("SchoolListPresenter.java", "删除食物库中食物参数异常" + e);
                }
                // Uses a plain StringCallback rather than MyCallback, so the result_code in the
                // body is read in onSuccess below.
                OkGo.<String>post(NetConstant.SERVER_IP)
                        .tag(getViewTag())
                        .upJson(json)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.e("11111", "onSuccess: 结果s:" + s);
                                try {
                                    JSONObject resultjson = new JSONObject(s);
                                    int resultCode = resultjson.getInt("result_code");
                                    // Only result_code 0 shows the success toast and reloads the
                                    // list. Other codes, and bodies that fail to parse, show a
                                    // failure toast.
                                    if (resultCode==0) {
                                        showShortToast("删除成功");
                                        getData(true);
                                    } else {
                                        showShortToast("删除失败");
                                    }
                                } catch (JSONException e) {
                                    Log.e("111", "onSuccess: 删除食物库中食物结果异常：" + e);
                                    showShortToast("删除失败");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // A network failure shows the same failure toast as a non-zero
                                // result code.
                                showShortToast("删除失败");
                            }
                        });
            }
        });
    }
}
