/*
 * Shows a bottom-anchored dialog where the user picks sizes from one of four size systems, each on
 * its own pager tab. onViewCreated creates one ChooseGoodsSizeFragment per tab. The pager adapter
 * calls back into getFragmentPosition, which refills that page's sizeList from SizeDataUtils and
 * gives it the earlier selection string. The all-select switch and upDateOtherSelectStatus keep
 * selections on a single tab by clearing every other page and storing the current tab in
 * currentSelectPosition. Confirm joins that tab's selected names with commas and reports them,
 * with the tab index, through the callback registered by setListenerCallBack.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount.adapter.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout

import com.lanrolio.kexin.adapter.PagerViewFragmentAdapter
import com.lanrolio.kexin.utils.SizeDataUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.widgets.CanNotScrollViewPager
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.smarttablayout.SmartTabLayout
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.qppublish.ChooseGoodsSizeFragment

/**
 * selectSizeStr is handed to every page as lastSelectStr, and sizeViewPagePosition picks the tab
 * shown first.
 */
@SuppressLint("ValidFragment")
class ChooseGoodsSizeDialogs(var mContext: Context?, var selectSizeStr: String?, var sizeViewPagePosition:Int): DialogFragment(), PagerViewFragmentAdapter.OnFragmentLoadListener,View.OnClickListener {
    // The system recreates the dialog (after a rotation or a restored process) through this one.
    constructor() : this(null, null, 0)

    private var rootView: View? = null
    private var mViewPage: CanNotScrollViewPager? = null
    private var tabLayout: SmartTabLayout? = null
    private var allSelectBtn: LinearLayout? = null
    private var btnConfirmSubmit: Button? = null
    private var switchImage: SwitchImageButton? = null
    private var onConfirmSelectSize: OnConfirmSelectSize? = null
    /**
     * Pages in tab order, so a list index equals both the pager position and
     * currentSelectPosition.
     */
    private val sizeListFragment= ArrayList<ChooseGoodsSizeFragment>()

    /**
     * Stays -1 until all-select or an item change records a tab; while it is -1, confirm shows a
     * toast instead of closing.
     */
    private var currentSelectPosition=-1

