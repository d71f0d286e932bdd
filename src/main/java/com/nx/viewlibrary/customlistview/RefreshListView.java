/*
 * A ListView with a pull-down header that refreshes and a footer that loads more, both hidden by
 * negative padding equal to their measured height. Touch events move the header through Pull_Down,
 * Release_Reafresh and Refreshing. On release past the threshold the list calls onPullDownRefresh
 * and keeps the header open until onRefreshFinish. The view is its own scroll listener: onScroll
 * records whether the last item is visible, and onScrollStateChanged then shows the footer and
 * calls onLoadMoring, with isLoadMoring blocking repeat calls until onRefreshFinish or
 * hideNoMoreData clears it. Helpers also build an empty view in the parent and edit its children.
 */
package com.nx.viewlibrary.customlistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nx.controllibrary.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    private final String TAG="RefreshListView";
    private View headerView;//头布局
    private int headerViewHeight;//头布局的高度
    private View footerView;//脚布局
    private int footerViewHeight;//脚布局的高度

    public enum DisplayMode{
        Pull_Down,Release_Reafresh,Refreshing
    }

    /**
     * Holds the header's state; Refreshing also blocks new pulls until onRefreshFinish resets it.
     */
    private DisplayMode currentState=DisplayMode.Pull_Down;//当前ListView的状态
    private ImageView ivArrow;
    private ProgressBar mProgressBar;
    private TextView tvState,tvLastUpdateTime;

    private Animation upAnimation,downAnimation;
    private int firstVisibleItemPosition;//当前显示的第一个位置
    private OnRefreshListener mOnRefreshListener;

    /**
     * Updated on every onScroll and read by onScrollStateChanged to decide whether to load more.
     */
    private boolean isToBottom=false;//当前ListView是否被拖动到底部
    private boolean isLoadMoring=false;//当前ListView是否正在加载更多
    /**
     * Head off hands touches straight to ListView; Foot off disables the automatic load-more in
     * onScrollStateChanged.
     */
    private boolean Head=true;
    private boolean Foot=true;
    private boolean nomoreDate=false;
    private LinearLayout ll_nomore;
    private LinearLayout moreing;

    /**
     * The header is added before any other header, so it sits at position 0, which the touch code
     * relies on. Setting this view as its own scroll listener means callers should use
     * OnRefreshListener.onScrollListener, since another setOnScrollListener call would stop the
     * load-more logic.
     */
    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
        initFooter();
        setOnScrollListener(this);
    }

    /**
     * 初始化脚布局
     */
    private void initFooter() {
        footerView=View.inflate(getContext(), R.layout.listview_footer, null);
        // Measuring before the footer is attached is needed because getMeasuredHeight is 0 until
        // measure runs.
        measureItem(footerView);
        footerViewHeight=footerView.getMeasuredHeight();
        // A bottom padding of minus the height collapses the footer to nothing until loading
        // starts.
        footerView.setPadding(0, 0, 0, -footerViewHeight);
        ll_nomore=(LinearLayout)footerView.findViewById(R.id.ll_nomore);
        moreing=(LinearLayout) footerView.findViewById(R.id.ll_moreing);
        moreing.setVisibility(View.VISIBLE);
        ll_nomore.setVisibility(View.GONE);
        addFooterView(footerView);

    }

    /**
     * 初始化头布局
     */
    private void initHeader() {
        headerView=View.inflate(getContext(), R.layout.listview_header, null);
        ivArrow=(ImageView) headerView.findViewById(R.id.iv_listview_header_arrow);
        mProgressBar=(ProgressBar) headerView.findViewById(R.id.pb_listview_header);
        tvState=(TextView) headerView.findViewById(R.id.tv_listview_header_state);
        tvLastUpdateTime=(TextView) headerView.findViewById(R.id.tv_listview_header_last_update_time);

        ivArrow.setMinimumWidth(50);
        // The time shown is when the header was built, and it is refreshed only in
        // onRefreshFinish.
        tvLastUpdateTime.setText("最后刷新时间: "+getLastUpdateTime());
        //测量头布局，以取得其高度
        measureItem(headerView);
        headerViewHeight=headerView.getMeasuredHeight();
        Log.i(TAG, "头布局的高度: "+headerViewHeight);
        //加载到原生ListView中
        addHeaderView(headerView);
        //设置为隐藏头布局
        headerView.setPadding(0, -headerViewHeight, 0, 0);
        // The header starts collapsed in the same way as the footer, with a top padding of minus
        // its own height.
        initAnimation();
    }

    private void initAnimation() {
        // Both rotations pivot on the arrow's centre, and fillAfter keeps the arrow where the
        // rotation ends. downAnimation continues from -180 to -360, so the arrow turns back to its
        // starting direction instead of snapping.
        upAnimation=new RotateAnimation(0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        upAnimation.setDuration(500);
        upAnimation.setFillAfter(true);

        downAnimation=new RotateAnimation(-180f, -360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        downAnimation.setDuration(500);
        downAnimation.setFillAfter(true);
    }

    /**
     * 测量加载好的xml布局
     * @param view:当前需要被展示的布局
     */
    private void measureItem(View view) {
        // Views inflated with a null parent usually have no layout params, hence the default.
        ViewGroup.LayoutParams lp=view.getLayoutParams();
        if(lp==null){
            // 没有布局参数时使用默认值
            lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //根据父布局的测量限制，来计算子布局的宽高限制:当前为ListView的宽度，和当前ListView的内间距和外边距无关
        int width=ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        // 根据子布局layoutParams中的高度来构建 heightMeasureSpec
        int height=lp.height;
        int heightMeasureSpec;
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so both fall into the UNSPECIFIED
        // branch and the view takes its content height.
        if(height>0){
            // 子布局有固定的高度
            heightMeasureSpec=MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }else{
            // 子布局的高度内容撑开
            heightMeasureSpec=MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        // 测量child
        view.measure(width, heightMeasureSpec);
    }

    /**
     * -1 marks that no DOWN has been seen for the current gesture.
     */
    private int downY=-1;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //未启用头布局时按默认方式处理
        if(!Head) {
            return super.onTouchEvent(ev);
        }

        int action=ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 正在刷新时，禁止上拉刷新和下拉刷新
                if(currentState==DisplayMode.Refreshing){
                    // Consuming DOWN while refreshing stops the gesture from reaching ListView, so
                    // the list neither scrolls nor clicks.
                    return true;
                }
                downY=(int)ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if(currentState==DisplayMode.Refreshing){
                    //如果当前正在刷新，则不处理滑动事件
                    return false;
                }
                if(downY==-1){
                    // 如果downY没有被赋值，则由MOVE事件开始
                    downY=(int)ev.getY();
                }
                int moveY=(int)ev.getY();
                //当前下拉刷新的滑动距离
                int diffY=(moveY-downY)/2;
                //当前需要显示的顶部距离
                int paddingTop=-headerViewHeight+diffY;
                //当前第一个条目是第0个条目,且当前为向下滑动
                if(firstVisibleItemPosition==0&&diffY>0){
                    //如果头布局已完全拉出，且状态为下拉刷新，则将状态改为松开刷新
                    if(paddingTop>0&&currentState==DisplayMode.Pull_Down){
                        currentState=DisplayMode.Release_Reafresh;
                        //刷新当前HeaderView的状态
                        refreshHeaderViewState();
                    }else if(paddingTop<0&&currentState==DisplayMode.Release_Reafresh){
                        currentState=DisplayMode.Pull_Down;
                        refreshHeaderViewState();
                    }
                    // The padding follows the finger on each MOVE, and super.onTouchEvent below
                    // still lets the list handle the same event.
                    headerView.setPadding(0, paddingTop, 0, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing downY makes the next gesture take a fresh start point even if its DOWN
                // is missed.
                downY=-1;
                if(currentState==DisplayMode.Pull_Down){
                    // A release short of the threshold collapses the header again.
                    headerView.setPadding(0, -headerViewHeight, 0, 0);
                }else if(currentState==DisplayMode.Release_Reafresh){
                    //更改当前状态为正在刷新
                    currentState=DisplayMode.Refreshing;
                    //更改当前头布局的状态
                    refreshHeaderViewState();
                    //刷新当前headerView的展示状态
                    headerView.setPadding(0, 0, 0, 0);
                    //当前处于正在刷新状态
                    if(mOnRefreshListener!=null){
                        mOnRefreshListener.onPullDownRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture collapses the header unless a refresh has already started,
                // and it turns the arrow back if it was pointing up.
                downY=-1;
                if(currentState!=DisplayMode.Refreshing){
                    headerView.setPadding(0, -headerViewHeight, 0, 0);
                    if(currentState==DisplayMode.Release_Reafresh){
                        currentState=DisplayMode.Pull_Down;
                        refreshHeaderViewState();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);

    }

    /**
     * 刷新完毕
     */
    public void onRefreshFinish() {
        // Callers must invoke this after either callback completes, or the list stays in
        // Refreshing or isLoadMoring and ignores further pulls or loads. The arrow is made visible
        // again because the Refreshing state hid it and cleared its rotation.
        if(currentState==DisplayMode.Refreshing){
            //说明当前正在手动刷新
            currentState=DisplayMode.Pull_Down;
            headerView.setPadding(0, -headerViewHeight, 0, 0);
            mProgressBar.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            tvState.setText("下拉刷新");
            tvLastUpdateTime.setText("最后刷新时间: "+getLastUpdateTime());

        }
        if(isLoadMoring){
            isLoadMoring=false;
            footerView.setPadding(0, 0, 0, -footerViewHeight);
        }
    }

    /**
     * 控制脚布局  表示没有更多数据了
     */
    public void showNoMoreData(){
        // Setting isLoadMoring to true keeps onScrollStateChanged from asking for more pages while
        // the no-more row is shown.
        nomoreDate=true;
        isLoadMoring=true;
        moreing.setVisibility(View.GONE);
        ll_nomore.setVisibility(View.VISIBLE);
        footerView.setPadding(0, 0, 0, 0);
    }

    /**
     * 控制脚布局  显示正在加载
     */
    public void showNoMoreData1(){
        // Shows the loading row and, as with showNoMoreData, blocks an automatic load-more until
        // the footer is hidden or onRefreshFinish runs.
        nomoreDate=false;
        isLoadMoring=true;
        moreing.setVisibility(View.VISIBLE);
        ll_nomore.setVisibility(View.GONE);
        footerView.setPadding(0, 0, 0, 0);
    }



    /**
     * 隐藏脚布局
     */
    public void hideNoMoreData(){
        // Restores the footer to its collapsed loading layout and clears isLoadMoring, so reaching
        // the bottom again triggers onLoadMoring.
        nomoreDate=false;
        isLoadMoring=false;
        moreing.setVisibility(View.VISIBLE);
        ll_nomore.setVisibility(View.GONE);
        footerView.setPadding(0, 0, 0, -footerViewHeight);
    }

    /**
     * 获取最后一次刷新时间
     */
    private String getLastUpdateTime() {
        // Uses the current time in the device's default time zone, in the format yyyy-MM-dd
        // HH:mm:ss.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time=format.format(new Date());
        return time;
    }

    /**
     * 根据状态刷新当前显示
     */
    private void refreshHeaderViewState() {
        // Called only when currentState changes, so each rotation starts once per transition
        // instead of on every MOVE.
        if(currentState==DisplayMode.Pull_Down){
            ivArrow.startAnimation(downAnimation);
            tvState.setText("下拉刷新");
        }else if(currentState==DisplayMode.Release_Reafresh){
            ivArrow.startAnimation(upAnimation);
            tvState.setText("松开刷新");
        }else if(currentState==DisplayMode.Refreshing){
            ivArrow.clearAnimation();
            ivArrow.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            tvState.setText("正在刷新中..");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(Foot){
            // The load starts when the scroll settles or begins a fling at the bottom.
            // setSelection(getCount()) then scrolls to the end so the footer that has just been
            // expanded comes into view.
            if(scrollState==OnScrollListener.SCROLL_STATE_IDLE||scrollState==OnScrollListener.SCROLL_STATE_FLING){
                //当前没有正在加载更多，则开始加载更多。
                if(!isLoadMoring&&isToBottom){
                    isLoadMoring=true;
                    Log.i(TAG, "加载更多信息");
                    footerView.setPadding(0, 0, 0, 0);
                    setSelection(getCount());//滚动到最后一个条目，显示脚布局
                    if(mOnRefreshListener!=null){
                        mOnRefreshListener.onLoadMoring();
                    }
                }
            }
        }
    }

    /**
     *
     * @param firstVisibleItem :当前第一个可视条目的position
     * @param visibleItemCount :当前窗体显示条目的个数
     * @param totalItemCount :ListView的总条目数个数
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The recorded position feeds the top check in onTouchEvent.
        this.firstVisibleItemPosition = firstVisibleItem;
        if(mOnRefreshListener!=null){
            mOnRefreshListener.onScrollListener(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // totalItemCount includes the header and footer. For example, first 10, visible 8 and
        // total 18 gives 18, which counts as bottom. A list of 5 that fits in 5 visible rows is
        // not, so short lists never load more.
        if(firstVisibleItem+visibleItemCount==totalItemCount&&totalItemCount>visibleItemCount){
            //当前已经滑到底部
            isToBottom=true;
        }else{
            isToBottom=false;
        }
    }

    /**
     * 设置是否有头布局或者脚布局
     */
    public void setHeadAndFoot(boolean Head,boolean Foot){
        // Both flags are read on every event, so they can be changed at any time without
        // rebuilding the list.
        this.Head=Head;
        this.Foot=Foot;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener){
        this.mOnRefreshListener=onRefreshListener;
    }

    /**
     * 添加空布局
     * @param res 图标
     * @param str 提示文本
     */
    public void addEmptyView(int res, String str) {
        // The empty view is added to this list's parent, so the list must already be attached and
        // its parent must be a ViewGroup, or the cast fails. A res of -1 hides the icon instead of
        // setting a background.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.default_empty_view, null, false);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) getParent()).addView(emptyView);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_nodata);
        if (res != -1) {
            iv.setBackgroundResource(res);
        }else{
            iv.setVisibility(View.GONE);
        }
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_nodata);
        tv.setText(str);
        setEmptyView(emptyView);
    }


    /**
     * 添加空布局
     * @param res 布局资源
     */
    public void addEmptyView(int res) {
        // Same as the other overload, but with a caller-supplied layout and no text or icon setup.
        View emptyView = LayoutInflater.from(getContext()).inflate(res, null, false);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) getParent()).addView(emptyView);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setEmptyView(emptyView);
    }



    /**
     * 点击事件
     */
    public void setEmptyClickListener(OnClickListener listener) {
        // Does nothing if no empty view has been set.
        View emptyView = getEmptyView();
        if(emptyView!=null){
            emptyView.setOnClickListener(listener);
        }
    }

    /**
     * 点击事件
     * @param res 控件ID
     * @param listener 监听事件
     */
    public void setEmptyClickListener(int res,OnClickListener listener) {
        // Unlike the overload above, this one needs an empty view already set; only a missing
        // child id is tolerated.
        View emptyView_child =getEmptyView().findViewById(res);
        if(emptyView_child!=null){
            emptyView_child.setOnClickListener(listener);
        }
    }

    /**
     * 设置空布局显示隐藏
     */
    public void setEmptyVisibility(int res)
    {
        // Expects an empty view to exist, and res is a View visibility constant such as View.GONE.
        View convertView=getEmptyView();
        convertView.setVisibility(res);
    }
    public void setEmptyChildVisibility(int viewId,int res)
    {
        // Requires both the empty view and the child with viewId to exist.
        View convertView=getEmptyView();
        View view=convertView.findViewById(viewId);
        view.setVisibility(res);

    }

    /**
     * 为TextView设置要显示的字符串
     * @param viewId:控件ID
     */
    public ListView setEmptyText(int viewId, String text) {
        // Returns this so calls can be chained; a missing id is logged instead of thrown.
        View view=getEmptyView();
        TextView tv=(TextView)view.findViewById(viewId);
        if(tv==null) {
            Log.e("ViewHolder", "没有找到控件:"+viewId +" - "+text);
        }else {
            tv.setText(text);
        }

        return this;
    }

    /**
     * 为ImageView设置资源图片
     * @param viewId:控件ID
     * @param resId:资源图片的ID
     */
    public ListView setEmptyImageResource(int viewId, int resId) {
        // Same lookup and logging as setEmptyText, applied to an ImageView resource.
        View view=getEmptyView();
        ImageView iv=(ImageView)view.findViewById(viewId);
        if(iv==null) {
            Log.e("ViewHolder", "没有找到控件:"+viewId +" - "+resId);
        }else {
            iv.setImageResource(resId);
        }
        return this;
    }

    /**
     * 为ImageView设置bitmap
     * @param viewId:控件ID
     * @param bitmap:bitmap
     */
    public ListView setEmptyImageBitmap(int viewId, Bitmap bitmap) {
        // Same lookup and logging as setEmptyText, applied to a bitmap.
        View view=getEmptyView();
        ImageView iv=(ImageView)view.findViewById(viewId);
        if(iv==null) {
            Log.e("ViewHolder", "没有找到控件:"+viewId +" - ");
        }else {
            iv.setImageBitmap(bitmap);
        }
        return this;
    }
    /**
     * 获取控件
     * @param viewId:控件ID
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getEmptyChildView(int viewId) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        View view=getEmptyView();
        return (T) view.findViewById(viewId);
    }


}
