/*
 * Base for view-binding fragments. onCreateView stores the binding the subclass inflates and
 * returns its root, and onViewCreated then calls initData, so binding is usable from initData
 * onward.
 */
package com.syrovik.question.falvzyzgz.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding?> : Fragment(), View.OnClickListener {
    private var viewBinding: VB? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = viewBinding as VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = setLayoutViewBinding(inflater, container)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    abstract fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initData()

    /**
     * Empty default, so only subclasses that register click listeners need to override it.
     */
    override fun onClick(v: View) {}
}
