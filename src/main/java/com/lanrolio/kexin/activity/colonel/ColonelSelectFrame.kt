/*
 * Shows a paged list of nearby group-buy colonels around the device's position and lets the user
 * pick one. initView builds the list and a header for the frequently used colonel, then starts a
 * single AMap location fix. A successful fix stores latitude and longitude, shows the content and
 * asks the presenter for page 1 and for the header's colonel. The presenter answers through
 * getNearbyList, getOffenColonel and choiceColonelResult. currentPage, latitude, longitude and
 * fromAddr are shared by the refresh, load-more and location paths. Picking a row asks the
 * presenter to select it, and on success the row is returned to the calling activity.
 */
package com.lanrolio.kexin.activity.colonel

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.mine.R
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.kexin.utils.UIUtils

import java.io.Serializable
import java.math.BigDecimal

class ColonelSelectFrame : MyBaseListFragment<ColonelSelectAdapter>() {

    private val presenter: ColonelSelectPresenter by lazy { ColonelSelectPresenter() }
    private var headeView: View? = null//头部 常用团长的view
    // 声明mLocationClient对象
    private var mLocationClient: AMapLocationClient? = null

    var addrEmptyView: View? = null

    /**
     * Next page to request. Reset to 1 by onRefresh and advanced only by getNearbyList when the
     * server reports another page, so load-more always asks for the page after the last one
     * received.
     */
    private var currentPage = 1
    private val mList = mutableListOf<UserBean>()
    private lateinit var selectAdapter: ColonelSelectAdapter

    var selectedColonel: UserBean? = null
    /**
     * Holds the tapped row while selectColonel is in flight, so choiceColonelResult can send it
     * back once the presenter reports success.
     */
    var tmpChoiceColonel: UserBean? = null
    /**
     * Latitude and longitude stay 0.0 until a successful fix, and onRefresh treats values not
     * above zero as having no fix yet.
     */
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    /**
     * When set, every list request uses the distance-limited query with a radius argument of 5.0,
     * and the address-specific empty view is installed.
     */
    var fromAddr = false

