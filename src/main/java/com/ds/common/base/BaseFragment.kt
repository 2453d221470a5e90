/*
 * Gives fragments a shared base that inflates the layout from getLayoutId and builds their view
 * model from the subclass's type argument. In onViewCreated the view model is created first,
 * because lifecycle observation and event observing both read it; EventBus registration follows,
 * and initView runs last. The host activity is cached from onAttach to onDetach and used for
 * navigation and finishing.
 */
package com.ds.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zensator.baselib.base.ViewModelFactory
import com.zensator.baselib.utils.MConfig
import com.zensator.event.EventMessage as Event
import com.zensator.todo.base.BaseViewModel
import com.qmuiteam.qmui.d.f_2
import com.zensator.todo.util.ToastUtils as MessageUtils
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

/**
 * Fragment基类
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    protected lateinit var viewModel: VM

    private var statusBarHelper: f_2? = null

    private var activity: Activity? = null

    /**
     * Cleared after the first lazyLoad call, so lazyLoad runs at most once per fragment instance.
     */
    private var needsLazyLoad = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = getActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onViewCreated can run several times per instance but skips registering when already
        // registered, so a single unregister here covers every view rebuild.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onResume() {
        super.onResume()
        tryLazyLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarHelper = f_2.f(activity)
        tryLazyLoad()
        initViewModel()
        lifecycle.addObserver(viewModel)
        observeViewModel()
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView(savedInstanceState)
    }

    //获取布局ID
    abstract fun getLayoutId(): Int

    //初始化View
    abstract fun initView(savedInstanceState: Bundle?)

    //懒加载
    open fun lazyLoad() {}

    //是否需要使用EventBus
    open fun useEventBus(): Boolean {
        return false
    }

    // 根据泛型参数创建ViewModel
    private fun initViewModel() {
        // Needs the subclass to extend BaseFragment directly with a type argument; otherwise
        // viewModel stays unset, and the reads that follow in onViewCreated throw.
        val type = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // A type argument that is not a plain class, such as a type variable, falls back to
            // BaseViewModel.
            val tClass = (tp as? Class<*>) ?: BaseViewModel::class.java
            // Scoped to this fragment, so view recreation gets the same view model back.
            viewModel = ViewModelProvider(this, ViewModelFactory()).get(tClass as Class<BaseViewModel>) as VM
        }
    }

    open fun clearViewCache() {}

    private fun tryLazyLoad() {
        // Inside onResume the lifecycle still reports STARTED, because RESUMED is applied after
        // the callback returns, so the first resume passes this check.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needsLazyLoad) {
            lazyLoad()
            needsLazyLoad = false
        }
    }

    fun navigateTo(activityClass: Class<*>) {
        startActivity(Intent(activity, activityClass))
    }

    // 清除Cookie并关闭页面
    private fun handleLogoutEvent(event: Event) {
        // Events with any other code are ignored.
        if (event.code == 3) {
            MConfig.cookie = ""
            activity?.finish()
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so these observers are dropped with the view and added
        // again on the next onViewCreated.
        viewModel.uiEvents.textEvent.observe(
            viewLifecycleOwner,
            Observer<String> { s ->
            })

        viewModel.uiEvents.signalEvent.observe(viewLifecycleOwner,
            Observer<Void> { v: Void? -> })

        viewModel.uiEvents.messageEvent.observe(viewLifecycleOwner,
            Observer<String> { s -> MessageUtils.show(s) })

        viewModel.uiEvents.appEvent.observe(viewLifecycleOwner) { event: Event -> handleLogoutEvent(event) }
    }
}
