/*
 * Lets the user pick a place on a map and hands it back to the launching screen as an activity
 * result. Once permissions are granted, a single device location fix centres the map and starts a
 * paged nearby POI search, whose results fill the first list. Typing a keyword and pressing the
 * editor action instead runs a suggestion search inside the located city, and its results fill the
 * second list. Both lists share the selected index poInt, and each adapter copies the checked
 * row's name and address while drawing it. Row taps, location fixes and suggestion results all
 * overwrite the coordinates that are sent back.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.BaiDuLocation.LocationUtil;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements load-more to fetch further pages of nearby results, and the editor-action listener to
 * start keyword searches from the input field.
 */
public  class MapActivity extends BaseActivity implements  OnRefreshLoadMoreListener, TextView.OnEditorActionListener {


    /**
     * A new instance is created on every getLocation call; it is stopped after its first
     * successful fix and again in onDestroy.
     */
    LocationUtil locationUtil;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.list_view)
    ListView ackUserListView;
    @BindView(R.id.list_views)
    ListView ackUserListViews;

    @BindView(R.id.tv_left)
    TextView tv_left;


    @BindView(R.id.send_gridview)
    TextView send_gridview;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_positioning)
    TextView tv_positioning;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * The last chosen point; it is the centre for getPost and the coordinates returned by
     * sendLocation.
     */
    private double latitude;
    private double longitude;


    private AckUserAdapter userAdapter;
    /**
     * The same list instance is handed to AckUserAdapter, so changes show up after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    private List<PoiInfo> allPoi=new ArrayList<>();
    /**
     * Each suggestion result replaces this reference, which is why a fresh AckUserAdapters is
     * built for every result.
     */
    private List<SuggestionResult.SuggestionInfo> allSuggestions=new ArrayList<>();
    private AckUserAdapters userAdapters;
    /**
     * Filled as a side effect of an adapter's getView for the checked row, not by the click
     * handlers.
     */
    private String address;
    private String name;
    /**
     * Index of the checked row in whichever list is visible; new locations and new keyword
     * searches reset it to 0 so the first row starts out checked.
     */
    private int poInt=0;
    /**
     * Zero-based page of the nearby search; page 0 replaces the list, while higher pages append to
     * it.
     */
    private int page=0;
    private PoiSearch poiSearch;
    private SuggestionSearch suggestionSearch;


    /**
     * Comes from the last location fix and scopes the keyword suggestion search.
     */
    private String city;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
       // Pan mode moves the window instead of resizing it when the keyboard opens, so the map
       // keeps its size.
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        et_phone.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only load-more paging is used; with refresh disabled, onRefresh is never triggered by a
        // pull.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        // baiduMap must be set before any showMap call, and showMap is only reached from later
        // callbacks.
        baiduMap = bmapView.getMap();
        poiSearch = PoiSearch.newInstance();
        suggestionSearch = SuggestionSearch.newInstance();

        userAdapter = new AckUserAdapter(this, allPoi);
        ackUserListView.setAdapter(userAdapter);

        // Location is requested only from the granted callback, so no map centring or nearby
        // search happens before permission.
        permissions(  "多个权限", permissions, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {

                getLocation();

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                if(ActivityCompat.shouldShowRequestPermissionRationale(MapActivity.this,
                        deniedPermissions.get(0))){
                }
            }
        });

        // Nearby search results arrive here asynchronously after getPost; only the list result is
        // handled.
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {

            //获取POI检索结果
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> pois = poiResult.getAllPoi();
                if(pois != null && pois.size() > 0) {
                    // Page 0 marks a new search, so previous results are dropped; for page 2, say,
                    // the ten new entries are appended after the first twenty.
                    if(page==0){
                        allPoi.clear();
                    }
                    allPoi.addAll(pois);
                    // A full page is taken to be 10 items; if a page returns 7, the footer
                    // switches to no-more-data and later load-more gestures stop.
                    if (pois.size()<10){//不能继续加载
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }


                }
                // Runs even when the result is empty, so the list stays in step with allPoi.
                userAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {


            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(listener);



        ackUserListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the index before notifying makes getView move the check mark and capture
                // this row's name and address.
                poInt=position;
                userAdapter.notifyDataSetChanged();
                LatLng latLng=allPoi.get(poInt).location;

                latitude=latLng.latitude;
                longitude=latLng.longitude;

                // Moves the map and its single marker to the tapped place; these coordinates are
                // what sendLocation returns.
                showMap(latitude, longitude);



            }
        });
        // For suggestion rows without coordinates, the check mark still moves (poInt is set first)
        // but the map and stored coordinates stay as they were.
        ackUserListViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                poInt=position;
                userAdapters.notifyDataSetChanged();
                LatLng latLng=allSuggestions.get(poInt).pt;
                if(latLng==null) return;

                latitude=latLng.latitude;
                longitude=latLng.longitude;

                showMap(latitude, longitude);

            }
        });



        OnGetSuggestionResultListener listeners = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                // The list is replaced rather than refilled; a null result becomes an empty list
                // so the adapter's getCount works.
                allSuggestions.clear();
                allSuggestions=res.getAllSuggestions();
                if(allSuggestions==null) allSuggestions=new ArrayList<>();


                // After a new search poInt is 0, so the first suggestion centres the map when it
                // carries coordinates.
                if(allSuggestions.size() > 0 && allSuggestions.get(poInt).pt != null) {
                    LatLng latLng=allSuggestions.get(poInt).pt;

                    latitude=latLng.latitude;
                    longitude=latLng.longitude;

                    showMap(latitude, longitude);
                }

                // A new adapter is needed because allSuggestions now points to a different list
                // than the previous adapter held.
                userAdapters = new AckUserAdapters(MapActivity.this, allSuggestions);
                ackUserListViews.setAdapter(userAdapters);
                userAdapters.notifyDataSetChanged();

            }
        };
        suggestionSearch.setOnGetSuggestionResultListener(listeners);

    }




    /**
     * Starts a one-shot location request; the callback centres the map, records the point and
     * city, then triggers the nearby search.
     */
    @SuppressLint("CheckResult")
    public void getLocation(){

        locationUtil = new LocationUtil(new LocationUtil.MyLocationListener(), new LocationUtil.LocationListener() {
            @Override
            public void onGetLocationSuccess(BDLocation bdLocation) {


                // Stopping on the first fix keeps the callback from firing again and resetting the
                // map while the user browses.
                if(locationUtil != null)
                    locationUtil.stop();

                LogUtil.d("----onGetLocationSuccess--2-bdLocation--"+bdLocation );

                if (bdLocation != null && 62 != bdLocation.getLocType() && 63 != bdLocation.getLocType()
                        && 67 != bdLocation.getLocType() && 161 < bdLocation.getLocType()) {
                    bdLocation.getLocType();
                }

                // The map is centred from the fix before the fields are updated; both use the same
                // latitude and longitude.
                showMap(bdLocation.getLatitude(),bdLocation.getLongitude());

                bdLocation.getPoiList();

                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                // City is kept for later keyword searches; getPost then searches around the
                // coordinates just stored, using the current page.
                city=bdLocation.getCity();

                getPost();
            }
        });

        locationUtil.start();


    }


    /**
     * Requests one page of places within 2000 m of the stored point, matching a $-separated list
     * of category keywords; results come back in onGetPoiResult.
     */
    private void getPost() {
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(latitude, longitude))
                .radius(2000) //半径2000米
                .keyword("房地产$公司企业$酒店$购物$生活服务$旅游景点$休闲娱乐$运动健身$教育培训$美食")
                .pageNum(page));

    }




    /**
     * Clears every overlay first, so at most one marker is on the map; then it zooms to level 17
     * on the point and adds a half-transparent draggable marker there.
     */
    protected void showMap(double latitude, double longitude) {
        baiduMap.clear();
        LatLng point = new LatLng(latitude, longitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17f).build());
        baiduMap.setMapStatus(status);
        bmapView.showScaleControl(false);
        bmapView.showZoomControls(false);

        LatLng llC = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ease_icon_marka);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(llC)
                .icon(bitmap)
                .draggable(true)
                .flat(true)
                .alpha(0.5f);


        baiduMap.addOverlay(option);


    }







    /**
     * Dispatches the three bound views: send the chosen place, close, or locate again.
     */
    @OnClick({R.id.send_gridview,R.id.tv_left,R.id.tv_positioning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_gridview:
                sendLocation();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_positioning:
                // Re-locating switches back to the nearby list and resets page, selection and the
                // no-more-data footer before the new fix. The fresh page 0 result then replaces
                // the list and its first row is checked.
                ackUserListView.setVisibility(View.VISIBLE);
                ackUserListViews.setVisibility(View.GONE);
                ackUserListView.smoothScrollToPosition(0);
                page=0;
                poInt=0;
                refreshLayout.resetNoMoreData();
                getLocation();
                break;

        }
    }

    /**
     * Returns the data on the intent that launched this screen. The name and address are whatever
     * the last drawn checked row wrote, and the coordinates are from the last tap or fix.
     */
    private void sendLocation() {
        Intent intent = getIntent();
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }





    /**
     * Advances the page and asks for it at once. The loading indicator is closed right away rather
     * than on arrival, and the results are appended later by onGetPoiResult.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page=page+1;
        getPost();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }



    /**
     * Lists nearby POIs held in the shared allPoi list, marking the row at poInt with a check
     * view.
     */
    private class AckUserAdapter extends BaseAdapter {

        private Context context;
        private List<PoiInfo> userList;


        public AckUserAdapter(Context context, List<PoiInfo> userList) {
            this.context = context;
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_baidu, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            PoiInfo poiInfo = userList.get(position);

            // Drawing the checked row also copies its name and address into the activity fields
            // that sendLocation returns.
            if(poInt==position){
                viewHolder.tv_gou.setVisibility(View.VISIBLE);
                address=poiInfo.address;
                name=poiInfo.name;

            }else {
                viewHolder.tv_gou.setVisibility(View.INVISIBLE);
            }



            viewHolder.tv_title.setText(poiInfo.name);
            viewHolder.tv_adress.setText(poiInfo.address);


            return convertView;
        }


        /**
         * Converts dp to pixels with the system density, rounding to nearest: at density 1.5, 3 dp
         * gives 4.5, plus 0.5 is 5.0, so 5 px.
         */
        public int dpToPx(int dp) {
            float pxValue = dp * Resources.getSystem().getDisplayMetrics().density;
            return (int) (pxValue + 0.5f);
        }

        private class ViewHolder {
            public TextView tv_title;
            public TextView tv_adress;
            public TextView tv_gou;

            public ViewHolder(View convertView) {
                tv_title = convertView.findViewById(R.id.tv_title);
                tv_adress = convertView.findViewById(R.id.tv_adress);
                tv_gou = convertView.findViewById(R.id.tv_gou);
            }
        }

    }

    /**
     * Same layout and check logic as AckUserAdapter, but for suggestion entries, whose key stands
     * in as the name.
     */
    private class AckUserAdapters extends BaseAdapter {

        private Context context;
        private List<SuggestionResult.SuggestionInfo> userList;


        public AckUserAdapters(Context context, List<SuggestionResult.SuggestionInfo> userList) {
            this.context = context;
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_baidu, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            SuggestionResult.SuggestionInfo poiInfo = userList.get(position);

            // The checked row writes its key and address into the fields that sendLocation
            // returns.
            if(poInt==position){
                viewHolder.tv_gou.setVisibility(View.VISIBLE);
                address=poiInfo.address;
                name=poiInfo.key;

            }else {
                viewHolder.tv_gou.setVisibility(View.INVISIBLE);
            }



            viewHolder.tv_title.setText(poiInfo.key);
            viewHolder.tv_adress.setText(poiInfo.address);


            return convertView;
        }


        /**
         * Same rounding conversion as in AckUserAdapter: at density 2.0, 10 dp gives 20.5 before
         * truncation, so 20 px.
         */
        public int dpToPx(int dp) {
            float pxValue = dp * Resources.getSystem().getDisplayMetrics().density;
            return (int) (pxValue + 0.5f);
        }

        private class ViewHolder {
            public TextView tv_title;
            public TextView tv_adress;
            public TextView tv_gou;

            public ViewHolder(View convertView) {
                tv_title = convertView.findViewById(R.id.tv_title);
                tv_adress = convertView.findViewById(R.id.tv_adress);
                tv_gou = convertView.findViewById(R.id.tv_gou);
            }
        }

    }



    /**
     * Runs for any editor action. Non-empty text starts a keyword search in the suggestion list
     * with page and selection reset, and the keyboard is hidden either way. Returning false leaves
     * the event to default handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if(!TextUtils.isEmpty(et_phone.getText().toString())) {
            page=0;
            poInt=0;
            ackUserListView.setVisibility(View.GONE);
            ackUserListViews.setVisibility(View.VISIBLE);
            seaPio();
        }



        View v = getCurrentFocus();
        if (v != null){
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return false;
    }







    /**
     * Asks for keyword suggestions within the city of the last location fix; results arrive in
     * onGetSuggestionResult.
     */
    private void seaPio() {
        suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .city(city)
                .keyword(et_phone.getText().toString()));
    }




    @Override
    public void onError(int code, String msg) {

    }


    /**
     * Location updates stop and the map view is destroyed before the base class teardown; both
     * search objects are released after it.
     */
    @Override
    protected void onDestroy() {
        if(locationUtil != null)
            locationUtil.stop();
        bmapView.onDestroy();
        super.onDestroy();
        poiSearch.destroy();
        suggestionSearch.destroy();
    }




}