    override fun onRefresh() {
        if (!isAdded) {
            return
        }
        //判断当前网络连接是否可用
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            // Both coordinates must be positive to query, otherwise a new one-shot fix is started
            // and its callback makes the page-1 request.
            if (latitude > 0 && longitude > 0) {
                if (fromAddr) {
                    presenter.getNearbyColonelListWitDistance(currentPage, latitude, longitude, 5.0)
                } else {
                    presenter.getNearbyColonelList(currentPage, latitude, longitude)
                }
            } else {
                // No fix yet, so a refresh asks for the location again.
                mLocationClient?.startLocation()
            }
        } else {
            //没有网络连接
            showSuccess("网络加载失败")
            // The error page replaces the screen only on the first page while no content is
            // showing, so an existing list stays visible and only the refresh indicator is
            // stopped.
            if (currentPage == 1 && !isContentShow()) {
                //判断当前是第一页，而且 当前Content是没有显示的
                showBaseNetError()
            }
            refreshComplete()
        }
    }


    override fun initView() {
        super.initView()
        presenter.attachView(this)
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        mRecyclerView?.layoutManager = manager

        selectAdapter = ColonelSelectAdapter(mList)
        setAdapter(selectAdapter)

        headeView = LayoutInflater.from(context).inflate(R.layout.layout_colonel_select_header, mRecyclerView, false)
        selectAdapter.addHeaderView(headeView)

        // selectedColonel may still be null here, in which case setHeaderData hides the header's
        // selected-colonel block until getOffenColonel fills it.
        setHeaderData(headeView!!, selectedColonel)

        // Load-more reuses the currentPage already advanced by getNearbyList. Without network it
        // marks the load as failed so the adapter lets the user retry.
        selectAdapter.setOnLoadMoreListener({
            if (!NetUtil.isNetConnected(activity)) {
                selectAdapter.loadMoreFail()
                return@setOnLoadMoreListener
            }
            if (fromAddr) {
                presenter.getNearbyColonelListWitDistance(currentPage, latitude, longitude, 5.0)
            } else {
                presenter.getNearbyColonelList(currentPage, latitude, longitude)
            }
        }, mRecyclerView)

        addrEmptyView = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        (addrEmptyView!!.findViewById<View>(R.id.tv_without) as TextView).text = "所选位置范围内没有客心优选自提点~"
        addrEmptyView!!.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_location)

        // The empty view is only replaced for address searches, which keeps the adapter's default
        // empty view otherwise.
        if (fromAddr) {
            selectAdapter.emptyView = addrEmptyView
        }
        // The loading page stays until a location fix succeeds and showBaseContent runs, or
        // until a failed fix shows the error page.
        showBaseLoading()
        //首先获取位置
        currentLocation()
    }

    override fun onVisible() {
        super.onVisible()
        // Auto-refresh on becoming visible runs only when lazy loading is off, and only if the
        // refresh layout exists.
        if (!isLazyLoad()) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout!!.autoRefresh()
            }
        }
    }

    /**
     * 数据为空返回做的处理
     */
    override fun requestDataEmpty() {
        // Only a first page with an empty adapter switches the empty view on, while every call
        // stops the refresh indicator and ends load-more so no further page is requested.
        if (currentPage == 1) {
            if (getMAdapter() != null && getMAdapter().getData() != null && getMAdapter().getData().size == 0) {
                if (getMAdapter() != null && getMAdapter().getData() != null) {
                    getMAdapter().getData().clear()
                }
                if (getMAdapter() != null) {
                    getMAdapter().isUseEmpty(true)
                }
                if (getMAdapter() != null) {
                    getMAdapter().notifyDataSetChanged()
                }
            }
        }
        refreshComplete()
        if (getMAdapter() != null) {
            getMAdapter().loadMoreEnd()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as UserBean ?: return
        //获取数据后处理点击事件
        when (view!!.id) {
            R.id.colonel_item_select -> {
                //选择这个团长
                showLoading()
                presenter.selectColonel(bean.uuid)
                tmpChoiceColonel = bean
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client, which currentLocation creates and which stays null until
        // then.
        mLocationClient?.onDestroy()
    }

    /***
     *
     * 当前定位城市
     */
    private fun currentLocation() {
        // A new client is created on each call and its listener is set before startLocation, so
        // the first callback is not missed.
        mLocationClient = AMapLocationClient(mContext)
        //设置定位回调监听
        mLocationClient!!.setLocationListener { aMapLocation ->
            if (null != aMapLocation) {
                // On success the fix is stored in the shared LocalUseBean holder and its city is
                // written into a view owned by the host activity, so that activity's layout must
                // contain colonel_city_name.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    LocalUseBean.getLocalUseBean().setaMapLocation(aMapLocation)
                    (getActivity()!!.findViewById<View>(R.id.colonel_city_name) as TextView).text = aMapLocation.city
                    //请求附近团长接口
                    showBaseContent()
                    latitude = aMapLocation.latitude
                    longitude = aMapLocation.longitude


                    if (fromAddr) {
                        presenter.getNearbyColonelListWitDistance(currentPage, latitude, longitude, 5.0)
                    } else {
                        presenter.getNearbyColonelList(currentPage, latitude, longitude)
                    }

                    // Requests the frequently used colonel near the same point, and the answer
                    // comes back through getOffenColonel.
                    presenter.offenColonelData(latitude, longitude)
                } else {
                    //定位失败时，输出错误码和错误信息
                    Log.e("AmapEror", "location Error, ErrorCode:"
                            + aMapLocation.errorCode + ", errInfo:"
                            + aMapLocation.errorInfo)
                    if (!isContentShow()) {
                        showBaseNetError()
                    }
                    refreshComplete()
                }
            }
            // Runs after every callback, including a null location or a failure, so each
            // startLocation yields at most one result.
            mLocationClient!!.stopLocation()
        }
        val option = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)

        //单次定位
        option.setOnceLocation(true)

        //设置单次定位等待获取最新wifi列表扫描结果后返回结果
        option.setOnceLocationLatest(true)

        //设置返回地址信息
        option.setNeedAddress(true)

        //设置允许模拟位置
        option.setMockEnable(true)

        //设置网络连接超时时间为30秒
        option.setHttpTimeOut(30 * 1000.toLong())

        //关闭定位缓存
        option.setLocationCacheEnable(false)

        //给定位客户端对象设置定位参数
        mLocationClient!!.setLocationOption(option)
        mLocationClient!!.startLocation()
    }

    /**
     * A null colonel hides the header block and leaves selectedColonel unchanged. A non-null one
     * is stored as selectedColonel before the header is redrawn.
     */
    fun getOffenColonel(colonel: UserBean?) {
        if (colonel == null) {
            headeView!!.findViewById<View>(R.id.view_selected_colonel).visibility = View.GONE
            setHeaderData(headeView!!, null)
        } else {
            headeView!!.findViewById<View>(R.id.view_selected_colonel).visibility = View.VISIBLE
            selectedColonel = colonel
            setHeaderData(headeView!!, selectedColonel)
        }
    }

    /**
     * 设置头部数据
     */
    fun setHeaderData(headView: View, colonel: UserBean?) {
        if (colonel == null) {
            headView.findViewById<View>(R.id.view_selected_colonel).visibility = View.GONE
            return
        } else {
            headView.findViewById<View>(R.id.view_selected_colonel).visibility = View.VISIBLE
        }
        //图片
        (headView.findViewById<View>(R.id.colonel_item_select) as TextView).visibility = View.GONE
        GlideUtils.loadImageView(mContext, colonel.storePhotoUrl, headView.findViewById<View>(R.id.colonel_item_img) as ImageView)
        //名称
        (headView.findViewById<View>(R.id.colonel_item_name) as TextView).text = colonel.storeName
        //距离
        if (colonel.targetDistance < 1) {
            val m = colonel.targetDistance * 1000
            val distanceText = UIUtils.bigDecimalToDoublePrice(BigDecimal(m), 2, "0")
            (headView.findViewById<View>(R.id.colonel_item_distance) as TextView).text = "距离" + distanceText + "米"
        } else {
            val km = BigDecimal(colonel.targetDistance)
            val distanceText = UIUtils.bigDecimalToDoublePrice(km, 1, "0")
            (headView.findViewById<View>(R.id.colonel_item_distance) as TextView).text = "距离" + distanceText + "公里"
        }
        //停业
        val status = colonel.groupBuyLeaderStatus//团长状态 1-正营业 2-休店 其他-已停店

        // Status 1 hides the suspended text and mask. Status 2 shows them labelled 团长休店, and any
        // other value shows them labelled 团长已停店.
        if (status == 1) {
            (headView.findViewById<View>(R.id.colonel_suspend_text) as TextView).visibility = View.GONE
            headView.findViewById<View>(R.id.colonel_suspend_mask).visibility = View.GONE
        } else {
            (headView.findViewById<View>(R.id.colonel_suspend_text) as TextView).visibility = View.VISIBLE
            headView.findViewById<View>(R.id.colonel_suspend_mask).visibility = View.VISIBLE

            if (status == 2) {
                (headView.findViewById<View>(R.id.colonel_suspend_text) as TextView).text = "团长休店"
            } else {
                (headView.findViewById<View>(R.id.colonel_suspend_text) as TextView).text = "团长已停店"
            }
        }
        //地址
        (headView.findViewById<View>(R.id.colonel_item_addr) as TextView).text = colonel.receiveAddress + colonel.storeNumber
    }

    /**
     * 获取附近的团长列表
     */
    fun getNearbyList(list: HttpListResult<UserBean>) {
        // The list is cleared when loading page 1, when no refresh layout exists, or during a pull
        // refresh, so those responses replace rows instead of appending. mList is the list handed
        // to the adapter in initView.
        val refreshLayout = smartRefreshLayout
        if (currentPage == 1 || refreshLayout == null || refreshLayout.isRefreshing) {
            mList.clear()
        }
        if (mAdapter != null) {
            mAdapter!!.addData(list.rows)
        }
        // With another page the adapter is told the load completed and currentPage moves forward.
        // Otherwise loadMoreEnd stops further load-more calls.
        if (list.isHasNextPage) {
            if (mAdapter != null) {
                mAdapter!!.loadMoreComplete()
            }
            //有下一页  页数+1
            currentPage++
        } else {
            if (mAdapter != null) {
                mAdapter!!.loadMoreEnd()
            }
        }
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
        refreshComplete()
    }

    /*** 选择团长 */
    fun choiceColonelResult(success: Boolean) {
        // A failed selection does nothing here, and the activity stays open.
        if (success) {
            val intent = Intent()
            intent.putExtra("choice_colonel", tmpChoiceColonel as Serializable?)
            // The caller reads the chosen colonel from the "choice_colonel" extra.
            getActivity()?.setResult(Activity.RESULT_OK, intent)
            getActivity()?.finish()
        }
    }
}
