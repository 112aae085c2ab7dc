/*
 * Shows a WindowFragment under a title bar, in one of two modes set by the "type" extra. open
 * passes uid and sn with type 1, and openKocWindow passes uuid with type 2. initTitleBar reads
 * type and picks the title. onCreate then hands the extras for that mode to the fragment. It
 * reuses a fragment already in the container, if one is found, rather than creating a second one.
 */
package com.lanrolio.kexin.activity.minpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanrolio.kexin.R
import com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.windows.WindowFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.widgets.title.TitleViewWithButton

class WindowsActivity : BaseActivity() {
    companion object Jump {

        fun open(context: Context, uid: Long, sn: String) {
            val intent = Intent(context, WindowsActivity::class.java)
            intent.putExtra("uid",uid)
            intent.putExtra("sn",sn)
            intent.putExtra("type",1)
            context.startActivity(intent)
        }

        fun openKocWindow(context: Context, uuid: String){
            val intent = Intent(context, WindowsActivity::class.java)
            intent.putExtra("uuid",uuid)
            intent.putExtra("type",2)
            context.startActivity(intent)
        }
    }


    var type = 0
    private var windowFragment: WindowFragment? = null

    override fun initTitleBar(): View {
        // type is set only here, and the branch in onCreate reads it, so this must run before that
        // check. 1 comes from open, 2 from openKocWindow, and 0 when no extra was passed.
        type = intent.getIntExtra("type",0)
        return when (type) {
            1 -> TitleViewWithButton(this).setTitle("附近的同款商品").setTitleColor(resources.getColor(R.color.c_111111))
            else -> TitleViewWithButton(this).setTitle("橱窗").setTitleColor(resources.getColor(R.color.c_111111))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseContentView(R.layout.activity_windows)

        // After the activity is recreated, the fragment manager may already hold the fragment in
        // this container, so the fragment is looked up before a new one is made.
        val restored = supportFragmentManager.findFragmentById(R.id.windowsFragment) as? WindowFragment
        windowFragment = restored ?: WindowFragment()

        // Any type other than 1, including 0 when no extra was passed, takes the uuid branch, and
        // getStringExtra gives null when uuid is absent.
        if (type==1){
            windowFragment!!.uid = intent.getLongExtra("uid",0)
            windowFragment!!.sn = intent.getStringExtra("sn")
        }else{
            windowFragment!!.uuid = intent.getStringExtra("uuid")
        }

        // Only a freshly created fragment is added. A restored one is already attached, and adding
        // it again would fail or duplicate it.
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.windowsFragment, windowFragment).commit()

    }
}