    /**
     * Its size of four sets the page count and the offscreen limit, so it must match the four
     * fragments added in onViewCreated and the four branches in getFragmentPosition.
     */
    private val titleName = arrayListOf("中国码", "欧洲码(鞋码)", "上装通用", "下装通用")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) //不自动弹出键盘
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_NoTitle)
        // A recreated dialog has no context or callback, so it closes instead of showing.
        if (mContext == null) {
            showsDialog = false
            dismiss()
        }
    }
    override fun onResume() {
        super.onResume()
        val window: Window = dialog.window
        // A 2000-pixel-tall screen, for example, gives a dialog 1400 pixels high.
        val height = this.context!!.resources.displayMetrics.heightPixels

        // 设置宽度为屏宽、靠近屏幕底部。
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (height * 0.7).toInt())
        window.setGravity(Gravity.BOTTOM)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_size, null)
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One page per title.
        sizeListFragment.add(ChooseGoodsSizeFragment())
        sizeListFragment.add(ChooseGoodsSizeFragment())
        sizeListFragment.add(ChooseGoodsSizeFragment())
        sizeListFragment.add(ChooseGoodsSizeFragment())
        mViewPage=rootView?.findViewById(R.id.view_page)
        tabLayout=rootView?.findViewById(R.id.tab_layout)
        allSelectBtn=rootView?.findViewById(R.id.all_select)
        btnConfirmSubmit=rootView?.findViewById(R.id.btn_confirm_select)
        switchImage=rootView?.findViewById(R.id.switch_promotion_all_selected)

        // Keeps all four pages alive, so each page's selections survive tab switches; confirm and
        // all-select read those selections.
        mViewPage?.offscreenPageLimit=pagerAdapterCount
        mViewPage?.setCanScrollHorizontal(true)
        tabLayout?.setNeedBold(true)
        mViewPage?.adapter = PagerViewFragmentAdapter(childFragmentManager, this)
        mViewPage?.currentItem =sizeViewPagePosition
        tabLayout?.setViewPager(mViewPage)
        allSelectBtn?.setOnClickListener(this)
        btnConfirmSubmit?.setOnClickListener(this)
    }

    override fun getPagerAdapterCount(): Int {
        return titleName.size
    }

    override fun getFragmentPosition(position: Int): Fragment {
        // Clearing before refilling keeps repeated adapter calls from duplicating sizes. A
        // position outside 0 to 3 throws at this index.
        val fragment=sizeListFragment[position]
        fragment.sizeList.clear()
        fragment.lastSelectStr=selectSizeStr
        when(position){
            0->{
                fragment.sizeList.addAll(SizeDataUtils.chineseSize)
            }
            1->{
                fragment.sizeList.addAll(SizeDataUtils.europeSize)
            }
            2->{
                fragment.sizeList.addAll(SizeDataUtils.makeUpSize)
            }
            3->{
                fragment.sizeList.addAll(SizeDataUtils.bottomMakeSize)
            }
        }
        return fragment
    }

    override fun getFragmentPositionTitle(position: Int): String {
        return titleName[position]
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.all_select->{
                for ((i,fragment) in sizeListFragment.withIndex()) {
                    // On the visible tab, the switch's negated state is applied to all sizes and
                    // then stored back in the switch. Every other tab is cleared. For example, on
                    // tab 2 with the switch off, all of tab 2 becomes selected, the switch turns
                    // on, and currentSelectPosition becomes 2.
                    if (mViewPage != null && i == mViewPage!!.currentItem) {
                        currentSelectPosition=mViewPage?.currentItem!!
                        fragment.allSelect(!switchImage!!.isChecked)
                        switchImage?.isChecked=!switchImage!!.isChecked
                    }else{
                        fragment.allSelect(false)
                    }
                }
            }
            R.id.btn_confirm_select->{
                if(currentSelectPosition!=-1){
                    val builder = StringBuilder()
                    // Reads only the recorded tab, which the clearing steps keep as the only tab
                    // with selections.
                    sizeListFragment[currentSelectPosition].sizeList.filter { it.isSelcet }.forEach {
                        builder.append(it.name+",")
                    }
                    // Removes the trailing comma: "S,M," becomes "S,M". If nothing is selected, an
                    // empty string is still reported and the dialog still closes.
                    if(builder.toString().isNotEmpty()){
                        builder.delete(builder.length-1,builder.length)
                    }
                    onConfirmSelectSize?.onSelectSizeStr(builder.toString(),currentSelectPosition)

                    dismiss()
                }else{
                    ToastUtils.showToast(false,"请选择尺码")
                }

            }
        }
    }

    /**
     * Lets a page set the switch to match whether all of its items are selected.
     */
    fun updDateAllSelectStatus(isAllSelect:Boolean){
        switchImage?.isChecked=isAllSelect
    }

    /**
     * Records the visible tab as the selection source and clears the other tabs, leaving the
     * switch untouched.
     */
    fun upDateOtherSelectStatus(){
        for ((i, fragment) in sizeListFragment.withIndex()) {
            if (mViewPage != null && i == mViewPage!!.currentItem) {
                currentSelectPosition=mViewPage?.currentItem!!
            }else{
                fragment.allSelect(false)

            }
        }
    }

     /**
      * Returns the dialog so the call can be chained after construction.
      */
     fun setListenerCallBack(onConfirmSelectSize: OnConfirmSelectSize):ChooseGoodsSizeDialogs{
        this.onConfirmSelectSize=onConfirmSelectSize
        return this
    }

    interface OnConfirmSelectSize{
        /**
         * mSizes holds the comma-joined size names, and position is the tab index from 0 to 3.
         */
        fun onSelectSizeStr(mSizes: String?,position: Int)
    }
}
