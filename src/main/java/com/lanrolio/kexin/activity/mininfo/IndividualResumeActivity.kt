/*
 * Hosts IndividualResumeFragment to edit the user's self-description, launched for result with the
 * current text in the "description" extra. initView reuses a fragment the FragmentManager restored
 * after recreation, or else creates and adds a new one. It then seeds the fragment's text from the
 * intent. Submit and back are both handed to the fragment, which sets the result and finishes this
 * activity.
 */
package com.lanrolio.kexin.activity.mininfo

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.mine.R
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil

/**
 * 个人简述Activity
 */
class IndividualResumeActivity: BaseActivity() {

    companion object {
        @JvmField
        val EDIT_DESCRIPTION_CODE = 6
        /**
         * The caller gets the edited text back in onActivityResult under the same requestCode and
         * the "description" key.
         */
        fun openForResult(activity: Activity, content: String, requestCode: Int) {
            val intent = Intent(activity, IndividualResumeActivity::class.java)
            intent.putExtra("description", content)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var individualResumeFragment: IndividualResumeFragment? = null

    override fun initView() {
        setBaseContentView(R.layout.activity_individual_resume)
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rll_title))
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { onBackPressed() }
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        // After recreation the manager restores the fragment itself, so looking it up first avoids
        // adding a second copy into the container.
        val restored = supportFragmentManager.findFragmentById(R.id.individual_resume_fragment) as? IndividualResumeFragment
        individualResumeFragment = restored ?: IndividualResumeFragment()
        // The text is assigned before the asynchronous commit runs, so a newly added fragment's
        // initView already sees it.
        individualResumeFragment!!.strIndividualResume = intent.getStringExtra("description") ?: ""
        if (restored == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.individual_resume_fragment, individualResumeFragment!!)
            .commit()
        findViewById<TextView>(R.id.title_submit)
            .setOnClickListener { individualResumeFragment!!.sumbmit() }

        // This replaces the back listener set a few lines above with the same action.
        findViewById<ImageView>(R.id.icon_back)
            .setOnClickListener { onBackPressed() }
    }

    /**
     * super is never called, so leaving depends on onBackHint either finishing the activity or
     * showing its confirm dialog.
     */
    override fun onBackPressed() {
        individualResumeFragment!!.onBackHint()
    }
}
