/*
 * Common base for view-binding activities. onCreate inflates the subclass's binding, sets it as
 * the content and only then calls initData, so subclasses can use binding and findViewById from
 * initData on. It also wires an optional shared title bar. Its back and end-title clicks reach the
 * overridable onBack and doClickTitleBarEndTitle through onClick.
 */
package com.syrovik.question.falvzyzgz.view.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.syrovik.question.falvzyzgz.R

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: VB
    /**
     * Set only when initTitleBar finds the end-title view. Reading it on a screen without that
     * view throws, because it stays uninitialized.
     */
    lateinit var tvTitleBarEndTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setLayoutViewBinding()
        setContentView(binding.root)
        initData()
    }

    abstract fun setLayoutViewBinding(): VB

    abstract fun initData()

    @JvmOverloads
    fun initTitleBar(title: String, left: Boolean, right: Boolean, endTitle: String = "") {
        findViewById<TextView>(R.id.tvTitleBarTitle)?.text = title
        findViewById<ImageView>(R.id.ivTitleBarBack)?.apply {
            visibility = if (left) View.VISIBLE else View.GONE
            setOnClickListener(this@BaseActivity)
        }
        findViewById<TextView>(R.id.tvTitleBarEndTitle)?.let {
            tvTitleBarEndTitle = it
            it.text = endTitle
            it.visibility = if (right) View.VISIBLE else View.GONE
            it.setOnClickListener(this)
        }
    }

    open fun onBack() {}

    open fun doClickTitleBarEndTitle() {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivTitleBarBack -> onBack()
            R.id.tvTitleBarEndTitle -> doClickTitleBarEndTitle()
        }
    }

    fun setStatusBar(colorRes: Int, dark: Boolean) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        // Passing true asks for dark status-bar icons, meant for a light bar colour.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
    }
}
